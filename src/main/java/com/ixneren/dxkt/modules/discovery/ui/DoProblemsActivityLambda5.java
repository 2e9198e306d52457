package com.ixneren.dxkt.modules.discovery.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class DoProblemsActivityLambda5 implements Consumer {
    private final DoProblemsActivity activity;

    private DoProblemsActivityLambda5(DoProblemsActivity doProblemsActivity) {
        this.activity = doProblemsActivity;
    }

    public static Consumer lambdaFactory$(DoProblemsActivity doProblemsActivity) {
        return new DoProblemsActivityLambda5(doProblemsActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        DoProblemsActivity._lambda$intoSpecialExercise$4(this.activity, (JsonObject) obj);
    }
}
