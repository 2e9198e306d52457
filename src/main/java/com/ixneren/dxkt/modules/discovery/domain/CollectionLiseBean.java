/*
 * Response holder with an int state, a msg string and a list of DataBean entries, each naming
 * favorite_id, question_id and question_type as strings.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.util.List;

public class CollectionLiseBean {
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

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean; it is
     * null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean has only the implicit no-arg constructor, so entries are filled through setters or
     * by reflection; all three ids stay text, so numeric use needs parsing.
     */
    public static class DataBean {
        private String favorite_id;
        private String question_id;
        private String question_type;

        public String getFavorite_id() {
            return favorite_id;
        }

        public void setFavorite_id(String favorite_id) {
            this.favorite_id = favorite_id;
        }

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
    }
}
