package com.ixneren.dxkt.modules.player.ui;

final class SectionMediaPlayFragment$$Lambda$5 implements android.view.View.OnTouchListener {

  private final SectionMediaPlayFragment fragment;

  private SectionMediaPlayFragment$$Lambda$5(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
    return SectionMediaPlayFragment._lambda$initView$4(fragment, view, motionEvent);
  }

  public static android.view.View.OnTouchListener lambdaFactory$(SectionMediaPlayFragment fragment) {
    return new SectionMediaPlayFragment$$Lambda$5(fragment);
  }
}
