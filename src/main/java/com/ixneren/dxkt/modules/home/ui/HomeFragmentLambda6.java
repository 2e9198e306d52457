package com.ixneren.dxkt.modules.home.ui;

import com.ixneren.dxkt.modules.studycenter.domain.LatelyStudyBean;

import io.reactivex.functions.Consumer;

final class HomeFragmentLambda6 implements Consumer {
    private final HomeFragment fragment;

    private HomeFragmentLambda6(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Consumer lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragmentLambda6(homeFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomeFragment._lambda$getLatelyStudy$5(this.fragment, (LatelyStudyBean) obj);
    }
}
