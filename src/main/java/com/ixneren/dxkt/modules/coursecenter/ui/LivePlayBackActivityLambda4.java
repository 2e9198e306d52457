package com.ixneren.dxkt.modules.coursecenter.ui;

import io.reactivex.functions.Consumer;

final class LivePlayBackActivityLambda4 implements Consumer {
    private final LivePlayBackActivity activity;

    private LivePlayBackActivityLambda4(LivePlayBackActivity livePlayBackActivity) {
        this.activity = livePlayBackActivity;
    }

    public static Consumer lambdaFactory$(LivePlayBackActivity livePlayBackActivity) {
        return new LivePlayBackActivityLambda4(livePlayBackActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        LivePlayBackActivity._lambda$commitWatchRecords$3(this.activity, (Throwable) obj);
    }
}
