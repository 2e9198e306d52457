/*
 * Holds one course recommendation as nine String fields, each with a getter and setter. Nothing is
 * converted or checked, so prices, counts and ids all stay text, and unset fields read as null.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

public class CourseRecommendBean {

    private String desc;
    private String is_tlimit;
    /**
     * t_price, v_price and sold_count are text here, so numeric use needs parsing, and a null or
     * non-numeric value passed to Integer.parseInt throws NumberFormatException.
     */
    private String t_price;
    private String sold_count;
    private String kctype;
    private String vid;
    private String video_title;
    private String v_price;
    private String image;

    /**
     * The accessors follow a different order from the fields, with desc last. Method order has no
     * effect on behaviour.
     */
    public String getIs_tlimit() {
        return is_tlimit;
    }

    public void setIs_tlimit(String is_tlimit) {
        this.is_tlimit = is_tlimit;
    }

    public String getT_price() {
        return t_price;
    }

    public void setT_price(String t_price) {
        this.t_price = t_price;
    }

    public String getSold_count() {
        return sold_count;
    }

    public void setSold_count(String sold_count) {
        this.sold_count = sold_count;
    }

    public String getKctype() {
        return kctype;
    }

    public void setKctype(String kctype) {
        this.kctype = kctype;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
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

    public String getV_price() {
        return v_price;
    }

    public void setV_price(String v_price) {
        this.v_price = v_price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
