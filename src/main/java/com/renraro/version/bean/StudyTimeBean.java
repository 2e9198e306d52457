/*
 * Study time report holding int ids zid, kid and jid, from and to video positions, an end time, a
 * type and a study time string.
 */
package com.renraro.version.bean;

public class StudyTimeBean {

    /**
     * Int ids default to 0 until set.
     */
    private int zid;
    /**
     * Start and end positions are strings with no check that video_from comes before video_to.
     */
    private String video_from;
    private String video_to;
    private String endtime;
    private String type;

    private int kid;
    private int jid;
    private String studytime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStudytime(String studytime) {
        this.studytime = studytime;
    }

    public String getStudytime() {
        return studytime;
    }


    public void setZid(int zid) {
        this.zid = zid;
    }

    public int getZid() {
        return zid;
    }

    /**
     * Accessors for video_from and video_to use camel case names such as setVideoFrom and
     * getVideoTo rather than the field names.
     */
    public void setVideoFrom(String video_from) {
        this.video_from = video_from;
    }

    public String getVideoFrom() {
        return video_from;
    }

    public void setVideoTo(String video_to) {
        this.video_to = video_to;
    }

    public String getVideoTo() {
        return video_to;
    }


    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public int getKid() {
        return kid;
    }

    public void setJid(int jid) {
        this.jid = jid;
    }

    public int getJid() {
        return jid;
    }
}
