/*
 * Rx consumer that casts each emitted value to PlayVideoBean and passes it, with the fragment
 * captured at creation, to the fragment's static _lambda$initRxBusEvent$3.
 */
package com.ixneren.dxkt.modules.player.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.PlayVideoBean;

final class SectionMediaPlayFragment$$Lambda$4 implements io.reactivex.functions.Consumer {

  private final SectionMediaPlayFragment fragment;

  private SectionMediaPlayFragment$$Lambda$4(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(java.lang.Object o) throws Exception {
    // A value that is not a PlayVideoBean throws ClassCastException, which propagates out of
    // accept.
    SectionMediaPlayFragment._lambda$initRxBusEvent$3(fragment, (PlayVideoBean) o);
  }

  public static io.reactivex.functions.Consumer lambdaFactory$(SectionMediaPlayFragment fragment) {
    return new SectionMediaPlayFragment$$Lambda$4(fragment);
  }
}
