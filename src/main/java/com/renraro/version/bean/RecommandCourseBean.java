/*
 * Recommended course entry with id, title, two prices, teacher id, type, middle image id and
 * address, and description, all as strings. Accessor names follow the same mixed style as
 * AllCourseBean, such as getvideo_title and getTPrice.
 */
package com.renraro.version.bean;

public class RecommandCourseBean {
    private String id;
    private String video_title;
    /**
     * t_price and v_price are unparsed strings, so price comparison needs conversion and a null
     * check.
     */
    private String t_price;
    private String v_price;
    private String teacher_id;
    private String kctype;
    /**
     * Only the middle image pair is kept here; there is no small image field.
     */
    private String middle_ids;
    private String middle_img;
    /**
     * Description stays null until setDesc is called.
     */
    private String desc;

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
}
