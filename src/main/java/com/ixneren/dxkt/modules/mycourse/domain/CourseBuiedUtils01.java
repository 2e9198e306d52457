/*
 * Holds one purchased-course record. It stores display fields such as image URL, title, section
 * count and study hours, plus expiry data, price, learning-progress counts, a chapter list and the
 * last opened section. Every value is a string, counts and prices included, so callers must parse
 * them before doing arithmetic. The two inner classes are non-static, so creating one in code
 * needs an enclosing CourseBuiedUtils01 instance.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

import java.util.List;

/**
 * Plain data holder with no validation. Any field stays null until it is set.
 */
public class CourseBuiedUtils01 {




    /**
     * imgurl : 课程图片
     * jieNum : 28节课
     * video_title : MBA综合课程通关坚果教硬
     * duration_hours : 学习10小时
     * id : 课程集合id
     * kctype 课程类型
     */

    private String imgurl;
    private String jieNum;
    private String video_title;
    private String duration_hours;
    private String id;
    /**
     * video_id has a getter and setter but no entry in the comment block above. It is set by the
     * full constructor or by setVideo_id.
     */
    private String video_id;
    private String kctype;

    private String t_price;//原价
    private String expire_time;//到期时间
    private String expire_type;//是否是永久过期该值为forever
    /**
     * A second expiry string, kept apart from expire_time. Nothing in this class derives one from
     * the other or compares them.
     */
    private String my_expire_time;
    /**
     * Null until set, so code that walks the chapters must check for null first.
     */
    private List<ChapterInfos> chapters;
    /**
     * learned_count and total_count are both strings. A progress ratio needs both parsed, and the
     * caller must handle a total of "0".
     */
    private String learned_count;
    private String total_count;
    /**
     * Points at one section through OpenSection's chapter_order and order strings.
     */
    private OpenSection last_opened_section;
    /**
     * The full constructor leaves this field null. So are chapters, learned_count, total_count and
     * last_opened_section.
     */
    private String bought_jie_count;

    public String getT_price() {
        return t_price;
    }

    public void setT_price(String t_price) {
        this.t_price = t_price;
    }

    public String getBought_jie_count() {
        return bought_jie_count;
    }

    public void setBought_jie_count(String bought_jie_count) {
        this.bought_jie_count = bought_jie_count;
    }

    public OpenSection getLast_opened_section() {
        return last_opened_section;
    }

    public void setLast_opened_section(OpenSection last_opened_section) {
        this.last_opened_section = last_opened_section;
    }

    public String getLearned_count() {
        return learned_count;
    }

    public void setLearned_count(String learned_count) {
        this.learned_count = learned_count;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public List<ChapterInfos> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChapterInfos> chapters) {
        this.chapters = chapters;
    }

    /**
     * Non-static inner class for one chapter entry. It holds an id, a title, a position string and
     * the chapter's own learned and total counts, all as strings.
     */
    public class ChapterInfos {   // 学习节  view在第几章第几节  在zips 数组

        private String id;
        private String video_title;
        private String order;
        private String learned_count;
        private String total_count;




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

        public String getLearned_count() {
            return learned_count;
        }

        public void setLearned_count(String learned_count) {
            this.learned_count = learned_count;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }
    }

    /**
     * Non-static inner class describing the last section opened. It holds the section's chapter
     * position, id, title and position within that chapter, all as strings.
     */
    public class OpenSection{  // 显示课程简介时  在上面 章 节显示   在 last_opened_section 字段中


        /**
         * chapter_order : 3
         * id : 15359361312302166603
         * video_title : 1.1项目管理介绍
         * order : 6
         */

        private String chapter_order;   // 解析节所在章
        private String id;   // 节 id
        private String video_title;  // 节名称
        private String order;    // 视频节点在所在章位置

        public String getChapter_order() {
            return chapter_order;
        }

        public void setChapter_order(String chapter_order) {
            this.chapter_order = chapter_order;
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

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }


    public String getMy_expire_time() {
        return my_expire_time;
    }

    public void setMy_expire_time(String my_expire_time) {
        this.my_expire_time = my_expire_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getExpire_type() {
        return expire_type;
    }

    public void setExpire_type(String expire_type) {
        this.expire_type = expire_type;
    }

    /**
     * Leaves every field null, to be filled in through the setters.
     */
    public CourseBuiedUtils01(){}

    /**
     * Sets only the display, expiry, price and kind fields. Parameter order differs from field
     * order: video_id is fourth, kctype tenth and t_price last. All eleven parameters are strings,
     * so swapping two of them still compiles.
     */
    public CourseBuiedUtils01(String imgurl, String jieNum, String video_title, String video_id, String duration_hours, String id, String expire_type, String expire_time, String my_expire_time, String kctype, String t_price) {
        super();
        this.imgurl = imgurl;
        this.jieNum = jieNum;
        this.video_title = video_title;
        this.video_id = video_id;
        this.duration_hours = duration_hours;
        this.id = id;

        this.expire_type = expire_type;
        this.expire_time = expire_time;
        this.my_expire_time = my_expire_time;
        this.kctype = kctype;
        this.t_price = t_price;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getJieNum() {
        return jieNum;
    }

    public void setJieNum(String jieNum) {
        this.jieNum = jieNum;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDuration_hours() {
        return duration_hours;
    }

    public void setDuration_hours(String duration_hours) {
        this.duration_hours = duration_hours;
    }

    public String getKctype() {
        return kctype;
    }

    public void setKctype(String kctype) {
        this.kctype = kctype;
    }
}
