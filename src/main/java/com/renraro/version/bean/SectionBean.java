/*
 * Holds a section response as a tree: data carries a dir list and a priceDetail, each dir entry
 * carries a jielist, and each jielist entry may carry a study object. Every class implements
 * Serializable, so the whole tree can be written by Java serialization. Adding a field whose type
 * is not Serializable would make that throw NotSerializableException.
 */
package com.renraro.version.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Most changes to
 * these classes alter it, and copies serialized before such a change then fail to read back.
 */
public class SectionBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The list must be a Serializable implementation such as ArrayList at run time, since List
         * itself is not Serializable.
         */
        private List<DirBean> dir;
        /**
         * Null until set; it holds only the can_buy_section value.
         */
        private PriceDetailBean priceDetail;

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

        public static class PriceDetailBean implements Serializable {
            /**
             * An int that reads 0 until set; nothing here says which nonzero values occur.
             */
            private int can_buy_section;

            public int getCan_buy_section() {
                return can_buy_section;
            }

            public void setCan_buy_section(int can_buy_section) {
                this.can_buy_section = can_buy_section;
            }
        }

        /**
         * One dir entry with id, video_title and order strings plus its jielist.
         */
        public static class DirBean implements Serializable {
            private String id;
            private String video_title;
            /**
             * order is text, so string sorting puts 10 before 9.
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
             * One jielist entry. id, video_id, video_title, order, duration, expire_time,
             * allow_download and topic are Strings; isBuy, isStudy, is_single_buy and shiti are
             * ints; expire is a boolean; and study is a nested object.
             */
            public static class JielistBean implements Serializable {
                private String id;
                private String video_id;
                private String video_title;
                private String order;
                private String duration;
                /**
                 * expire_time is kept as text next to the boolean expire, and nothing here keeps
                 * the two consistent.
                 */
                private String expire_time;
                private boolean expire;
                private String allow_download;
                /**
                 * These ints read 0 until set, so an unset value and a real 0 look the same to
                 * callers.
                 */
                private int isBuy;
                private int isStudy;
                private int is_single_buy;
                /**
                 * shiti is stored and returned as given, with no range check.
                 */
                private int shiti;
                private String topic;
                /**
                 * Null until set. getStudy returns the stored object, so callers reading video_to
                 * must check it first.
                 */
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

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public String getExpire_time() {
                    return expire_time;
                }

                public void setExpire_time(String expire_time) {
                    this.expire_time = expire_time;
                }

                public boolean isExpire() {
                    return expire;
                }

                public void setExpire(boolean expire) {
                    this.expire = expire;
                }

                public String getAllow_download() {
                    return allow_download;
                }

                public void setAllow_download(String allow_download) {
                    this.allow_download = allow_download;
                }

                public int getIsBuy() {
                    return isBuy;
                }

                public void setIsBuy(int isBuy) {
                    this.isBuy = isBuy;
                }

                public int getIsStudy() {
                    return isStudy;
                }

                public void setIsStudy(int isStudy) {
                    this.isStudy = isStudy;
                }

                public int getIs_single_buy() {
                    return is_single_buy;
                }

                public void setIs_single_buy(int is_single_buy) {
                    this.is_single_buy = is_single_buy;
                }

                public int getShiti() {
                    return shiti;
                }

                public void setShiti(int shiti) {
                    this.shiti = shiti;
                }

                public String getTopic() {
                    return topic;
                }

                public void setTopic(String topic) {
                    this.topic = topic;
                }

                public StudyBean getStudy() {
                    return study;
                }

                public void setStudy(StudyBean study) {
                    this.study = study;
                }

                /**
                 * Holds a single String, video_to, and is Serializable like its parents, so the
                 * jielist entry that contains it can be serialized.
                 */
                public static class StudyBean implements Serializable {
                    private String video_to;

                    public String getVideo_to() {
                        return video_to;
                    }

                    public void setVideo_to(String video_to) {
                        this.video_to = video_to;
                    }
                }
            }
        }
    }
}
