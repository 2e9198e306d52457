package com.ixneren.dxkt.modules.home.ui;

import com.ixneren.dxkt.modules.home.domain.RecentLiveBean;

import io.reactivex.functions.Consumer;

final class HomeFragmentLambda7 implements Consumer {
    private final HomeFragment fragment;

    private HomeFragmentLambda7(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Consumer lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragmentLambda7(homeFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomeFragment._lambda$getLiveRencent$6(this.fragment, (RecentLiveBean) obj);
    }
}
