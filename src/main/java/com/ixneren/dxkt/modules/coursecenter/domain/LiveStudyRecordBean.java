/*
 * Holds one live viewing record with the same layout as CourseStudyRecordBean plus number and
 * vod_id, but here zid, kid and jid are Strings rather than ints. Copying between the two record
 * types therefore needs String.valueOf or Integer.parseInt for those ids. Records are built by the
 * full constructor or by setters after the empty one.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

public class LiveStudyRecordBean {
    Long id;
    String number;//直播观看人数
    String vod_id ;//直播课程 id
    String studytime ; //视频学习的日期 2017-07-11格式
    String zid ;   //直播点播课程小类
    /**
     * Both positions are text, so a span needs parsing: "30" and "90" give 60 after
     * Integer.parseInt and subtraction, and null makes parseInt throw NumberFormatException.
     */
    String video_from; //从第几秒开始观看
    String video_to;//看到第几秒结束
    String endtime;//视频学习截至时间 时分秒
    String kid ;//直播点播课程id
    String jid ; //课节id
    boolean isupload ; //是否已上传服务器   false 未上传  true 已上传

    /**
     * Nine consecutive parameters after id are Strings, so passing any two in swapped order
     * compiles without error and silently stores wrong values.
     */
    public LiveStudyRecordBean(Long id, String number, String vod_id, String studytime, String zid, String video_from, String video_to, String endtime, String kid, String jid, boolean isupload) {
        this.id = id;
        this.number = number;
        this.vod_id = vod_id;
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
     * Leaves id and every String null and isupload false, so a fresh record starts in the
     * not-uploaded state.
     */
    public LiveStudyRecordBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVod_id() {
        return vod_id;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public String getStudytime() {
        return studytime;
    }

    public void setStudytime(String studytime) {
        this.studytime = studytime;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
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

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * Returns a primitive boolean, so the value is never null. The accessor is named getIsupload
     * rather than isIsupload.
     */
    public boolean getIsupload() {
        return isupload;
    }

    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
    }

}
