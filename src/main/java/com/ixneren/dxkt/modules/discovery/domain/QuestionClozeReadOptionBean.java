/*
 * Holds a flattened view of one question entry. It keeps question, analysis, source and
 * wrong-answer texts, a single int correct answer, option and knowledge strings, per-option answer
 * counts and three int totals. Every field is a scalar or a one-level ArrayList, whereas
 * QuestionClozeReadBean.DataBean nests lists and wraps knowledge titles in objects. The class
 * implements Serializable, and its list fields are typed as ArrayList, which is serializable, so
 * an instance can be written out as long as the lists hold serializable elements such as String
 * and Integer.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionClozeReadOptionBean implements Serializable {
    private String question;
    private String analyse;
    private String source;
    private String error_answer;
    private int correct_answer;
    private ArrayList<String> option;
    private ArrayList<String> knowledges;
    /**
     * optionAnswerCount is a separate list from option, and nothing here keeps their sizes equal,
     * so index i in one need not have a match in the other.
     */
    private ArrayList<Integer> optionAnswerCount;
    private int record_count;
    private int correct_count;
    private int unanswered;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnalyse() {
        return analyse;
    }

    public void setAnalyse(String analyse) {
        this.analyse = analyse;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getError_answer() {
        return error_answer;
    }

    public void setError_answer(String error_answer) {
        this.error_answer = error_answer;
    }

    public int getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(int correct_answer) {
        this.correct_answer = correct_answer;
    }

    public ArrayList<String> getOption() {
        return option;
    }

    public void setOption(ArrayList<String> option) {
        this.option = option;
    }

    public ArrayList<String> getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(ArrayList<String> knowledges) {
        this.knowledges = knowledges;
    }

    public ArrayList<Integer> getOptionAnswerCount() {
        return optionAnswerCount;
    }

    public void setOptionAnswerCount(ArrayList<Integer> optionAnswerCount) {
        this.optionAnswerCount = optionAnswerCount;
    }

    public int getRecord_count() {
        return record_count;
    }

    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public int getUnanswered() {
        return unanswered;
    }

    public void setUnanswered(int unanswered) {
        this.unanswered = unanswered;
    }
}
