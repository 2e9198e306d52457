package com.ixneren.dxkt.modules.player.ui;

import com.ixneren.dxkt.modules.mycourse.domain.PlayVideoEvent;

import io.reactivex.functions.Consumer;

final class InitRxBusEventConsumer implements Consumer {
  private final MediaPlayFragment fragment;

  private InitRxBusEventConsumer(MediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer create(MediaPlayFragment fragment) {
    return new InitRxBusEventConsumer(fragment);
  }

  @Override
  public void accept(Object arg0) throws Exception {
    MediaPlayFragment._lambda$initRxBusEvent$3(fragment, (PlayVideoEvent) arg0);
  }
}
