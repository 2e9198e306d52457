/*
 * Holds an article list response: an integer flag, a message, and a list of articles. Each article
 * has a title, a single tag, a list of tags, a middle image and a url. Every field is private
 * behind a plain getter and setter, and nothing is checked or derived.
 */
package com.ixneren.dxkt.modules.home.domain;

import java.util.List;

public class ArticleListBean {
    /**
     * Reads 0 until set. In this code, SearchCenterActivity.search treats a response as successful
     * only when its flag is 1.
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
        private String tag;
        /**
         * tags and tag are independent fields, and nothing here keeps one consistent with the
         * other.
         */
        private List<String> tags;
        private String middle_img;
        private String url;

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getMiddle_img() {
            return middle_img;
        }

        public void setMiddle_img(String middle_img) {
            this.middle_img = middle_img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
