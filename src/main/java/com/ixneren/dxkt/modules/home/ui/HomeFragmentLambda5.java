package com.ixneren.dxkt.modules.home.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class HomeFragmentLambda5 implements Consumer {
    private final HomeFragment fragment;

    private HomeFragmentLambda5(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Consumer lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragmentLambda5(homeFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomeFragment._lambda$getQuestionData$4(this.fragment, (JsonObject) obj);
    }
}
