package com.ixneren.dxkt.modules.home.ui;

import com.ixneren.dxkt.modules.home.domain.RollKnowledge;

import io.reactivex.functions.Consumer;

final class HomeFragmentLambda9 implements Consumer {
    private final HomeFragment fragment;

    private HomeFragmentLambda9(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Consumer lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragmentLambda9(homeFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomeFragment._lambda$getRencentNews$8(this.fragment, (RollKnowledge) obj);
    }
}
