/*
 * Mirrors a JSON course-detail reply as a tree of plain getter/setter classes with no logic. The
 * outer class carries a flag, a message and one DataBean. DataBean nests a LastInfoBean with its
 * StudyInfoBean, a VideoBean with its OtherMessageBean list, and lists of RecommendVideosBean,
 * CoursePdfBean and VideoServiceBean. Under Gson's default naming each JSON key matches a field
 * name, except "short", which is bound by annotation. Every class implements Serializable, so a
 * parsed tree can be written out as one Java object graph; instances share no state and calls may
 * come in any order.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the reply. A caller can read flag and msg without touching data. If the JSON has no
 * data key, data stays null, so every getData() chain needs a null check first.
 */
public class CourseDetailDataBean implements Serializable {

    /**
     * Gson leaves an absent key at the Java default, so a missing flag reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int flag;
    /**
     * Stays null when the reply has no msg key; an empty JSON string gives "" instead.
     */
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

    public static class DataBean implements Serializable {
        private LastInfoBean last_info;
        private VideoBean video;
        /**
         * Absent means false, read through isExpire(). The class does nothing to keep this flag
         * consistent with expire_time below, or with the expire_time strings in LastInfoBean and
         * VideoBean.
         */
        private boolean expire;
        /**
         * Typed int here but String in RecommendVideosBean under the same key name. Here the JSON
         * value must be readable as an int; a value such as "many" makes parsing of the whole
         * reply fail rather than leaving 0.
         */
        private int sold_count;
        private String expire_time;
        /**
         * Each of the three lists is null when its key is absent and empty when the JSON holds [],
         * so callers iterating them must handle both cases.
         */
        private List<RecommendVideosBean> recommend_videos;
        private List<CoursePdfBean> course_pdf;
        private List<VideoServiceBean> video_service;

        public LastInfoBean getLast_info() {
            return last_info;
        }

        public void setLast_info(LastInfoBean last_info) {
            this.last_info = last_info;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public int getSold_count() {
            return sold_count;
        }

        public void setSold_count(int sold_count) {
            this.sold_count = sold_count;
        }

        public boolean isExpire() {
            return expire;
        }

        public void setExpire(boolean expire) {
            this.expire = expire;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public List<RecommendVideosBean> getRecommend_videos() {
            return recommend_videos;
        }

        public void setRecommend_videos(List<RecommendVideosBean> recommend_videos) {
            this.recommend_videos = recommend_videos;
        }

        public List<CoursePdfBean> getCourse_pdf() {
            return course_pdf;
        }

        public void setCourse_pdf(List<CoursePdfBean> course_pdf) {
            this.course_pdf = course_pdf;
        }

        public List<VideoServiceBean> getVideo_service() {
            return video_service;
        }

        public void setVideo_service(List<VideoServiceBean> video_service) {
            this.video_service = video_service;
        }

        /**
         * Most fields arrive as Strings, including the numeric-looking order and porder. Sorting
         * entries by these getters compares text, so "10" comes before "9" unless the values are
         * parsed to numbers first.
         */
        public static class LastInfoBean implements Serializable {

            private String id;
            private String video_title;
            private String pid;
            private String video_id;
            /**
             * Kept as text, while is_study below is an int. The two flags therefore need different
             * comparisons: a string equals check for this one and an int check for the other.
             */
            private String isfree;
            private String order;
            private String expire_time;
            private String porder;
            private String format_duration;
            /**
             * Absent means 0, the same value as an explicit 0 from the server.
             */
            private int is_study;
            /**
             * Null when the entry carries no study_info object; an explicit JSON null gives the
             * same result.
             */
            private StudyInfoBean study_info;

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

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public String getPorder() {
                return porder;
            }

            public void setPorder(String porder) {
                this.porder = porder;
            }

            public String getFormat_duration() {
                return format_duration;
            }

            public void setFormat_duration(String format_duration) {
                this.format_duration = format_duration;
            }

            public int getIs_study() {
                return is_study;
            }

            public void setIs_study(int is_study) {
                this.is_study = is_study;
            }

            public StudyInfoBean getStudy_info() {
                return study_info;
            }

            public void setStudy_info(StudyInfoBean study_info) {
                this.study_info = study_info;
            }

            /**
             * Every field is a String except type. Identifiers and times are stored exactly as
             * received, with no format checked.
             */
            public static class StudyInfoBean implements Serializable {

                private String id;
                private String uid;
                private String kid;
                private String zid;
                private String jid;
                /**
                 * studytime and endtime are kept as raw text. Any arithmetic on them, such as a
                 * duration, needs the caller to parse both, and an empty or null value must be
                 * handled there.
                 */
                private String studytime;
                private String endtime;
                private String app_platform;
                /**
                 * Declared as Object, so Gson fills it with whatever JSON type arrives: a String,
                 * a Boolean, a Double for any number, a map for an object, a list for an array, or
                 * null. For example, JSON 1 becomes Double 1.0, so comparing it to Integer 1 or
                 * "1" fails until it is converted.
                 */
                private Object type;
                /**
                 * video_from and video_to are a pair of raw strings; nothing here checks that both
                 * are present.
                 */
                private String video_from;
                private String video_to;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getKid() {
                    return kid;
                }

                public void setKid(String kid) {
                    this.kid = kid;
                }

                public String getZid() {
                    return zid;
                }

                public void setZid(String zid) {
                    this.zid = zid;
                }

                public String getJid() {
                    return jid;
                }

                public void setJid(String jid) {
                    this.jid = jid;
                }

                public String getStudytime() {
                    return studytime;
                }

                public void setStudytime(String studytime) {
                    this.studytime = studytime;
                }

                public String getEndtime() {
                    return endtime;
                }

                public void setEndtime(String endtime) {
                    this.endtime = endtime;
                }

                public String getApp_platform() {
                    return app_platform;
                }

                public void setApp_platform(String app_platform) {
                    this.app_platform = app_platform;
                }

                public Object getType() {
                    return type;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public String getVideo_from() {
                    return video_from;
                }

                public void setVideo_from(String video_from) {
                    this.video_from = video_from;
                }

                public String getVideo_to() {
                    return video_to;
                }

                public void setVideo_to(String video_to) {
                    this.video_to = video_to;
                }
            }
        }

        /**
         * The main course record. It mixes int flags (is_tlimit, isbuy) with String ones (isfree,
         * expire_type), so each flag must be read with the type declared here, not the type of a
         * same-named field elsewhere.
         */
        public static class VideoBean implements Serializable {

            private String id;
            private String video_title;
            private String pid;
            private String video_id;
            private String isfree;
            private String subject;
            private String expire_time;
            private String starttime;
            /**
             * Every element of the JSON array must be a string. The list is null when the key is
             * missing.
             */
            private List<String> class_course_tag;
            private String video_tag_names;
            private String video_str_tag;
            private String video_intro;
            private String virtual_sale_count;
            private String video_introduction;
            private String big_ids;
            private String small_ids;
            private String video_txt;
            /**
             * kctype, v_price and t_price are stored as text, so price arithmetic or comparison
             * needs parsing first. For example, "9.9" and "19.9" compare as text with "19.9"
             * first.
             */
            private String kctype;
            private String v_price;

            private String t_price;
            private String page_views;
            private String category;
            /**
             * An int here but a String in RecommendVideosBean. Absent means 0.
             */
            private int is_tlimit;
            private String endtime;
            private String duration;

            private String imgurl;
            private String small_img_url;
            private String ctime;
            private String expire_type;
            private String virtual_page_views;
            /**
             * Absent means 0, which reads the same as an explicit 0.
             */
            private int isbuy;
            /**
             * The only camelCase field in this class. Under default naming its JSON key must be
             * exactly jieNum, not jie_num.
             */
            private int jieNum; //课程课节数
            /**
             * Nothing ties this value to jieNum or count_buy. A reply whose purchased count
             * exceeds the lesson count is stored as is.
             */
            private int jie_buy_count;//已购买课节数
            private int count_buy;//已购买总数
            private String starlevel;//课程评论星级
            /**
             * Null when absent. Each element is an OtherMessageBean holding a normal and a short
             * text.
             */
            private List<OtherMessageBean> other_message;

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getExpire_type() {
                return expire_type;
            }

            public void setExpire_type(String expire_type) {
                this.expire_type = expire_type;
            }

            public String getVirtual_page_views() {
                return virtual_page_views;
            }

            public void setVirtual_page_views(String virtual_page_views) {
                this.virtual_page_views = virtual_page_views;
            }

            public String getVideo_txt() {
                return video_txt;
            }

            public void setVideo_txt(String video_txt) {
                this.video_txt = video_txt;
            }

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

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getStarlevel() {
                return starlevel;
            }

            public void setStarlevel(String starlevel) {
                this.starlevel = starlevel;
            }


            public String getVideo_tag_names() {
                return video_tag_names;
            }

            public void setVideo_tag_names(String video_tag_names) {
                this.video_tag_names = video_tag_names;
            }

            public String getVideo_str_tag() {
                return video_str_tag;
            }

            public void setVideo_str_tag(String video_str_tag) {
                this.video_str_tag = video_str_tag;
            }

            public String getVideo_intro() {
                return video_intro;
            }

            public void setVideo_intro(String video_intro) {
                this.video_intro = video_intro;
            }

            public String getVideo_introduction() {
                return video_introduction;
            }

            public void setVideo_introduction(String video_introduction) {
                this.video_introduction = video_introduction;
            }

            public String getBig_ids() {
                return big_ids;
            }

            public void setBig_ids(String big_ids) {
                this.big_ids = big_ids;
            }

            public String getSmall_ids() {
                return small_ids;
            }

            public void setSmall_ids(String small_ids) {
                this.small_ids = small_ids;
            }

            public String getPage_views() {
                return page_views;
            }

            public void setPage_views(String page_views) {
                this.page_views = page_views;
            }

            public String getKctype() {
                return kctype;
            }

            public void setKctype(String kctype) {
                this.kctype = kctype;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getV_price() {
                return v_price;
            }

            public void setV_price(String v_price) {
                this.v_price = v_price;
            }

            public String getT_price() {
                return t_price;
            }

            public void setT_price(String t_price) {
                this.t_price = t_price;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public String getVirtual_sale_count() {
                return virtual_sale_count;
            }

            public void setVirtual_sale_count(String virtual_sale_count) {
                this.virtual_sale_count = virtual_sale_count;
            }

            public int getIs_tlimit() {
                return is_tlimit;
            }

            public void setIs_tlimit(int is_tlimit) {
                this.is_tlimit = is_tlimit;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getSmall_img_url() {
                return small_img_url;
            }

            public void setSmall_img_url(String small_img_url) {
                this.small_img_url = small_img_url;
            }

            public int getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(int isbuy) {
                this.isbuy = isbuy;
            }

            public int getJieNum() {
                return jieNum;
            }

            public void setJieNum(int jieNum) {
                this.jieNum = jieNum;
            }

            public int getJie_buy_count() {
                return jie_buy_count;
            }

            public void setJie_buy_count(int jie_buy_count) {
                this.jie_buy_count = jie_buy_count;
            }

            public int getCount_buy() {
                return count_buy;
            }

            public void setCount_buy(int count_buy) {
                this.count_buy = count_buy;
            }

            public List<OtherMessageBean> getOther_message() {
                return other_message;
            }

            public void setOther_message(List<OtherMessageBean> other_message) {
                this.other_message = other_message;
            }

            public List<String> getClass_course_tag() {
                return class_course_tag;
            }

            public void setClass_course_tag(List<String> class_course_tag) {
                this.class_course_tag = class_course_tag;
            }

            /**
             * One message in two lengths. The class holds both texts and never derives one from
             * the other.
             */
            public static class OtherMessageBean implements Serializable {

                private String normal;
                /**
                 * short is a Java keyword, so the field is named shortX and this annotation binds
                 * it to the JSON key "short". The field can be renamed safely while the annotation
                 * stays. Without the annotation, Gson would look for a "shortX" key and leave the
                 * field null.
                 */
                @SerializedName("short")
                private String shortX;

                public String getShortX() {
                    return shortX;
                }

                public void setShortX(String shortX) {
                    this.shortX = shortX;
                }

                public String getNormal() {
                    return normal;
                }

                public void setNormal(String normal) {
                    this.normal = normal;
                }
            }
        }

        /**
         * Every field here is a String, including sold_count and is_tlimit, which are ints
         * elsewhere. A JSON number read into one of these fields arrives as its text, so 12
         * becomes "12", and callers must parse it before doing arithmetic.
         */
        public static class RecommendVideosBean implements Serializable {

            private String video_title;
            private String sold_count;            //已售总数
            private String kctype;                  //课程类型
            private String is_tlimit;                //限时
            private String image;                  //图片
            private String v_price;
            private String t_price;
            private String desc;
            /**
             * The identifier key here is vid, while VideoBean and LastInfoBean use id and
             * video_id. Code linking a recommendation to a detail request must read this getter,
             * not getVideo_id.
             */
            private String vid;            //视频id

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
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

            public String getIs_tlimit() {
                return is_tlimit;
            }

            public void setIs_tlimit(String is_tlimit) {
                this.is_tlimit = is_tlimit;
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

            public String getT_price() {
                return t_price;
            }

            public void setT_price(String t_price) {
                this.t_price = t_price;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }
        }

        /**
         * One attachment as an id and display name, both text. Both are null if the element lacks
         * those keys.
         */
        public static class CoursePdfBean implements Serializable {

            private String attach_id;
            private String attach_name;

            public String getAttach_id() {
                return attach_id;
            }

            public void setAttach_id(String attach_id) {
                this.attach_id = attach_id;
            }

            public String getAttach_name() {
                return attach_name;
            }

            public void setAttach_name(String attach_name) {
                this.attach_name = attach_name;
            }
        }

        /**
         * One service note as a title and body text pair; neither is checked for emptiness.
         */
        public static class VideoServiceBean implements Serializable {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
