package com.ixneren.dxkt.modules.coursecenter.ui;

import io.reactivex.functions.Consumer;

final class LivePlayBackActivityLambda2 implements Consumer {
    private final LivePlayBackActivity activity;

    private LivePlayBackActivityLambda2(LivePlayBackActivity livePlayBackActivity) {
        this.activity = livePlayBackActivity;
    }

    public static Consumer lambdaFactory$(LivePlayBackActivity livePlayBackActivity) {
        return new LivePlayBackActivityLambda2(livePlayBackActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        LivePlayBackActivity._lambda$getSectionData$1(this.activity, (Throwable) obj);
    }
}
