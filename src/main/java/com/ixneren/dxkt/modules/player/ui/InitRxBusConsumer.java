package com.ixneren.dxkt.modules.player.ui;

import com.ixneren.dxkt.modules.mycourse.domain.EventBusSendGroupsChilds;

import io.reactivex.functions.Consumer;

final class InitRxBusConsumer implements Consumer {
  private final MediaPlayFragment fragment;

  private InitRxBusConsumer(MediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer create(MediaPlayFragment fragment) {
    return new InitRxBusConsumer(fragment);

  }

  @Override
  public void accept(Object arg0) throws Exception {
    MediaPlayFragment._lambda$initRxBus$11(fragment, (EventBusSendGroupsChilds) arg0);
  }
}
