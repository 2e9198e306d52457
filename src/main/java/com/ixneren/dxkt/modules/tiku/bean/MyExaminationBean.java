/*
 * Models a response with an int state, a message and a list of DataBean exam records, each
 * carrying paper id, paper title, is_submit, score and time.
 */
package com.ixneren.dxkt.modules.tiku.bean;

import java.util.List;

public class MyExaminationBean {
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
     * Only paper_id can be set through a method; the other record fields are read-only from
     * outside and keep their defaults of null or 0 unless filled without setters.
     */
    public static class DataBean {
        private String paper_id;
        private String paper;
        private int is_submit;
        /**
         * Score is a String, so the adapter appends it as is without number formatting.
         */
        private String score;
        private String time;

        public String getPaper() {
            return paper;
        }

        public int getIs_submit() {
            return is_submit;
        }

        public String getScore() {
            return score;
        }

        public String getTime() {
            return time;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }
    }
}
