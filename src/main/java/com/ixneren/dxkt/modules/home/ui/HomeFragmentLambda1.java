package com.ixneren.dxkt.modules.home.ui;

import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;

import io.reactivex.functions.Consumer;

final class HomeFragmentLambda1 implements Consumer {
    private final HomeFragment fragment;

    private HomeFragmentLambda1(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Consumer lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragmentLambda1(homeFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomeFragment._lambda$initRxBus$0(this.fragment, (LoginStateEvent) obj);
    }
}
