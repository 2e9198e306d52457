package com.ixneren.dxkt.modules.studycenter.ui;

import com.ixneren.dxkt.modules.studycenter.domain.MyCourseBean;

import io.reactivex.functions.Consumer;

final class MyCourseConsumer implements Consumer {
    private final HomeStudyCenterFragment fragment;

    private MyCourseConsumer(HomeStudyCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer lambdaFactory$(HomeStudyCenterFragment fragment) {
        return new MyCourseConsumer(fragment);
    }

    @Override
    public void accept(Object bean) throws Exception {
        HomeStudyCenterFragment._lambda$initData$4(this.fragment, (MyCourseBean)bean);
    }
}
