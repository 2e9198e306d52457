package com.ixneren.dxkt.modules.studycenter.ui;

import com.ixneren.dxkt.modules.studycenter.domain.LatelyStudyBean;

import io.reactivex.functions.Consumer;

final class LatelyStudyConsumer implements Consumer {
    private final HomeStudyCenterFragment fragment;

    private LatelyStudyConsumer(HomeStudyCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer lambdaFactory$(HomeStudyCenterFragment fragment) {
        return new LatelyStudyConsumer(fragment);
    }

    @Override
    public void accept(Object bean) throws Exception {
        HomeStudyCenterFragment._lambda$getLatelyStudy$1(this.fragment, (LatelyStudyBean)bean);
    }
}
