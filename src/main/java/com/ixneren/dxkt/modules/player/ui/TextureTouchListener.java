/*
 * Touch listener that passes each touch event on to the fragment's static onTextureTouch and
 * returns its boolean unchanged, so that handler decides whether Android treats the event as
 * consumed.
 */
package com.ixneren.dxkt.modules.player.ui;

final class TextureTouchListener implements android.view.View.OnTouchListener {

  private final SectionMediaPlayFragment fragment;

  private TextureTouchListener(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
    return SectionMediaPlayFragment.onTextureTouch(fragment, view, motionEvent);
  }

  public static android.view.View.OnTouchListener lambdaFactory$(SectionMediaPlayFragment fragment) {
    return new TextureTouchListener(fragment);
  }
}
