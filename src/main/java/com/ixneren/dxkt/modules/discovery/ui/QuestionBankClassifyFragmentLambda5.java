package com.ixneren.dxkt.modules.discovery.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class QuestionBankClassifyFragmentLambda5 implements Consumer {
    private final QuestionBankClassifyFragment fragment;

    private QuestionBankClassifyFragmentLambda5(QuestionBankClassifyFragment questionBankClassifyFragment) {
        this.fragment = questionBankClassifyFragment;
    }

    public static Consumer lambdaFactory$(QuestionBankClassifyFragment questionBankClassifyFragment) {
        return new QuestionBankClassifyFragmentLambda5(questionBankClassifyFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        QuestionBankClassifyFragment._lambda$getIntellegentPaper$4(this.fragment, (JsonObject) obj);
    }
}
