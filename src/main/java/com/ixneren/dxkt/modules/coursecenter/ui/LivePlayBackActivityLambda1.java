package com.ixneren.dxkt.modules.coursecenter.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.CourseCommentsBean;

import io.reactivex.functions.Consumer;

final class LivePlayBackActivityLambda1 implements Consumer {
    private static final LivePlayBackActivityLambda1 instance = new LivePlayBackActivityLambda1();

    private LivePlayBackActivityLambda1() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        LivePlayBackActivity._lambda$getUserCommments$0((CourseCommentsBean) obj);
    }
}
