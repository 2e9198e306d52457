package com.ixneren.dxkt.modules.player.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class CommitWatchRecordsConsumer implements Consumer {
  private CommitWatchRecordsConsumer() {
  }

  private static final CommitWatchRecordsConsumer instance = new CommitWatchRecordsConsumer();

  public static Consumer create() {
    return CommitWatchRecordsConsumer.instance ;
  }

  @Override
  public void accept(Object arg0) throws Exception {
    MediaPlayFragment._lambda$commitWatchRecords$10((JsonObject) arg0);
  }
}
