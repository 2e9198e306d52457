/*
 * Holds a list of entries, each with uname, headimg, learned_count, total_count, note and comment
 * fields behind plain accessors. The list is null until set.
 */
package com.renraro.cuplmba.utils;

import java.util.List;

public class LearnTogetherData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String uname;
        private String headimg;
        /**
         * learned_count is a String while total_count below is an int, so a ratio needs parsing
         * first: learned_count "3" with total_count 12 gives 3/12 only after Integer.parseInt, and
         * a non-numeric string makes that call throw.
         */
        private String learned_count;
        private int total_count;
        private String note;
        private String comment;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getLearned_count() {
            return learned_count;
        }

        public void setLearned_count(String learned_count) {
            this.learned_count = learned_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
