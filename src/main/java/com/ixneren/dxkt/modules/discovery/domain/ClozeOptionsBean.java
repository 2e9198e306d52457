/*
 * Holds one cloze option with the user's answer, the correct answer, a flag and the knowledge
 * points tied to the question; it only stores these values and computes nothing from them.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.util.List;

public class ClozeOptionsBean {

    private String option;//选项
    /**
     * Backs both isShowAnalysis/setShowAnalysis and isRight/setRight, so setting either pair
     * changes what the other pair returns.
     */
    private boolean isShowAnalysis;
    private String userAnswer;//用户答案
    private String rightAnswer;//正确答案
    /**
     * Kept by reference exactly as passed in, with no copy, and may be null if the caller passes
     * null.
     */
    private List<ExamPaperBean.DataBean.PaperBean.QuestionsBean.pointsBean> points;//知识点名称和id

    public boolean isShowAnalysis() {
        return isShowAnalysis;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        isShowAnalysis = showAnalysis;
    }

    public List<ExamPaperBean.DataBean.PaperBean.QuestionsBean.pointsBean> getPoints() {
        return points;
    }

    public void setPoints(List<ExamPaperBean.DataBean.PaperBean.QuestionsBean.pointsBean> points) {
        this.points = points;
    }

    public ClozeOptionsBean(String option, boolean isShowAnalysis, String userAnswer, String rightAnswer, List<ExamPaperBean.DataBean.PaperBean.QuestionsBean.pointsBean> points) {
        this.option = option;
        this.isShowAnalysis = isShowAnalysis;
        this.userAnswer = userAnswer;
        this.rightAnswer = rightAnswer;
        this.points = points;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * Returns the same flag as isShowAnalysis; for example, after setShowAnalysis(true) this also
     * returns true.
     */
    public boolean isRight() {
        return isShowAnalysis;
    }

    public void setRight(boolean right) {
        isShowAnalysis = right;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }
}
