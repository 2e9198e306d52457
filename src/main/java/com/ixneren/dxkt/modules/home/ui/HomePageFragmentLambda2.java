package com.ixneren.dxkt.modules.home.ui;

import io.reactivex.functions.Consumer;

final class HomePageFragmentLambda2 implements Consumer {
    private final HomePageFragment fragment;

    private HomePageFragmentLambda2(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public static Consumer lambdaFactory$(HomePageFragment homePageFragment) {
        return new HomePageFragmentLambda2(homePageFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomePageFragment._lambda$onclick$1(this.fragment, (Boolean) obj);
    }
}
