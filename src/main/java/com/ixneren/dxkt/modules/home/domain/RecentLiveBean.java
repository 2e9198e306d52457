/*
 * Holds a response listing live sessions: flag and msg give the outcome, and data holds the
 * sessions. Each session has an id, a title, an image url, a broadcast time, two int markers, two
 * price strings and a sold count. The class only stores values; no method computes or checks
 * anything.
 */
package com.ixneren.dxkt.modules.home.domain;

import java.util.List;

public class RecentLiveBean {
    private int flag;
    private String msg;
    /**
     * Null until set, so a response without data leaves getData returning null rather than an
     * empty list.
     */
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
        private String id;
        private String video_title;
        private String imgurl;
        /**
         * broadcast_time is kept as the raw String, and its format is neither parsed nor checked
         * here.
         */
        private String broadcast_time;
        /**
         * is_buy and is_tlimit are ints rather than booleans, so readers compare numbers; both
         * read 0 until set.
         */
        private int is_buy;
        private int is_tlimit;
        /**
         * t_price and v_price are two separate price strings, and nothing in this class picks
         * which one applies.
         */
        private String t_price;
        private String v_price;
        /**
         * sold_count is a String, unlike the two int markers above.
         */
        private String sold_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getBroadcast_time() {
            return broadcast_time;
        }

        public void setBroadcast_time(String broadcast_time) {
            this.broadcast_time = broadcast_time;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getIs_tlimit() {
            return is_tlimit;
        }

        public void setIs_tlimit(int is_tlimit) {
            this.is_tlimit = is_tlimit;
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

        public String getSold_count() {
            return sold_count;
        }

        public void setSold_count(String sold_count) {
            this.sold_count = sold_count;
        }
    }
}
