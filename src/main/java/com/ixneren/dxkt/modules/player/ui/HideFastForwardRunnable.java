/*
 * A Runnable bound to one SectionMediaPlayFragment. When run, it calls the static
 * hideFastForwardAndRewind with that fragment. lambdaFactory$ makes a new instance on each call,
 * and each instance holds the fragment for as long as it is kept.
 */
package com.ixneren.dxkt.modules.player.ui;

final class HideFastForwardRunnable implements java.lang.Runnable {

  private final SectionMediaPlayFragment fragment;

  private HideFastForwardRunnable(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    SectionMediaPlayFragment.hideFastForwardAndRewind(fragment);
  }

  public static java.lang.Runnable lambdaFactory$(SectionMediaPlayFragment fragment) {
    return new HideFastForwardRunnable(fragment);
  }
}
