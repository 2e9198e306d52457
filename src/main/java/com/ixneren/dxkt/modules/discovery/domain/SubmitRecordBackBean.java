/*
 * Holds the result of a submission as state, message and data, where data wraps an examine_result
 * with the total score, the correct count and the question count. Every nested type implements
 * Serializable, because Java serialization of the whole object graph needs that, for example to
 * pass it whole in an Intent or Bundle.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.io.Serializable;

public class SubmitRecordBackBean implements Serializable {
    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set, so callers must check it before reading the totals.
         */
        private ExamineResultBean examine_result;

        public ExamineResultBean getExamine_result() {
            return examine_result;
        }

        public void setExamine_result(ExamineResultBean examine_result) {
            this.examine_result = examine_result;
        }

        public static class ExamineResultBean implements Serializable {
            /**
             * The score is held as a string, unlike the two int counts, so it must be parsed
             * before any arithmetic.
             */
            private String total_score;
            /**
             * Example: 7 correct out of 10 questions gives 7 here and 10 in total_question_count.
             */
            private int total_correct_count;
            private int total_question_count;

            public String getTotal_score() {
                return total_score;
            }

            public void setTotal_score(String total_score) {
                this.total_score = total_score;
            }

            public int getTotal_correct_count() {
                return total_correct_count;
            }

            public void setTotal_correct_count(int total_correct_count) {
                this.total_correct_count = total_correct_count;
            }

            public int getTotal_question_count() {
                return total_question_count;
            }

            public void setTotal_question_count(int total_question_count) {
                this.total_question_count = total_question_count;
            }
        }
    }
}
