/*
 * Models a list response: an int flag, a message, an overall total_count and a list of DataBean
 * records, each describing one course with its kctype, title, image, learned and total counts, an
 * expire flag, broadcast start and end times, a playback address and a nested record whose only
 * field is the last study time. Everything is stored and returned as given with no conversion; the
 * list getter hands back the stored list itself.
 */
package com.ixneren.dxkt.modules.studycenter.domain;

import java.util.List;

public class MyCourseBean {
    private int flag;
    private String msg;
    /**
     * The outer total_count is separate from each record's own total_count and from the size of
     * data; nothing here ties them together.
     */
    private int total_count;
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

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class; its nested LastOpenedSectionBean differs from the same-named class in
     * LatelyStudyBean and the two are not interchangeable.
     */
    public static class DataBean {
        private String id;
        private String kctype;
        private String video_title;
        private String imgurl;
        private int learned_count;
        private int total_count;
        /**
         * Primitive boolean, so a record with no expire value reads as false.
         */
        private boolean expire;
        /**
         * Both broadcast times are held as raw Strings; no format is parsed or checked here.
         */
        private String broadcast_time;
        private String broadcast_endtime;
        private String live_playback_url;
        /**
         * May be null when unset, so check getLast_opened_section before calling
         * getLast_study_time.
         */
        private LastOpenedSectionBean last_opened_section;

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

        public int getLearned_count() {
            return learned_count;
        }

        public void setLearned_count(int learned_count) {
            this.learned_count = learned_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public boolean isExpire() {
            return expire;
        }

        public void setExpire(boolean expire) {
            this.expire = expire;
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

        public LastOpenedSectionBean getLast_opened_section() {
            return last_opened_section;
        }

        public void setLast_opened_section(LastOpenedSectionBean last_opened_section) {
            this.last_opened_section = last_opened_section;
        }

        public static class LastOpenedSectionBean {
            /**
             * A long, so a value beyond the int range fits; its unit is not fixed by this code.
             */
            private long last_study_time;

            public long getLast_study_time() {
                return last_study_time;
            }

            public void setLast_study_time(long last_study_time) {
                this.last_study_time = last_study_time;
            }
        }
    }
}
