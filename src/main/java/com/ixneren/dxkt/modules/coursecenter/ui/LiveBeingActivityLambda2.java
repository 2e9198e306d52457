/*
 * Adapts a LiveBeingActivity to an RxJava Consumer: each item it receives is cast to
 * LiveSectionBean and passed, together with the held activity, to the activity's static
 * section-data handler.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.LiveSectionBean;

import io.reactivex.functions.Consumer;

final class LiveBeingActivityLambda2 implements Consumer {
    private final LiveBeingActivity activity;

    private LiveBeingActivityLambda2(LiveBeingActivity liveBeingActivity) {
        this.activity = liveBeingActivity;
    }

    /**
     * Each call builds a new instance bound to the given activity, and that instance keeps a
     * strong reference to the activity for as long as the consumer itself is held.
     */
    public static Consumer lambdaFactory$(LiveBeingActivity liveBeingActivity) {
        return new LiveBeingActivityLambda2(liveBeingActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        LiveBeingActivity._lambda$getSectionData$1(this.activity, (LiveSectionBean) obj);
    }
}
