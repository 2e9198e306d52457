/*
 * Stores one viewing record as plain fields. It is built either all at once by the nine-argument
 * constructor, or empty and then filled through setters. The isupload flag lets callers tell
 * records still to be sent from those already sent.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

/**
 * The fields have no access modifier, so code in the same package can read and write them
 * directly, bypassing the setters.
 */
public class CourseStudyRecordBean {
    /**
     * id is a boxed Long, so it can be null, as it is after the no-argument constructor, unlike
     * the int ids zid, kid and jid, which default to 0.
     */
    Long id;
    String studytime ; //视频学习的日期 2017-07-11格式
    int zid ;   //视频小类
    /**
     * video_from and video_to are Strings, so a watched span needs parsing: "5" and "12" give 7
     * after Integer.parseInt and subtraction, while null throws NumberFormatException.
     */
    String video_from; //从第几分钟开始观看
    String video_to;//看到第几分钟
    String endtime;//视频学习截至时间 时分秒
    int kid ;//直播点播课程id
    int jid ; //课节id
    boolean isupload ; //是否已上传服务器   false 未上传  true 已上传

    /**
     * Parameters are assigned one to one. Callers must pass them in declaration order, since
     * studytime, video_from, video_to and endtime are all Strings and a swap still compiles.
     */
    public CourseStudyRecordBean(Long id, String studytime, int zid, String video_from, String video_to, String endtime, int kid, int jid, boolean isupload) {
        this.id = id;
        this.studytime = studytime;
        this.zid = zid;
        this.video_from = video_from;
        this.video_to = video_to;
        this.endtime = endtime;
        this.kid = kid;
        this.jid = jid;
        this.isupload = isupload;
    }

    /**
     * Leaves id and the Strings null, the ints 0 and isupload false, so a fresh record starts in
     * the not-uploaded state.
     */
    public CourseStudyRecordBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStudytime() {
        return studytime;
    }

    public void setStudytime(String studytime) {
        this.studytime = studytime;
    }

    public int getZid() {
        return zid;
    }

    public void setZid(int zid) {
        this.zid = zid;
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

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getKid() {
        return kid;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public int getJid() {
        return jid;
    }

    public void setJid(int jid) {
        this.jid = jid;
    }

    public boolean getIsupload() {
        return isupload;
    }

    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
    }
}
