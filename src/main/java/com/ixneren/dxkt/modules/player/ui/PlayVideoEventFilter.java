/*
 * Rx predicate that casts each value to PlayVideoBean and lets it through only when the fragment's
 * static isReadyForPlayEvent returns true for the captured fragment.
 */
package com.ixneren.dxkt.modules.player.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.PlayVideoBean;

final class PlayVideoEventFilter implements io.reactivex.functions.Predicate {

  private final SectionMediaPlayFragment fragment;

  private PlayVideoEventFilter(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean test(java.lang.Object o) throws Exception {
    // A value of another type throws ClassCastException instead of returning false.
    return SectionMediaPlayFragment.isReadyForPlayEvent(fragment, (PlayVideoBean) o);
  }

  public static io.reactivex.functions.Predicate lambdaFactory$(SectionMediaPlayFragment fragment) {
    return new PlayVideoEventFilter(fragment);
  }
}
