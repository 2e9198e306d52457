/*
 * Holds state, msg and one DataBean with three strings: question_type, content and analyse.
 * Compared with the single-choice and cloze beans it has no options, correct answer, fault or
 * statistics fields, and neither class implements Serializable.
 */
package com.ixneren.dxkt.modules.discovery.domain;

public class QuestionSubjectiveBean {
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

    /**
     * All three fields are null until their setters run, and the getters return them unchanged.
     */
    public static class DataBean {
        private String question_type;
        private String content;
        private String analyse;

        public String getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(String question_type) {
            this.question_type = question_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAnalyse() {
            return analyse;
        }

        public void setAnalyse(String analyse) {
            this.analyse = analyse;
        }
    }
}
