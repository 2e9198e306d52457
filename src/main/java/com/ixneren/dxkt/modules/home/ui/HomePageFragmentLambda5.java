package com.ixneren.dxkt.modules.home.ui;

import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;

import io.reactivex.functions.Consumer;

final class HomePageFragmentLambda5 implements Consumer {
    private final HomePageFragment fragment;

    private HomePageFragmentLambda5(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public static Consumer lambdaFactory$(HomePageFragment homePageFragment) {
        return new HomePageFragmentLambda5(homePageFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomePageFragment._lambda$initRxBus$4(this.fragment, (LoginStateEvent) obj);
    }
}
