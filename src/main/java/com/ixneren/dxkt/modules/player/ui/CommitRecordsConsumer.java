/*
 * Rx consumer that casts each emitted value to a Gson JsonObject and hands it to the fragment's
 * static onCommitRecords, together with the records list captured at creation.
 */
package com.ixneren.dxkt.modules.player.ui;

import com.google.gson.JsonObject;

import java.util.ArrayList;

final class CommitRecordsConsumer implements io.reactivex.functions.Consumer {

  private final ArrayList records;

  private CommitRecordsConsumer(ArrayList records) {
    this.records = records;
  }

  @Override
  public void accept(java.lang.Object o) throws Exception {
    // An emission that is not a JsonObject throws ClassCastException here, which propagates out of
    // accept.
    SectionMediaPlayFragment.onCommitRecords(records, (JsonObject) o);
  }

  public static io.reactivex.functions.Consumer lambdaFactory$(ArrayList records) {
    return new CommitRecordsConsumer(records);
  }
}
