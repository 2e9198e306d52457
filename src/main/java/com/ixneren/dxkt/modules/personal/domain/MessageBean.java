/*
 * Mirrors a list of messages, each with id, title, content, creation time, image, check state and
 * jump URL, all as strings.
 */
package com.ixneren.dxkt.modules.personal.domain;

import java.util.List;

public class MessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message; every field is a String that stays null until set.
     */
    public static class DataBean {
        private String message_id;
        private String title;
        private String content;
        /**
         * ctime is text, and nothing here converts it to a time value.
         */
        private String ctime;
        private String img;
        /**
         * is_check is a string flag, so it must be compared as text with equals, not with == or as
         * a boolean.
         */
        private String is_check;
        /**
         * Stored as given; handling an empty or null value is left to the caller that uses it.
         */
        private String jump_url;

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }
}
