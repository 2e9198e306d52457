/*
 * Holds a response listing articles: flag and msg give the outcome, and data holds entries with an
 * article title, a tag name and a url, each behind a plain getter and setter.
 */
package com.ixneren.dxkt.modules.home.domain;

import java.util.List;

public class RollKnowledge {
    /**
     * Reads 0 until set.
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
        private String article_title;
        /**
         * Each entry carries one tag_name string and no tag list.
         */
        private String tag_name;
        private String url;

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
