package com.ixneren.dxkt.modules.discovery.ui;

import io.reactivex.functions.Consumer;

final class QuestionBankClassifyFragmentLambda7 implements Consumer {
    private final QuestionBankClassifyFragment fragment;

    private QuestionBankClassifyFragmentLambda7(QuestionBankClassifyFragment questionBankClassifyFragment) {
        this.fragment = questionBankClassifyFragment;
    }

    public static Consumer lambdaFactory$(QuestionBankClassifyFragment questionBankClassifyFragment) {
        return new QuestionBankClassifyFragmentLambda7(questionBankClassifyFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        QuestionBankClassifyFragment._lambda$getKnowledgePoint$6(this.fragment, (Throwable) obj);
    }
}
