package com.ixneren.dxkt.modules.player.ui;

import com.ixneren.dxkt.modules.mycourse.domain.PlayVideoEvent;

import io.reactivex.functions.Predicate;

final class InitRxBusEventPredicate implements Predicate {
  private final MediaPlayFragment fragment;

  private InitRxBusEventPredicate(MediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  public static Predicate create(MediaPlayFragment fragment) {
    return new InitRxBusEventPredicate(fragment);
  }

  @Override
  public boolean test(Object arg0) throws Exception {
    return MediaPlayFragment._lambda$initRxBusEvent$2(fragment, (PlayVideoEvent) arg0);
  }
}
