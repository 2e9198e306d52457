package com.ixneren.dxkt.modules.discovery.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class DoProblemsActivityLambda4 implements Consumer {
    private final DoProblemsActivity activity;

    private DoProblemsActivityLambda4(DoProblemsActivity doProblemsActivity) {
        this.activity = doProblemsActivity;
    }

    public static Consumer lambdaFactory$(DoProblemsActivity doProblemsActivity) {
        return new DoProblemsActivityLambda4(doProblemsActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        DoProblemsActivity._lambda$getIntellegentPaper$3(this.activity, (JsonObject) obj);
    }
}
