package com.ixneren.dxkt.modules.coursecenter.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class LivePlayBackActivityLambda5 implements Consumer {
    private final LivePlayBackActivity activity;

    private LivePlayBackActivityLambda5(LivePlayBackActivity livePlayBackActivity) {
        this.activity = livePlayBackActivity;
    }

    public static Consumer lambdaFactory$(LivePlayBackActivity livePlayBackActivity) {
        return new LivePlayBackActivityLambda5(livePlayBackActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        LivePlayBackActivity._lambda$commitWatchRecords$4(this.activity, (JsonObject) obj);
    }
}
