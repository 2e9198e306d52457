package com.ixneren.dxkt.modules.home.ui;

import android.view.View;

final class HomeFragmentLambda2 implements View.OnClickListener {
    private final HomeFragment fragment;

    private HomeFragmentLambda2(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static View.OnClickListener lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragmentLambda2(homeFragment);
    }

    @Override
    public void onClick(View view) {
        HomeFragment._lambda$initView$1(this.fragment, view);
    }
}
