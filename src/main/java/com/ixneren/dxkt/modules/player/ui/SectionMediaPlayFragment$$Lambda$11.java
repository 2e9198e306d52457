package com.ixneren.dxkt.modules.player.ui;

final class SectionMediaPlayFragment$$Lambda$11 implements io.reactivex.functions.Consumer {

  private static final SectionMediaPlayFragment$$Lambda$11 instance = new SectionMediaPlayFragment$$Lambda$11();

  private SectionMediaPlayFragment$$Lambda$11() {
  }

  @Override
  public void accept(java.lang.Object o) throws Exception {
    SectionMediaPlayFragment._lambda$commitWatchRecords$10((Throwable) o);
  }

  public static io.reactivex.functions.Consumer lambdaFactory$() {
    return instance;
  }
}
