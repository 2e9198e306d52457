package com.ixneren.dxkt.modules.discovery.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class DoProblemsActivityLambda7 implements Consumer {
    private final DoProblemsActivity activity;

    private DoProblemsActivityLambda7(DoProblemsActivity doProblemsActivity) {
        this.activity = doProblemsActivity;
    }

    public static Consumer lambdaFactory$(DoProblemsActivity doProblemsActivity) {
        return new DoProblemsActivityLambda7(doProblemsActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        DoProblemsActivity._lambda$temporarySubmit$6(this.activity, (JsonObject) obj);
    }
}
