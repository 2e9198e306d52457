package com.ixneren.dxkt.modules.home.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.CourseCenterBean;
import com.ixneren.dxkt.modules.home.domain.HomeTagBean;

import io.reactivex.functions.Consumer;

final class HomeFragmentLambda10 implements Consumer {
    private final HomeFragment fragment;
    private final HomeTagBean tagBean;
    private final String text;
    private final int index;

    private HomeFragmentLambda10(HomeFragment homeFragment, HomeTagBean homeTagBean, String text, int index) {
        this.fragment = homeFragment;
        this.tagBean = homeTagBean;
        this.text = text;
        this.index = index;
    }

    public static Consumer lambdaFactory$(HomeFragment homeFragment, HomeTagBean homeTagBean, String text, int index) {
        return new HomeFragmentLambda10(homeFragment, homeTagBean, text, index);
    }

    @Override
    public void accept(Object obj) throws Exception {
        HomeFragment._lambda$getClassfiy$9(this.fragment, this.tagBean, this.text, this.index, (CourseCenterBean) obj);
    }
}
