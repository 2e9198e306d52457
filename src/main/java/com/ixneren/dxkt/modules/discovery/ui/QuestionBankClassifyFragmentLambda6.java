package com.ixneren.dxkt.modules.discovery.ui;

import com.ixneren.dxkt.modules.discovery.domain.SubjectBean;

import io.reactivex.functions.Consumer;

final class QuestionBankClassifyFragmentLambda6 implements Consumer {
    private final QuestionBankClassifyFragment fragment;
    private final String value;

    private QuestionBankClassifyFragmentLambda6(QuestionBankClassifyFragment questionBankClassifyFragment, String str) {
        this.fragment = questionBankClassifyFragment;
        this.value = str;
    }

    public static Consumer lambdaFactory$(QuestionBankClassifyFragment questionBankClassifyFragment, String str) {
        return new QuestionBankClassifyFragmentLambda6(questionBankClassifyFragment, str);
    }

    @Override
    public void accept(Object obj) throws Exception {
        QuestionBankClassifyFragment._lambda$getSubject$5(this.fragment, this.value, (SubjectBean) obj);
    }
}
