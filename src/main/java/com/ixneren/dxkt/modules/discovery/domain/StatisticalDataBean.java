/*
 * Holds counts for one option of an error-selection chart: how often it was chosen, the total, the
 * option label, and wrong and correct answer counts. Values are stored as given; no ratio is
 * computed.
 */
package com.ixneren.dxkt.modules.discovery.domain;

/**
 * description: 统计错选图表 实体类 bean
 */
public class StatisticalDataBean {

    private int optionCount;
    private int totalCount;
    private String option;
    private int error_answer;
    private int correct_answer;

    /**
     * All four counts are ints, so arguments in the wrong order still compile; a caller dividing
     * optionCount by totalCount in int math gets 0 for 3 of 4.
     */
    public StatisticalDataBean(int optionCount, int totalCount, String option, int error_answer, int correct_answer) {
        this.optionCount = optionCount;
        this.totalCount = totalCount;
        this.option = option;
        this.error_answer = error_answer;
        this.correct_answer = correct_answer;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getError_answer() {
        return error_answer;
    }

    public void setError_answer(int error_answer) {
        this.error_answer = error_answer;
    }

    public int getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(int correct_answer) {
        this.correct_answer = correct_answer;
    }
}
