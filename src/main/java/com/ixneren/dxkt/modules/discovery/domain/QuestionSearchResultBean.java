/*
 * Holds state, msg and an ArrayList of DataBean entries, each with four strings: question_id,
 * question_type, title and question. Only DataBean implements Serializable, so single entries can
 * be serialized while the outer bean cannot.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionSearchResultBean {
    private int state;
    private String msg;
    /**
     * The list is typed as ArrayList rather than List, so setData accepts only an ArrayList or a
     * subclass, and getData returns the stored reference rather than a copy.
     */
    private ArrayList<DataBean> data;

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

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String question_id;
        private String question_type;
        private String title;
        private String question;

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(String question_type) {
            this.question_type = question_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
