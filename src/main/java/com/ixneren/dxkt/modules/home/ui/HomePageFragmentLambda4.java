package com.ixneren.dxkt.modules.home.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class HomePageFragmentLambda4 implements Consumer {
    private final HomePageFragment fragment;

    private HomePageFragmentLambda4(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public static Consumer lambdaFactory$(HomePageFragment homePageFragment) {
        return new HomePageFragmentLambda4(homePageFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomePageFragment._lambda$getRencentRecords$3(this.fragment, (JsonObject) obj);
    }
}
