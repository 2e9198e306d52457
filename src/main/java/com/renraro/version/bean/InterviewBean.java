/*
 * Course card data built in one step through a seven-argument constructor. Every value, including
 * lesson count and price, is a string, and each can be changed afterwards through its setter.
 */
package com.renraro.version.bean;

/**
 * There is no no-argument constructor, so each instance needs all seven values up front.
 */
public class InterviewBean {
    private String imgurl;
    /**
     * Lesson count is text here, unlike the int jie_num in AllCourseBean, so numeric use needs
     * parsing.
     */
    private String jieNum;
    private String duration;
    private String video_title;
    private String t_price;
    private String id;
    private String kctype;

    /**
     * Arguments are assigned in the order imgurl, jieNum, duration, video_title, t_price, id,
     * kctype. Since all are String, swapping two still compiles; for example passing the id where
     * t_price belongs stores the id as the price, so callers must keep this order.
     */
    public InterviewBean(String imgurl, String jieNum, String duration, String video_title, String t_price, String id, String kctype) {
        this.imgurl = imgurl;
        this.jieNum = jieNum;
        this.duration = duration;
        this.video_title = video_title;
        this.t_price = t_price;
        this.id = id;
        this.kctype = kctype;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getJieNum() {
        return jieNum;
    }

    public void setJieNum(String jieNum) {
        this.jieNum = jieNum;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getT_price() {
        return t_price;
    }

    public void setT_price(String t_price) {
        this.t_price = t_price;
    }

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
}
