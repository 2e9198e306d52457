package com.ixneren.dxkt.modules.discovery.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class DoProblemsActivityLambda3 implements Consumer {
    private static final DoProblemsActivityLambda3 instance = new DoProblemsActivityLambda3();

    private DoProblemsActivityLambda3() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        DoProblemsActivity._lambda$addCollection$2((JsonObject) obj);
    }
}
