package com.ixneren.dxkt.modules.player.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.PlayVideoBean;

final class SectionMediaPlayFragment$$Lambda$3 implements io.reactivex.functions.Predicate {

  private final SectionMediaPlayFragment fragment;

  private SectionMediaPlayFragment$$Lambda$3(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean test(java.lang.Object o) throws Exception {
    return SectionMediaPlayFragment._lambda$initRxBusEvent$2(fragment, (PlayVideoBean) o);
  }

  public static io.reactivex.functions.Predicate lambdaFactory$(SectionMediaPlayFragment fragment) {
    return new SectionMediaPlayFragment$$Lambda$3(fragment);
  }
}
