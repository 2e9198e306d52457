/*
 * Holds an int flag and a list of entries, each with topicorder, topicname and topiccontent
 * strings behind plain accessors.
 */
package com.renraro.cuplmba.utils;

import java.util.List;

public class SyncData {
    /**
     * Stays 0 until set.
     */
    private int flag;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * topicorder is text, so sorting by it as a String puts 10 ahead of 2; it must be parsed
         * first to get numeric order.
         */
        private String topicorder;
        private String topicname;
        private String topiccontent;

        public String getTopicorder() {
            return topicorder;
        }

        public void setTopicorder(String topicorder) {
            this.topicorder = topicorder;
        }

        public String getTopicname() {
            return topicname;
        }

        public void setTopicname(String topicname) {
            this.topicname = topicname;
        }

        public String getTopiccontent() {
            return topiccontent;
        }

        public void setTopiccontent(String topiccontent) {
            this.topiccontent = topiccontent;
        }
    }
}
