package com.ixneren.dxkt.modules.home.ui;

import com.ixneren.dxkt.modules.home.domain.FreeCourseBean;

import io.reactivex.functions.Consumer;

final class HomeFragmentLambda8 implements Consumer {
    private final HomeFragment fragment;

    private HomeFragmentLambda8(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Consumer lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragmentLambda8(homeFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomeFragment._lambda$getFreeCourse$7(this.fragment, (FreeCourseBean) obj);
    }
}
