/*
 * Holds state, msg and a list of DataBean entries, each adding paper_id and title to the fields it
 * inherits from ExamPaperListBean.DataBean.ItemsBean.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.util.List;

public class QuestionPaperListBean {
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
     * Through ItemsBean this class implements Serializable even though QuestionPaperListBean does
     * not, and each instance also carries _id and paper with their accessors.
     */
    public static class DataBean extends ExamPaperListBean.DataBean.ItemsBean {
        private String paper_id;
        private String title;

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
