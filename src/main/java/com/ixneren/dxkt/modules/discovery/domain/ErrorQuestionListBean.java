/*
 * Response holder with state, msg and a list of DataBean entries; reaching a question's type
 * string takes three hops, entry.getQuestion().getQuestion_type().getQuestion_type().
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.util.List;

public class ErrorQuestionListBean {
    private int state;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every object field starts null, so a caller walking that chain must check each level before
     * reading the next.
     */
    public static class DataBean {
        private QuestionBean question;

        public QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        public static class QuestionBean {
            private String question;
            private QuestionTypeBean question_type;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public QuestionTypeBean getQuestion_type() {
                return question_type;
            }

            public void setQuestion_type(QuestionTypeBean question_type) {
                this.question_type = question_type;
            }

            /**
             * This QuestionTypeBean is its own class, separate from ExamPaperBean's class of the
             * same shape, so values cannot be assigned across the two.
             */
            public static class QuestionTypeBean {
                private String question_type;

                public String getQuestion_type() {
                    return question_type;
                }

                public void setQuestion_type(String question_type) {
                    this.question_type = question_type;
                }
            }
        }
    }
}
