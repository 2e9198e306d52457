package com.ixneren.dxkt.modules.player.ui;

import com.google.gson.JsonObject;

import java.util.ArrayList;

final class SectionMediaPlayFragment$$Lambda$12 implements io.reactivex.functions.Consumer {

  private final ArrayList records;

  private SectionMediaPlayFragment$$Lambda$12(ArrayList records) {
    this.records = records;
  }

  @Override
  public void accept(java.lang.Object o) throws Exception {
    SectionMediaPlayFragment._lambda$commitWatchRecords$11(records, (JsonObject) o);
  }

  public static io.reactivex.functions.Consumer lambdaFactory$(ArrayList records) {
    return new SectionMediaPlayFragment$$Lambda$12(records);
  }
}
