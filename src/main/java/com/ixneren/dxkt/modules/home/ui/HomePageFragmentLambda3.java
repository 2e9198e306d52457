package com.ixneren.dxkt.modules.home.ui;

import com.renraro.version.bean.Advertisement;

import io.reactivex.functions.Consumer;

final class HomePageFragmentLambda3 implements Consumer {
    private final HomePageFragment fragment;

    private HomePageFragmentLambda3(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public static Consumer lambdaFactory$(HomePageFragment homePageFragment) {
        return new HomePageFragmentLambda3(homePageFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomePageFragment._lambda$getNetAdver$2(this.fragment, (Advertisement) obj);
    }
}
