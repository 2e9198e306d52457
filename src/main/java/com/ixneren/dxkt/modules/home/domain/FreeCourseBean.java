/*
 * Holds a free course list response: a flag and message for the outcome, plus a list of entries.
 * Each entry has an id, a kctype, a video title, an image and an order count. All fields are
 * private behind plain getters and setters, and nothing is validated.
 */
package com.ixneren.dxkt.modules.home.domain;

import java.util.List;

public class FreeCourseBean {
    private int flag;
    private String msg;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public static class DataBean {
        private String id;
        /**
         * kctype is a string code. SearchCenterActivity maps a same-named field on search results
         * ("0", "1", "2", "3", "5") to a detail page type.
         */
        private String kctype;
        private String video_title;
        private String image;
        /**
         * orders_count is kept as a String, so any numeric use must parse it first.
         */
        private String orders_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKctype() {
            return kctype;
        }

        public void setKctype(String kctype) {
            this.kctype = kctype;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getOrders_count() {
            return orders_count;
        }

        public void setOrders_count(String orders_count) {
            this.orders_count = orders_count;
        }
    }
}
