package com.ixneren.dxkt.modules.discovery.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class QuestionBankClassifyFragmentLambda9 implements Consumer {
    private final QuestionBankClassifyFragment fragment;

    private QuestionBankClassifyFragmentLambda9(QuestionBankClassifyFragment questionBankClassifyFragment) {
        this.fragment = questionBankClassifyFragment;
    }

    public static Consumer lambdaFactory$(QuestionBankClassifyFragment questionBankClassifyFragment) {
        return new QuestionBankClassifyFragmentLambda9(questionBankClassifyFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        QuestionBankClassifyFragment._lambda$getQuestionData$8(this.fragment, (JsonObject) obj);
    }
}
