/*
 * Holds a response listing icons: a flag, a message, and entries each with a name, two icon
 * strings and a link, all behind plain getters and setters.
 */
package com.ixneren.dxkt.modules.home.domain;

import java.util.List;

public class IconBean {
    /**
     * Reads 0 until set. The search code in this program counts only flag 1 as success.
     */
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
        private String name;
        private String icon;
        /**
         * icon and icon2 are two separate values for each entry, and nothing here chooses between
         * them.
         */
        private String icon2;
        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon2() {
            return icon2;
        }

        public void setIcon2(String icon2) {
            this.icon2 = icon2;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
