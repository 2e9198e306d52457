package com.ixneren.dxkt.modules.coursecenter.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.CourseCommentsBean;

import io.reactivex.functions.Consumer;

final class LiveBeingActivityLambda1 implements Consumer {
    private static final LiveBeingActivityLambda1 instance = new LiveBeingActivityLambda1();

    private LiveBeingActivityLambda1() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        LiveBeingActivity._lambda$getUserCommments$0((CourseCommentsBean) obj);
    }
}
