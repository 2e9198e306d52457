package com.ixneren.dxkt.modules.discovery.ui;

import com.ixneren.dxkt.modules.discovery.domain.ClassifyParentBean;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final class QuestionBankClassifyFragmentLambda8 implements Consumer {
    private final QuestionBankClassifyFragment fragment;
    private final String value;
    private final int first;
    private final ClassifyParentBean classifyParentBean;
    private final int second;

    private QuestionBankClassifyFragmentLambda8(QuestionBankClassifyFragment questionBankClassifyFragment, String str, int i, ClassifyParentBean classifyParentBean, int i2) {
        this.fragment = questionBankClassifyFragment;
        this.value = str;
        this.first = i;
        this.classifyParentBean = classifyParentBean;
        this.second = i2;
    }

    public static Consumer lambdaFactory$(QuestionBankClassifyFragment questionBankClassifyFragment, String str, int i, ClassifyParentBean classifyParentBean, int i2) {
        return new QuestionBankClassifyFragmentLambda8(questionBankClassifyFragment, str, i, classifyParentBean, i2);
    }

    @Override
    public void accept(Object obj) throws Exception {
        QuestionBankClassifyFragment._lambda$getKnowledgePoint$7(this.fragment, this.value, this.first, this.classifyParentBean, this.second, (JsonObject) obj);
    }
}
