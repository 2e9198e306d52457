package com.ixneren.dxkt.modules.player.ui;

final class SectionMediaPlayFragment$$Lambda$1 implements java.lang.Runnable {

  private final SectionMediaPlayFragment fragment;

  private SectionMediaPlayFragment$$Lambda$1(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    SectionMediaPlayFragment._lambda$new$0(fragment);
  }

  public static java.lang.Runnable lambdaFactory$(SectionMediaPlayFragment fragment) {
    return new SectionMediaPlayFragment$$Lambda$1(fragment);
  }
}
