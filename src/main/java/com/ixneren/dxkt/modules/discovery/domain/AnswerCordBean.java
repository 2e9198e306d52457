/*
 * Holds one answer record: a right answer and a user answer as strings, a checked flag and a sort
 * string, all set by the single constructor and changeable through setters.
 */
package com.ixneren.dxkt.modules.discovery.domain;

public class AnswerCordBean {
    private String rightAnswer;
    private String userAnswer;
    private boolean checked;
    private String sort;

    /**
     * As the only constructor it removes Java's implicit no-arg one, so every instance must be
     * created with all four values.
     */
    public AnswerCordBean(String rightAnswer, String userAnswer, boolean checked, String sort) {
        this.rightAnswer = rightAnswer;
        this.userAnswer = userAnswer;
        this.checked = checked;
        this.sort = sort;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
