package com.ixneren.dxkt.modules.home.ui;

import com.ixneren.dxkt.modules.home.adapter.ClassificationVideoRecycleviewAdapter;

final class HomeFragmentLambda3 implements ClassificationVideoRecycleviewAdapter.LoadMoreListener {
    private final HomeFragment fragment;

    private HomeFragmentLambda3(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static ClassificationVideoRecycleviewAdapter.LoadMoreListener lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragmentLambda3(homeFragment);
    }

    @Override
    public void loadMoreInfo(int i) {
        HomeFragment._lambda$initView$2(this.fragment, i);
    }
}
