package com.ixneren.dxkt.modules.discovery.ui;

import io.reactivex.functions.Consumer;

final class DoProblemsActivityLambda1 implements Consumer {
    private static final DoProblemsActivityLambda1 instance = new DoProblemsActivityLambda1();

    private DoProblemsActivityLambda1() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        DoProblemsActivity._lambda$getData$0((Throwable) obj);
    }
}
