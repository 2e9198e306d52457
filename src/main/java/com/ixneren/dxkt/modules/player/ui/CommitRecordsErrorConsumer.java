/*
 * A single shared, stateless RxJava Consumer. It casts whatever it receives to Throwable and
 * passes it to SectionMediaPlayFragment.onCommitRecordsError. lambdaFactory$ returns that one
 * instance.
 */
package com.ixneren.dxkt.modules.player.ui;

final class CommitRecordsErrorConsumer implements io.reactivex.functions.Consumer {

  private static final CommitRecordsErrorConsumer instance = new CommitRecordsErrorConsumer();

  private CommitRecordsErrorConsumer() {
  }

  @Override
  public void accept(java.lang.Object o) throws Exception {
    SectionMediaPlayFragment.onCommitRecordsError((Throwable) o);
  }

  public static io.reactivex.functions.Consumer lambdaFactory$() {
    return instance;
  }
}
