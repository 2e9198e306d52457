/*
 * Serializable group of courses: a type, a group name and a list of inner Course records. Course
 * is a non-static inner class, so each Course instance is bound to an enclosing MultipleBean and
 * is created through one, as in bean.new Course(). Both classes expose public fields alongside
 * getters and setters.
 */
package com.renraro.version.bean;

import java.io.Serializable;
import java.util.List;

public class MultipleBean implements Serializable {
    /**
     * Fields are public, so direct writes skip the setters.
     */
    public int type;
    public String name;
    /**
     * The list is stored by reference; setData keeps the caller's list rather than a copy.
     */
    public List<Course> data;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<Course> getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setData(List<Course> data) {
        this.data = data;
    }

    /**
     * As an inner class, Course holds a hidden reference to its MultipleBean, so serializing a
     * Course also writes out that enclosing bean and its data.
     */
    public class Course implements Serializable {
        public String id;
        /**
         * Only kctype is private among Course fields, so it alone must be read through getKctype.
         */
        private String kctype;
        public String video_title;
        /**
         * Prices t_price and v_price are strings, so comparison or arithmetic needs parsing and a
         * null check.
         */
        public String t_price;
        public String v_price;
        public String middle_ids;
        public String small_ids;
        public String middle_img;
        public String small_img;

        public String getKctype() {
            return kctype;
        }

        public void setKctype(String kctype) {
            this.kctype = kctype;
        }

        public String getId() {
            return id;
        }

        public String getVideo_title() {
            return video_title;
        }

        public String getT_price() {
            return t_price;
        }

        public String getV_price() {
            return v_price;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public void setT_price(String t_price) {
            this.t_price = t_price;
        }

        public void setV_price(String v_price) {
            this.v_price = v_price;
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
    }
}
