package com.ixneren.dxkt.modules.studycenter.ui;

import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;

import io.reactivex.functions.Consumer;

final class LoginStateConsumer implements Consumer {
    private final HomeStudyCenterFragment fragment;

    private LoginStateConsumer(HomeStudyCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer lambdaFactory$(HomeStudyCenterFragment fragment) {
        return new LoginStateConsumer(fragment);
    }

    @Override
    public void accept(Object event) throws Exception {
        HomeStudyCenterFragment._lambda$initRxBus$0(this.fragment, (LoginStateEvent)event);
    }
}
