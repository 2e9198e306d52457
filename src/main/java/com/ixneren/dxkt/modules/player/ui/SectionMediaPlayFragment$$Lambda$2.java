package com.ixneren.dxkt.modules.player.ui;

final class SectionMediaPlayFragment$$Lambda$2 implements java.lang.Runnable {

  private final SectionMediaPlayFragment fragment;

  private SectionMediaPlayFragment$$Lambda$2(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    SectionMediaPlayFragment._lambda$new$1(fragment);
  }

  public static java.lang.Runnable lambdaFactory$(SectionMediaPlayFragment fragment) {
    return new SectionMediaPlayFragment$$Lambda$2(fragment);
  }
}
