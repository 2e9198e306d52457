package com.ixneren.dxkt.modules.player.ui;

import android.view.MotionEvent;
import android.view.View;

final class InitViewTouchListener implements View.OnTouchListener {
  private final MediaPlayFragment fragment;

  private InitViewTouchListener(MediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(MediaPlayFragment fragment) {
    return new InitViewTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View arg0, MotionEvent arg1) {
    return MediaPlayFragment._lambda$initView$4(fragment, arg0, arg1);
  }
}
