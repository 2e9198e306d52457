package com.ixneren.dxkt.modules.discovery.ui;

import io.reactivex.functions.Consumer;

final class DoProblemsActivityLambda6 implements Consumer {
    private final DoProblemsActivity activity;

    private DoProblemsActivityLambda6(DoProblemsActivity doProblemsActivity) {
        this.activity = doProblemsActivity;
    }

    public static Consumer lambdaFactory$(DoProblemsActivity doProblemsActivity) {
        return new DoProblemsActivityLambda6(doProblemsActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        DoProblemsActivity._lambda$temporarySubmit$5(this.activity, (Throwable) obj);
    }
}
