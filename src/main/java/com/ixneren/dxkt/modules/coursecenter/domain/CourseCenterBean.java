/*
 * A plain data holder for a course list result: an outer object with flag, msg and a data part.
 * The data part holds count and a list of items, and each item is a set of String fields. Every
 * field has only a getter and a setter, with no checks or conversion. Fields that are never set
 * stay null, and flag stays 0.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import java.util.List;

public class CourseCenterBean {
    /**
     * This is the only int field. Every other value in the file is a String or an object.
     */
    private int flag;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Count is held as a String and is separate from the size of items. Nothing here keeps the
         * two in step, and callers must parse count themselves.
         */
        private String count;
        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<ItemsBean> items;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Each field of an item is a String, including the ones that look numeric. No parsing or
         * validation happens here.
         */
        public static class ItemsBean {
            private String id;
            private String title;
            private String kctype;
            /**
             * The underscore names are kept as they stand in the accessors, for example getIs_buy
             * and setIs_buy.
             */
            private String is_buy;
            private String small_img;
            private String middle_img;
            /**
             * t_price and v_price are Strings. Any arithmetic or comparison on them needs parsing
             * by the caller, and null or non-numeric values are not handled here.
             */
            private String t_price;
            private String v_price;
            private String is_tlimit;
            private String sold_count_with_virtual;
            /**
             * broadcast_time and broadcast_endtime are plain Strings, and no format is enforced by
             * this class.
             */
            private String broadcast_time;
            private String broadcast_endtime;
            /**
             * Stays null when it is never set, like every other field.
             */
            private String live_playback_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getKctype() {
                return kctype;
            }

            public void setKctype(String kctype) {
                this.kctype = kctype;
            }

            public String getIs_buy() {
                return is_buy;
            }

            public void setIs_buy(String is_buy) {
                this.is_buy = is_buy;
            }

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getMiddle_img() {
                return middle_img;
            }

            public void setMiddle_img(String middle_img) {
                this.middle_img = middle_img;
            }

            public String getT_price() {
                return t_price;
            }

            public void setT_price(String t_price) {
                this.t_price = t_price;
            }

            public String getV_price() {
                return v_price;
            }

            public void setV_price(String v_price) {
                this.v_price = v_price;
            }

            public String getIs_tlimit() {
                return is_tlimit;
            }

            public void setIs_tlimit(String is_tlimit) {
                this.is_tlimit = is_tlimit;
            }

            public String getSold_count_with_virtual() {
                return sold_count_with_virtual;
            }

            public void setSold_count_with_virtual(String sold_count_with_virtual) {
                this.sold_count_with_virtual = sold_count_with_virtual;
            }

            public String getBroadcast_time() {
                return broadcast_time;
            }

            public void setBroadcast_time(String broadcast_time) {
                this.broadcast_time = broadcast_time;
            }

            public String getBroadcast_endtime() {
                return broadcast_endtime;
            }

            public void setBroadcast_endtime(String broadcast_endtime) {
                this.broadcast_endtime = broadcast_endtime;
            }

            public String getLive_playback_url() {
                return live_playback_url;
            }

            public void setLive_playback_url(String live_playback_url) {
                this.live_playback_url = live_playback_url;
            }
        }
    }
}
