package com.ixneren.dxkt.modules.studycenter.ui;

import com.ixneren.dxkt.modules.studycenter.domain.TodayLiveBean;

import io.reactivex.functions.Consumer;

final class TodayLiveConsumer implements Consumer {
    private final HomeStudyCenterFragment fragment;

    private TodayLiveConsumer(HomeStudyCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer lambdaFactory$(HomeStudyCenterFragment fragment) {
        return new TodayLiveConsumer(fragment);
    }

    @Override
    public void accept(Object bean) throws Exception {
        HomeStudyCenterFragment._lambda$getMyCourseDefault$2(this.fragment, (TodayLiveBean)bean);
    }
}
