/*
 * Models a response of an int flag, a message and a list of DataBean entries, each holding only an
 * album title and an image address; nothing is computed.
 */
package com.ixneren.dxkt.modules.studyplan.domain;

import java.util.List;

public class PlanCourseBean {
    private int flag;
    private String msg;
    /**
     * Null until set, so callers must check getData before iterating.
     */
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

    /**
     * Static nested, so entries are built without an outer PlanCourseBean.
     */
    public static class DataBean {
        private String album_title;
        private String img_url;

        public String getAlbum_title() {
            return album_title;
        }

        public void setAlbum_title(String album_title) {
            this.album_title = album_title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
