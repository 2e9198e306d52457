/*
 * Holds a three-level tree of mutable records. The top level has an int flag, a message string and
 * one DataBean. DataBean carries a single VideoBean, three lists of small records, and a sold
 * count, an expiry flag and an expiry time. Each class only holds fields: its getters return the
 * stored value or reference and its setters overwrite it, with no validation, conversion or
 * defaults beyond Java's own (0, false, null). Every class, nested ones included, implements
 * Serializable, so a populated tree can go through Java serialization as long as the List
 * instances and Object-typed values put into it are serializable too.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. A fresh instance has flag 0, msg null and data null, so a caller must
 * null-check getData() before reaching into DataBean. No serialVersionUID is declared, so Java
 * computes one from the class structure. Adding, removing or retyping a field changes that
 * computed value, and previously serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class BookOfflineCoursesBean implements Serializable {

    /**
     * Primitive int, so a flag that was never set and one explicitly set to 0 look the same:
     * getFlag() returns 0 in both cases.
     */
    private int flag;
    /**
     * Stored as given. Null stays null and an empty string stays empty; nothing here trims it or
     * checks it against flag.
     */
    private String msg;
    /**
     * The only link from the root to the nested records. It holds a single object, not a list, and
     * is null until setData is called.
     */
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

    /**
     * Returns the same DataBean reference held in the field, not a copy, so changes made through
     * the returned object show up when the root is read again.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without a root instance, as new
     * BookOfflineCoursesBean.DataBean(). Its reference fields all start null and its primitives
     * start at 0 and false. Nothing fills them in automatically.
     */
    public static class DataBean implements Serializable {

        private VideoBean video;
        /**
         * Kept as int here, while RecommendVideosBean keeps its own sold_count as a String.
         * Copying between them needs conversion: Integer.parseInt("120") gives 120, and
         * String.valueOf(120) goes back. parseInt throws NumberFormatException on null, on "" and
         * on "12.0".
         */
        private int sold_count;
        /**
         * Independent of expire_time below. Setting one never updates the other, and no code here
         * derives this boolean from the time string.
         */
        private boolean expire;
        private String expire_time;
        /**
         * Each of the three lists stays null until its setter runs; there is no empty-list
         * default. A for-each over getRecommend_videos() on a fresh DataBean throws
         * NullPointerException.
         */
        private List<RecommendVideosBean> recommend_videos;
        private List<CoursePdfBean> course_pdf;
        private List<VideoServiceBean> video_service;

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

        /**
         * Boolean getter with the "is" prefix, so JavaBeans introspection reports the property as
         * "expire". The snake_case getters yield property names such as "sold_count", because only
         * the first letter after "get" is lower-cased.
         */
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

        /**
         * Returns the stored list itself, not a copy. Adding to or removing from the returned list
         * changes this DataBean's contents directly.
         */
        public List<RecommendVideosBean> getRecommend_videos() {
            return recommend_videos;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * visible here. If the list or any element is not serializable, serializing the whole tree
         * throws NotSerializableException.
         */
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
         * Pair of strings, title and content, both null until set. Entries in video_service are
         * kept in the order of the list given to setVideo_service.
         */
        public static class VideoServiceBean  implements Serializable{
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

        /**
         * Both values are Strings, attach_id included. Compare ids with equals rather than ==: two
         * separately built "42" strings can be different objects, so == may return false for equal
         * text.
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
         * Every field here is a String, including sold_count and is_tlimit, which DataBean and
         * VideoBean hold as int. Moving a value across therefore needs parsing, for example
         * Integer.parseInt("1") for is_tlimit.
         */
        public static class RecommendVideosBean implements Serializable {

            private String sold_count;
            /**
             * A String here but an int in VideoBean. Comparing the two directly, as "1".equals(1),
             * is always false because the types differ; the string must be parsed first or the int
             * turned into text.
             */
            private String is_tlimit;
            /**
             * Price values are text, so arithmetic needs parsing first. new
             * BigDecimal("19.90").subtract(new BigDecimal("9.90")) gives 10.00 exactly, whereas
             * doubles may not represent such values exactly. new BigDecimal(null) throws
             * NullPointerException, so check unset prices first.
             */
            private String t_price;
            private String kctype;
            /**
             * Nothing in these classes ties vid to VideoBean's id or video_id fields; any matching
             * between them is up to the caller.
             */
            private String vid;
            private String video_title;
            private String image;
            private String v_price;
            /**
             * Separate from VideoBean's desc field. The two hold independent values, and setting
             * one leaves the other unchanged.
             */
            private String desc;

            public String getSold_count() {
                return sold_count;
            }

            public void setSold_count(String sold_count) {
                this.sold_count = sold_count;
            }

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

        /**
         * Flat record, mostly Strings. Eight fields are typed Object and three are int: is_tlimit,
         * isbuy and count_buy. Being a plain holder, it does no cross-field checks: a start time
         * after an end time, or a discount larger than a price, is stored as given.
         */
        public static class VideoBean implements Serializable {

            private String id;
            private String seo_title;
            private String seo_keywords;
            private String seo_description;
            /**
             * Declared as Object, so the bean places no limit on the runtime type stored. Callers
             * must test with instanceof before casting, or a mismatched cast throws
             * ClassCastException. The stored value must also be serializable for the enclosing
             * tree to serialize.
             */
            private Object video_cate_json;
            private Object video_cate_tag;
            /**
             * Plural-named values like this are held as one String. The bean does no splitting,
             * trimming or checking of their contents.
             */
            private String video_tag_ids;
            private String video_tag_names;
            private String class_id;
            private String kctype;
            private String pid;
            private String type;
            private String video_title;
            private Object video_title_short;
            private String uid;
            private String qiniu_key;
            private String video_address;
            private String video_id;
            /**
             * Held as text. Numeric use needs parsing: Long.parseLong("1048576") gives 1048576,
             * and parsing null or "" throws NumberFormatException.
             */
            private String filesize;
            private Object video_cccode;
            /**
             * Same rule as the other prices: text that must be parsed before any arithmetic, for
             * example with BigDecimal.
             */
            private String v_price;
            private String t_price;
            private String cover_id;
            private String cover_large_id;
            private String cover_big_id;
            private String cover_small_id;
            /**
             * Stored independently of v_price and t_price. No code here applies the discount to a
             * price.
             */
            private String discount;
            /**
             * int here, defaulting to 0 when never set, unlike the String form in
             * RecommendVideosBean.
             */
            private int is_tlimit;
            /**
             * Time values are plain Strings with no enforced format. Comparing them with compareTo
             * orders them as text, which matches time order only if every value uses the same
             * fixed-width layout.
             */
            private String starttime;
            private String endtime;
            private String video_category;
            private String category;
            private String subject;
            private String object_type;
            /**
             * Count fields are Strings, so adding them as-is concatenates: "3" + "4" gives "34",
             * not 7. Parse each with Integer.parseInt before summing.
             */
            private String del_video_sale_count;
            private String video_collect_count;
            private String video_comment_count;
            private String video_question_count;
            private String video_note_count;
            private String video_score;
            private String videofile_ids;
            /**
             * Like the other time strings, ctime and utime are stored verbatim with no parsing or
             * ordering check.
             */
            private String ctime;
            private String is_activity;
            private String utime;
            /**
             * Flag-like values kept as Strings. "1".equals(getIs_del()) is null-safe, while
             * getIs_del().equals("1") throws NullPointerException when the field was never set.
             */
            private String is_del;
            private String is_hide;
            private String is_original;
            private String icon_type;
            private Object video_intro;
            private String video_introduction;
            private String video_txt;
            private String listingtime;
            private String uctime;
            private String big_ids;
            private String middle_ids;
            private String small_ids;
            private String original_recommend;
            private String re_sort;
            private String be_sort;
            private String best_recommend;
            private String limit_discount;
            private String fullcategorypath;
            /**
             * Another count held as text; the same parsing rule applies before comparing or adding
             * it to other counts.
             */
            private String video_order_count;
            private String video_str_tag;
            private String video_tag_id;
            private String is_offical;
            private String teaching_ids;
            private String show_time;
            private String teacher_id;
            private String order;
            private String isfree;
            private String starlevel;
            private String duration;
            private String vcattype;
            /**
             * Typed Object, unlike live_url below, which is a String. Code that reads both cannot
             * treat them the same way without an instanceof check.
             */
            private Object url;
            private String desc;
            private String knowledges;
            private String is_vip;
            private String allow_download;
            private String is_commission;
            private String expire_type;
            /**
             * Separate from DataBean's expire_time. Both exist side by side and neither setter
             * updates the other.
             */
            private String expire_time;
            private String teach_material_file;
            private String cart_recmd_id;
            private String effective_time;
            private String live_platform;
            private Object live_room_id;
            /**
             * Time strings like the others here. No code checks that broadcast_endtime comes after
             * broadcast_time.
             */
            private String broadcast_time;
            private String broadcast_endtime;
            private String live_url;
            private Object live_playback_url;
            private String home_recommend;
            private String page_views;
            /**
             * Stored apart from page_views. Nothing here adds the two together; any total is the
             * caller's work after parsing both strings.
             */
            private String virtual_page_views;
            private String virtual_sale_count;
            private String img_keywords;
            private String class_evaluate_tag;
            private String class_two_money;
            private String s_starttime;
            private String s_endtime;
            /**
             * Text like the other prices; s_starttime and s_endtime above are not used to decide
             * when it applies.
             */
            private String s_price;
            private String sale_goods_id;
            private String imgurl;
            private String small_img_url;
            /**
             * int rather than boolean, so any value, not just 0 or 1, can be stored. An unset bean
             * returns 0.
             */
            private int isbuy;
            /**
             * int field whose maximum is 2147483647. setCount_buy accepts negative numbers as
             * well, since nothing checks the range.
             */
            private int count_buy;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSeo_title() {
                return seo_title;
            }

            public void setSeo_title(String seo_title) {
                this.seo_title = seo_title;
            }

            public String getSeo_keywords() {
                return seo_keywords;
            }

            public void setSeo_keywords(String seo_keywords) {
                this.seo_keywords = seo_keywords;
            }

            public String getSeo_description() {
                return seo_description;
            }

            public void setSeo_description(String seo_description) {
                this.seo_description = seo_description;
            }

            /**
             * Returns the stored Object as-is. A caller needing a specific type must check and
             * cast it.
             */
            public Object getVideo_cate_json() {
                return video_cate_json;
            }

            public void setVideo_cate_json(Object video_cate_json) {
                this.video_cate_json = video_cate_json;
            }

            public Object getVideo_cate_tag() {
                return video_cate_tag;
            }

            public void setVideo_cate_tag(Object video_cate_tag) {
                this.video_cate_tag = video_cate_tag;
            }

            public String getVideo_tag_ids() {
                return video_tag_ids;
            }

            public void setVideo_tag_ids(String video_tag_ids) {
                this.video_tag_ids = video_tag_ids;
            }

            public String getVideo_tag_names() {
                return video_tag_names;
            }

            public void setVideo_tag_names(String video_tag_names) {
                this.video_tag_names = video_tag_names;
            }

            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public String getKctype() {
                return kctype;
            }

            public void setKctype(String kctype) {
                this.kctype = kctype;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public Object getVideo_title_short() {
                return video_title_short;
            }

            public void setVideo_title_short(Object video_title_short) {
                this.video_title_short = video_title_short;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getQiniu_key() {
                return qiniu_key;
            }

            public void setQiniu_key(String qiniu_key) {
                this.qiniu_key = qiniu_key;
            }

            public String getVideo_address() {
                return video_address;
            }

            public void setVideo_address(String video_address) {
                this.video_address = video_address;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getFilesize() {
                return filesize;
            }

            public void setFilesize(String filesize) {
                this.filesize = filesize;
            }

            public Object getVideo_cccode() {
                return video_cccode;
            }

            public void setVideo_cccode(Object video_cccode) {
                this.video_cccode = video_cccode;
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

            public String getCover_id() {
                return cover_id;
            }

            public void setCover_id(String cover_id) {
                this.cover_id = cover_id;
            }

            public String getCover_large_id() {
                return cover_large_id;
            }

            public void setCover_large_id(String cover_large_id) {
                this.cover_large_id = cover_large_id;
            }

            public String getCover_big_id() {
                return cover_big_id;
            }

            public void setCover_big_id(String cover_big_id) {
                this.cover_big_id = cover_big_id;
            }

            public String getCover_small_id() {
                return cover_small_id;
            }

            public void setCover_small_id(String cover_small_id) {
                this.cover_small_id = cover_small_id;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            /**
             * Returns 0 when the field was never set, so an unset value and an explicit 0 cannot
             * be told apart.
             */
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

            public String getVideo_category() {
                return video_category;
            }

            public void setVideo_category(String video_category) {
                this.video_category = video_category;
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

            public String getObject_type() {
                return object_type;
            }

            public void setObject_type(String object_type) {
                this.object_type = object_type;
            }

            public String getDel_video_sale_count() {
                return del_video_sale_count;
            }

            public void setDel_video_sale_count(String del_video_sale_count) {
                this.del_video_sale_count = del_video_sale_count;
            }

            public String getVideo_collect_count() {
                return video_collect_count;
            }

            public void setVideo_collect_count(String video_collect_count) {
                this.video_collect_count = video_collect_count;
            }

            public String getVideo_comment_count() {
                return video_comment_count;
            }

            public void setVideo_comment_count(String video_comment_count) {
                this.video_comment_count = video_comment_count;
            }

            public String getVideo_question_count() {
                return video_question_count;
            }

            public void setVideo_question_count(String video_question_count) {
                this.video_question_count = video_question_count;
            }

            public String getVideo_note_count() {
                return video_note_count;
            }

            public void setVideo_note_count(String video_note_count) {
                this.video_note_count = video_note_count;
            }

            public String getVideo_score() {
                return video_score;
            }

            public void setVideo_score(String video_score) {
                this.video_score = video_score;
            }

            public String getVideofile_ids() {
                return videofile_ids;
            }

            public void setVideofile_ids(String videofile_ids) {
                this.videofile_ids = videofile_ids;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getIs_activity() {
                return is_activity;
            }

            public void setIs_activity(String is_activity) {
                this.is_activity = is_activity;
            }

            public String getUtime() {
                return utime;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }

            public String getIs_del() {
                return is_del;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public String getIs_hide() {
                return is_hide;
            }

            public void setIs_hide(String is_hide) {
                this.is_hide = is_hide;
            }

            public String getIs_original() {
                return is_original;
            }

            public void setIs_original(String is_original) {
                this.is_original = is_original;
            }

            public String getIcon_type() {
                return icon_type;
            }

            public void setIcon_type(String icon_type) {
                this.icon_type = icon_type;
            }

            public Object getVideo_intro() {
                return video_intro;
            }

            public void setVideo_intro(Object video_intro) {
                this.video_intro = video_intro;
            }

            public String getVideo_introduction() {
                return video_introduction;
            }

            public void setVideo_introduction(String video_introduction) {
                this.video_introduction = video_introduction;
            }

            public String getVideo_txt() {
                return video_txt;
            }

            public void setVideo_txt(String video_txt) {
                this.video_txt = video_txt;
            }

            public String getListingtime() {
                return listingtime;
            }

            public void setListingtime(String listingtime) {
                this.listingtime = listingtime;
            }

            public String getUctime() {
                return uctime;
            }

            public void setUctime(String uctime) {
                this.uctime = uctime;
            }

            public String getBig_ids() {
                return big_ids;
            }

            public void setBig_ids(String big_ids) {
                this.big_ids = big_ids;
            }

            public String getMiddle_ids() {
                return middle_ids;
            }

            public void setMiddle_ids(String middle_ids) {
                this.middle_ids = middle_ids;
            }

            public String getSmall_ids() {
                return small_ids;
            }

            public void setSmall_ids(String small_ids) {
                this.small_ids = small_ids;
            }

            public String getOriginal_recommend() {
                return original_recommend;
            }

            public void setOriginal_recommend(String original_recommend) {
                this.original_recommend = original_recommend;
            }

            public String getRe_sort() {
                return re_sort;
            }

            public void setRe_sort(String re_sort) {
                this.re_sort = re_sort;
            }

            public String getBe_sort() {
                return be_sort;
            }

            public void setBe_sort(String be_sort) {
                this.be_sort = be_sort;
            }

            public String getBest_recommend() {
                return best_recommend;
            }

            public void setBest_recommend(String best_recommend) {
                this.best_recommend = best_recommend;
            }

            public String getLimit_discount() {
                return limit_discount;
            }

            public void setLimit_discount(String limit_discount) {
                this.limit_discount = limit_discount;
            }

            public String getFullcategorypath() {
                return fullcategorypath;
            }

            public void setFullcategorypath(String fullcategorypath) {
                this.fullcategorypath = fullcategorypath;
            }

            public String getVideo_order_count() {
                return video_order_count;
            }

            public void setVideo_order_count(String video_order_count) {
                this.video_order_count = video_order_count;
            }

            public String getVideo_str_tag() {
                return video_str_tag;
            }

            public void setVideo_str_tag(String video_str_tag) {
                this.video_str_tag = video_str_tag;
            }

            public String getVideo_tag_id() {
                return video_tag_id;
            }

            public void setVideo_tag_id(String video_tag_id) {
                this.video_tag_id = video_tag_id;
            }

            public String getIs_offical() {
                return is_offical;
            }

            public void setIs_offical(String is_offical) {
                this.is_offical = is_offical;
            }

            public String getTeaching_ids() {
                return teaching_ids;
            }

            public void setTeaching_ids(String teaching_ids) {
                this.teaching_ids = teaching_ids;
            }

            public String getShow_time() {
                return show_time;
            }

            public void setShow_time(String show_time) {
                this.show_time = show_time;
            }

            public String getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(String teacher_id) {
                this.teacher_id = teacher_id;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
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

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getVcattype() {
                return vcattype;
            }

            public void setVcattype(String vcattype) {
                this.vcattype = vcattype;
            }

            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getKnowledges() {
                return knowledges;
            }

            public void setKnowledges(String knowledges) {
                this.knowledges = knowledges;
            }

            public String getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(String is_vip) {
                this.is_vip = is_vip;
            }

            public String getAllow_download() {
                return allow_download;
            }

            public void setAllow_download(String allow_download) {
                this.allow_download = allow_download;
            }

            public String getIs_commission() {
                return is_commission;
            }

            public void setIs_commission(String is_commission) {
                this.is_commission = is_commission;
            }

            public String getExpire_type() {
                return expire_type;
            }

            public void setExpire_type(String expire_type) {
                this.expire_type = expire_type;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public String getTeach_material_file() {
                return teach_material_file;
            }

            public void setTeach_material_file(String teach_material_file) {
                this.teach_material_file = teach_material_file;
            }

            public String getCart_recmd_id() {
                return cart_recmd_id;
            }

            public void setCart_recmd_id(String cart_recmd_id) {
                this.cart_recmd_id = cart_recmd_id;
            }

            public String getEffective_time() {
                return effective_time;
            }

            public void setEffective_time(String effective_time) {
                this.effective_time = effective_time;
            }

            public String getLive_platform() {
                return live_platform;
            }

            public void setLive_platform(String live_platform) {
                this.live_platform = live_platform;
            }

            /**
             * Returns Object, so two room ids compared with equals must also have the same runtime
             * type: Integer 5 does not equal the String "5".
             */
            public Object getLive_room_id() {
                return live_room_id;
            }

            public void setLive_room_id(Object live_room_id) {
                this.live_room_id = live_room_id;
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

            public String getLive_url() {
                return live_url;
            }

            public void setLive_url(String live_url) {
                this.live_url = live_url;
            }

            public Object getLive_playback_url() {
                return live_playback_url;
            }

            public void setLive_playback_url(Object live_playback_url) {
                this.live_playback_url = live_playback_url;
            }

            public String getHome_recommend() {
                return home_recommend;
            }

            public void setHome_recommend(String home_recommend) {
                this.home_recommend = home_recommend;
            }

            public String getPage_views() {
                return page_views;
            }

            public void setPage_views(String page_views) {
                this.page_views = page_views;
            }

            public String getVirtual_page_views() {
                return virtual_page_views;
            }

            public void setVirtual_page_views(String virtual_page_views) {
                this.virtual_page_views = virtual_page_views;
            }

            public String getVirtual_sale_count() {
                return virtual_sale_count;
            }

            public void setVirtual_sale_count(String virtual_sale_count) {
                this.virtual_sale_count = virtual_sale_count;
            }

            public String getImg_keywords() {
                return img_keywords;
            }

            public void setImg_keywords(String img_keywords) {
                this.img_keywords = img_keywords;
            }

            public String getClass_evaluate_tag() {
                return class_evaluate_tag;
            }

            public void setClass_evaluate_tag(String class_evaluate_tag) {
                this.class_evaluate_tag = class_evaluate_tag;
            }

            public String getClass_two_money() {
                return class_two_money;
            }

            public void setClass_two_money(String class_two_money) {
                this.class_two_money = class_two_money;
            }

            public String getS_starttime() {
                return s_starttime;
            }

            public void setS_starttime(String s_starttime) {
                this.s_starttime = s_starttime;
            }

            public String getS_endtime() {
                return s_endtime;
            }

            public void setS_endtime(String s_endtime) {
                this.s_endtime = s_endtime;
            }

            public String getS_price() {
                return s_price;
            }

            public void setS_price(String s_price) {
                this.s_price = s_price;
            }

            public String getSale_goods_id() {
                return sale_goods_id;
            }

            public void setSale_goods_id(String sale_goods_id) {
                this.sale_goods_id = sale_goods_id;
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

            /**
             * Returns the raw int with no interpretation. The bean itself never sets or changes
             * this value apart from through setIsbuy.
             */
            public int getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(int isbuy) {
                this.isbuy = isbuy;
            }

            public int getCount_buy() {
                return count_buy;
            }

            public void setCount_buy(int count_buy) {
                this.count_buy = count_buy;
            }
        }
    }
}
