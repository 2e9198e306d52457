/*
 * Course package record whose public fields are also exposed through getters and setters. Its
 * kctype is an int, unlike the String kctype in the other course beans of this package.
 */
package com.renraro.version.bean;

public class CoursePackage {
    /**
     * All fields are public, so code can bypass the accessors; any rule added to a setter would
     * not cover direct writes.
     */
    public String id;
    public String album_title;
    /**
     * Int course type defaults to 0 when unset; copying a String kctype from another bean into it
     * needs parsing.
     */
    public int kctype;
    public String middle_ids;
    public String small_ids;
    /**
     * Middle and small image ids and addresses are independent strings, with no link kept between
     * an id and its address.
     */
    public String middle_img;
    public String small_img;
    public String video_title;

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getId() {
        return id;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getMiddle_ids() {
        return middle_ids;
    }

    public String getSmall_ids() {
        return small_ids;
    }

    public String getMiddle_img() {
        return middle_img;
    }

    public String getSmall_img() {
        return small_img;
    }

    public int getKctype() {
        return kctype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setMiddle_ids(String middle_ids) {
        this.middle_ids = middle_ids;
    }

    public void setSmall_ids(String small_ids) {
        this.small_ids = small_ids;
    }

    public void setMiddle_img(String middle_img) {
        this.middle_img = middle_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public void setKctype(int kctype) {
        this.kctype = kctype;
    }
}
