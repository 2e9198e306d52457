package com.ixneren.dxkt.modules.home.ui;

import com.ixneren.dxkt.modules.studycenter.domain.TodayLiveBean;

import io.reactivex.functions.Consumer;

final class HomeFragmentLambda4 implements Consumer {
    private final HomeFragment fragment;

    private HomeFragmentLambda4(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Consumer lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragmentLambda4(homeFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomeFragment._lambda$geTodayLive$3(this.fragment, (TodayLiveBean) obj);
    }
}
