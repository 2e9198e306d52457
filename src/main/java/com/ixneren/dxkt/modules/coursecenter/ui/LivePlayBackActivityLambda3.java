package com.ixneren.dxkt.modules.coursecenter.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.LiveSectionBean;

import io.reactivex.functions.Consumer;

final class LivePlayBackActivityLambda3 implements Consumer {
    private final LivePlayBackActivity activity;

    private LivePlayBackActivityLambda3(LivePlayBackActivity livePlayBackActivity) {
        this.activity = livePlayBackActivity;
    }

    public static Consumer lambdaFactory$(LivePlayBackActivity livePlayBackActivity) {
        return new LivePlayBackActivityLambda3(livePlayBackActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        LivePlayBackActivity._lambda$getSectionData$2(this.activity, (LiveSectionBean) obj);
    }
}
