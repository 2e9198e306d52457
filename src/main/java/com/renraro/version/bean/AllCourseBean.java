/*
 * Mutable holder for one course entry: text fields for titles, prices, image ids and addresses,
 * teacher id, type and duration, plus an integer lesson count. Each is read and written through a
 * plain getter and setter with no checks or conversion.
 */
package com.renraro.version.bean;

public class AllCourseBean {

    /**
     * Album title of the course; video_title below holds a separate title string, and neither
     * setter fills the other.
     */
    private String album_title;//课程名
    private String price;//课程价格
    private String imgurl;//课程图片链接
    private String desc;//课程描述
    private String id;//课程id
    private String kctype;//课程类型
    private String video_title;//课程名
    /**
     * Package price and original price (t_price) are kept as raw strings, so any arithmetic or
     * comparison must parse them first and handle null.
     */
    private String v_price;//套餐价
    private String t_price;//原价
    private String teacher_id;//老师ID
    /**
     * Image ids and image addresses come in middle and small pairs, each stored on its own, so
     * setting an id does not update its address.
     */
    private String middle_ids;//中图id
    private String small_ids;//小图id
    private String middle_img;//中图地址
    private String small_img;//小图地址
    private String duration;//课程节时长
    /**
     * Lesson count is a primitive int, so it reads 0 until setJie_num is called, while the String
     * fields stay null.
     */
    private int jie_num;//课程节数

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Picture link is held apart from imgurl; getPicture returns only this field and never falls
     * back to imgurl.
     */
    private String picture;//课程图片链接

    /**
     * No-argument constructor leaves every field at its default, so the object is filled only
     * through the setters.
     */
    public AllCourseBean() {

    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getPrice() {
        return price;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setKctype(String kctype) {
        this.kctype = kctype;
    }

    public String getKctype() {
        return kctype;
    }

    /**
     * Accessors here use lower-case names such as setvideo_title, while price, teacher and image
     * accessors use camel case like getTPrice; callers must use these exact spellings.
     */
    public void setvideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getvideo_title() {
        return video_title;
    }

    public void setTPrice(String t_price) {
        this.t_price = t_price;
    }

    public String getTPrice() {
        return t_price;
    }

    public void setVPrice(String v_price) {
        this.v_price = v_price;
    }

    public String getVPrice() {
        return v_price;
    }

    public void setTeacherId(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacherId() {
        return teacher_id;
    }

    public void setMiddleIds(String middle_ids) {
        this.middle_ids = middle_ids;
    }

    public String getMiddleIds() {
        return middle_ids;
    }

    public void setMiddleImg(String middle_img) {
        this.middle_img = middle_img;
    }

    public String getMiddleImg() {
        return middle_img;
    }

    public String getDuration() {
        return duration;
    }

    public int getJie_num() {
        return jie_num;
    }

    public String getSmall_ids() {
        return small_ids;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setJie_num(int jie_num) {
        this.jie_num = jie_num;
    }

    public void setSmall_ids(String small_ids) {
        this.small_ids = small_ids;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }
}
