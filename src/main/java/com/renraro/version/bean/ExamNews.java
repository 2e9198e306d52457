/*
 * Serializable news article entry holding a title, image, link and update time as strings.
 */
package com.renraro.version.bean;

import java.io.Serializable;

public class ExamNews implements Serializable {
    /**
     * Title, image and url are public while utime is private, so only utime has to go through its
     * accessors.
     */
    public String article_title;
    public String article_img;
    public String article_url;
    /**
     * Update time is stored exactly as given, with no parsing or time zone applied.
     */
    private String utime;

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public void setArticle_img(String article_img) {
        this.article_img = article_img;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getArticle_img() {
        return article_img;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getUtime() {
        return utime;
    }
}
