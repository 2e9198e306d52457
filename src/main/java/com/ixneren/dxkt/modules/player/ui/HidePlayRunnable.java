/*
 * A Runnable tied to one SectionMediaPlayFragment. When run, it calls the static hidePlayLayout
 * with that fragment. lambdaFactory$ creates a new instance on every call.
 */
package com.ixneren.dxkt.modules.player.ui;

final class HidePlayRunnable implements java.lang.Runnable {

  private final SectionMediaPlayFragment fragment;

  private HidePlayRunnable(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    SectionMediaPlayFragment.hidePlayLayout(fragment);
  }

  public static java.lang.Runnable lambdaFactory$(SectionMediaPlayFragment fragment) {
    return new HidePlayRunnable(fragment);
  }
}
