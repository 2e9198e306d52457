package com.ixneren.dxkt.modules.discovery.ui;

import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean;

import io.reactivex.functions.Consumer;

final class DoProblemsActivityLambda2 implements Consumer {
    private final DoProblemsActivity activity;

    private DoProblemsActivityLambda2(DoProblemsActivity doProblemsActivity) {
        this.activity = doProblemsActivity;
    }

    public static Consumer lambdaFactory$(DoProblemsActivity doProblemsActivity) {
        return new DoProblemsActivityLambda2(doProblemsActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        DoProblemsActivity._lambda$getData$1(this.activity, (ExamPaperBean) obj);
    }
}
