/*
 * Describes a course outline in three levels. Data carries a kctype string, a price detail and a
 * list of dir entries; each dir carries a list of jielist entries, and each jielist entry may
 * carry a study record. PackageSectionBean keeps a reference to a single jielist entry together
 * with its own kctype and two int orders. Identifiers, orders, times and the playback URL are all
 * Strings, while the two purchase markers are ints that default to 0. Setters store the lists and
 * objects they receive, so changes made through one holder are seen by every other holder of the
 * same instance.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import java.util.List;

public class LiveSectionBean {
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

    /**
     * Each nested part (kctype, the dir list and priceDetail) can be null until set, so walking
     * from data to a single entry needs a check at each level.
     */
    public static class DataBean {
        private String kctype;
        private List<DirBean> dir;
        private PriceDetailBean priceDetail;

        public String getKctype() {
            return kctype;
        }

        public void setKctype(String kctype) {
            this.kctype = kctype;
        }

        public List<DirBean> getDir() {
            return dir;
        }

        public void setDir(List<DirBean> dir) {
            this.dir = dir;
        }

        public PriceDetailBean getPriceDetail() {
            return priceDetail;
        }

        public void setPriceDetail(PriceDetailBean priceDetail) {
            this.priceDetail = priceDetail;
        }

        /**
         * Carries only the int can_buy_section, the same field CoursePriceBean.DataBean has; it is
         * 0 until set.
         */
        public static class PriceDetailBean {
            private int can_buy_section;

            public int getCan_buy_section() {
                return can_buy_section;
            }

            public void setCan_buy_section(int can_buy_section) {
                this.can_buy_section = can_buy_section;
            }
        }

        /**
         * One dir node with its own id, title and text order, plus a jielist list that may be null
         * or empty; a dir with an empty list still exists as a node with no entries under it.
         */
        public static class DirBean {
            private String id;
            private String video_title;
            /**
             * Text, not a number: sorting dirs by this field as Strings puts "10" before "9", so
             * parse it when order matters.
             */
            private String order;
            private List<JielistBean> jielist;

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

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public List<JielistBean> getJielist() {
                return jielist;
            }

            public void setJielist(List<JielistBean> jielist) {
                this.jielist = jielist;
            }

            /**
             * One entry under a dir. Its two ids, title, order, teacher, duration, start and end
             * broadcast times, playback URL, room and SDK ids and expiry time are text; it also
             * has two int purchase markers and a nested study record. PackageSectionBean stores a
             * reference to an instance of this class, so edits made through either side are
             * visible to both.
             */
            public static class JielistBean {
                private String id;
                private String video_id;
                private String video_title;
                private String order;
                private String teacher_name;
                private String duration;
                private String broadcast_time;
                /**
                 * Start and end times are separate Strings; nothing here checks that either is set
                 * or that the end comes after the start.
                 */
                private String broadcast_endtime;
                private String live_playback_url;
                private String live_room_id;
                private String live_sdk_id;
                /**
                 * Expiry is text as well, so comparing it with the current time requires parsing
                 * it first.
                 */
                private String expire_time;
                /**
                 * isBuy and is_single_buy are separate ints that each default to 0; setting one
                 * never changes the other.
                 */
                private int isBuy;
                private int is_single_buy;
                private StudyBean study;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getVideo_id() {
                    return video_id;
                }

                public void setVideo_id(String video_id) {
                    this.video_id = video_id;
                }

                public String getVideo_title() {
                    return video_title;
                }

                public void setVideo_title(String video_title) {
                    this.video_title = video_title;
                }

                public String getOrder() {
                    return order;
                }

                public void setOrder(String order) {
                    this.order = order;
                }

                public String getTeacher_name() {
                    return teacher_name;
                }

                public void setTeacher_name(String teacher_name) {
                    this.teacher_name = teacher_name;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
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

                public String getLive_room_id() {
                    return live_room_id;
                }

                public void setLive_room_id(String live_room_id) {
                    this.live_room_id = live_room_id;
                }

                public String getLive_sdk_id() {
                    return live_sdk_id;
                }

                public void setLive_sdk_id(String live_sdk_id) {
                    this.live_sdk_id = live_sdk_id;
                }

                public String getExpire_time() {
                    return expire_time;
                }

                public void setExpire_time(String expire_time) {
                    this.expire_time = expire_time;
                }

                public int getIsBuy() {
                    return isBuy;
                }

                public void setIsBuy(int isBuy) {
                    this.isBuy = isBuy;
                }

                public int getIs_single_buy() {
                    return is_single_buy;
                }

                public void setIs_single_buy(int is_single_buy) {
                    this.is_single_buy = is_single_buy;
                }

                public StudyBean getStudy() {
                    return study;
                }

                public void setStudy(StudyBean study) {
                    this.study = study;
                }

                /**
                 * Optional per-entry record with an id, a video_to value and an end time, all
                 * Strings; study is null until set, so code reading video_to must check it first.
                 */
                public static class StudyBean {
                    private String id;
                    private String video_to;
                    private String endtime;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getVideo_to() {
                        return video_to;
                    }

                    public void setVideo_to(String video_to) {
                        this.video_to = video_to;
                    }

                    public String getEndtime() {
                        return endtime;
                    }

                    public void setEndtime(String endtime) {
                        this.endtime = endtime;
                    }
                }
            }
        }
    }
}
