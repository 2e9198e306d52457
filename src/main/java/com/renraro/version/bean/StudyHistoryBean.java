/*
 * Study history entry: record id, kid and jid, course title, image, type, study time, expiry time,
 * lesson title and video id, all strings with one getter and setter each.
 */
package com.renraro.version.bean;

public class StudyHistoryBean {

    /**
     * Three ids are kept apart: id for this record, plus kid and jid as given by the caller; none
     * is derived from another.
     */
    private String id;
    /**
     * kid and jid are strings here, while StudyTimeBean holds kid and jid as int, so moving values
     * between the two needs parsing or formatting.
     */
    private String kid;
    private String jid;
    private String video_title;
    private String imgURL;
    private String kctype;
    /**
     * Study time and expiry are raw strings; no format is enforced.
     */
    private String studytime;
    private String expire_time;
    private String jie_title;
    /**
     * video_id is independent of jid, and setting one does not change the other.
     */
    private String video_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setStudytime(String studytime) {
        this.studytime = studytime;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setKctype(String kctype) {
        this.kctype = kctype;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setJie_title(String jie_title) {
        this.jie_title = jie_title;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getId() {
        return id;
    }

    public String getKid() {
        return kid;
    }

    public String getJid() {
        return jid;
    }

    public String getStudytime() {
        return studytime;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getKctype() {
        return kctype;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getJie_title() {
        return jie_title;
    }

    public String getVideo_id() {
        return video_id;
    }
}
