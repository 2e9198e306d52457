/*
 * Holds one collected-lesson record as plain strings: record id, course id, lesson id, title,
 * duration, expiry time and study progress, each with a getter and setter and no validation.
 */
package com.renraro.version.bean;

//收藏

public class ColDetailBean {

    /**
     * Id of this record itself, separate from item_id (course) and video_id (lesson).
     */
    private String id;
    private String item_id;//课程id
    private String video_title;
    private String video_id;//小节id
    private String duration;
    /**
     * Expiry time and study_time_to are unparsed strings in whatever format the caller stores, and
     * both stay null until set.
     */
    private String expire_time;
    private String study_time_to;

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setStudy_time_to(String study_time_to) {
        this.study_time_to = study_time_to;
    }

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getStudy_time_to() {
        return study_time_to;
    }
}
