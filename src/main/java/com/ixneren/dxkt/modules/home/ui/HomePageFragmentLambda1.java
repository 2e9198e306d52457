package com.ixneren.dxkt.modules.home.ui;

import android.view.View;

final class HomePageFragmentLambda1 implements View.OnClickListener {
    private final HomePageFragment fragment;

    private HomePageFragmentLambda1(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    public static View.OnClickListener lambdaFactory$(HomePageFragment homePageFragment) {
        return new HomePageFragmentLambda1(homePageFragment);
    }

    @Override
    public void onClick(View view) {
        HomePageFragment._lambda$initView$0(this.fragment, view);
    }
}
