/*
 * Holds one downloadable video lesson as a mutable, serializable record: lesson and course
 * identifiers and titles, a progress count, a numeric status, start and end values, and
 * playback-time strings. Four constructors serve different callers. The two shortest set the video
 * id, title, status, creation time, definition and start/end. The two longest fill the course and
 * playback fields, with the widest delegating to the eighteen-argument one and then adding the
 * values it lacks. Fields no constructor receives, namely id, size, downloadUrl and
 * currentPosition, keep their Java defaults until their setters run, while getStatusInfo, equals
 * and hashCode read the status and identity fields.
 */
package com.ixneren.dxkt.modules.download.domain;

import java.io.Serializable;
import java.util.Date;

public class DownloadInfo implements Serializable {
    /**
     * Stays 0 until setId is called, because no constructor assigns it, yet it still takes part in
     * equals and hashCode.
     */
    private int id;

    private String videoId;

    /**
     * title为视频名称指的是从网络请求来的名称
     */
    private String title;

    /**
     * Set to -1 by the first and third constructors; the second and fourth overwrite it with the
     * value they are given after chaining.
     */
    private int definition;


    private int progress;


    /**
     * Only the first two constructors set start and end; the others leave both at 0 until setStart
     * or setEnd is called.
     */
    private long start;

    private long end;

    private long currentPosition;

    /**
     * 当前下载状态
     */
    private int status;


    /**
     * Left null by the third constructor; when present it is compared in equals and mixed into
     * hashCode.
     */
    private Date createTime;

    private String downloadUrl;

    private long size;

    private String jie_data;
    private String user;

    private String xuhao;

    private String video_title;

    /**
     * 总的时长
     */
    private String courseduration;

    /**
     *  已播放时长
     */
    private String courseTime;

    private String vid;

    /**
     * Null until the fourth constructor or setProgressText supplies it, or until getProgressText
     * replaces null with a placeholder.
     */
    private String progressText;

    /**
     * 当前课自己的时长
     */
    private String duration;

    private int is_play;


    private String imageurl;

    private String coursetitle;

    private String isfree;


    private String hasExercises;
    private String zhangid;
    private String jieid;
    private int is_favor;

    /**
     * Sets definition to -1, and leaves every course and playback field null or 0.
     */
    public DownloadInfo(String videoId, String title, int status, long start, long end, Date createdtime) {
        super();
        this.videoId = videoId;
        this.title = title;
        this.status = status;
        this.createTime = createdtime;
        this.definition = -1;
        this.start = start;
        this.end = end;
    }


    /**
     * Delegates to the six-argument constructor, then replaces its -1 definition with the one
     * given.
     */
    public DownloadInfo(String videoId, String title, int status, long start, long end, Date createTime, int definition) {
        this(videoId, title, status, start, end, createTime);
        this.definition = definition;
    }

    /**
     * Fills the course and playback fields but leaves createTime, progressText, user, isfree,
     * start and end unset, and sets definition to -1.
     */
    public DownloadInfo(String jie_data, String xuhao, String hasExercises, String zhangid, String jieid, String imageurl, String coursetitle,
                        String videoId, String title, String video_title, int progress, String vid, String courseduration,
                        String duration, int status, int is_play,String courseTime,int is_favor) {
        super();
        this.jie_data = jie_data;
        this.xuhao = xuhao;
        this.hasExercises = hasExercises;
        this.zhangid = zhangid;
        this.jieid = jieid;
        this.imageurl = imageurl;
        this.coursetitle = coursetitle;
        this.videoId = videoId;
        this.title = title;
        this.video_title=video_title;
        this.progress = progress;
        this.definition = -1;
        this.vid = vid;
        this.courseduration = courseduration;
        this.duration = duration;
        this.status = status;
        this.is_play=is_play;
        this.courseTime=courseTime;
        this.is_favor=is_favor;
    }


    /**
     * The parameter order differs from the chained call: isfree comes first, and video_title
     * follows createdtime. Callers must match this signature rather than the third constructor's.
     */
    public DownloadInfo(String isfree,String jie_data,String user,String xuhao,  String hasExercises, String zhangid, String jieid, String imageurl, String coursetitle, String videoId, String title, int progress,  String progressText, int status, Date createdtime,String video_title,int definition,
                        String courseTime,String vid, String courseduration,String duration,int is_play,int is_favor){
        // Chaining runs first, so the -1 definition it sets is overwritten on the next line; the
        // five values the third constructor does not accept are assigned afterwards.
        this(jie_data,xuhao, hasExercises, zhangid,jieid,imageurl,coursetitle,videoId,title,video_title,
                progress,vid,courseduration,duration,status,is_play,courseTime,is_favor);
        this.definition = definition;
        this.isfree=isfree;
        this.user=user;
        this.progressText = progressText;
        this.createTime = createdtime;

    }

    public int getIs_favor() {
        return is_favor;
    }

    public void setIs_favor(int is_favor) {
        this.is_favor = is_favor;
    }

    public String getHasExercises() {
        return hasExercises;
    }

    public void setHasExercises(String hasExercises) {
        this.hasExercises = hasExercises;
    }

    public String getZhangid() {
        return zhangid;
    }

    public void setZhangid(String zhangid) {
        this.zhangid = zhangid;
    }

    public String getJieid() {
        return jieid;
    }

    public void setJieid(String jieid) {
        this.jieid = jieid;
    }

    public int getIs_play() {
        return is_play;
    }

    public void setIs_play(int is_play) {
        this.is_play = is_play;
    }

    public String getCourseduration() {
        return courseduration;
    }

    public void setCourseduration(String courseduration) {
        this.courseduration = courseduration;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getCoursetitle() {
        return coursetitle;
    }

    public void setCoursetitle(String coursetitle) {
        this.coursetitle = coursetitle;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public String getJie_data() {
        return jie_data;
    }

    public void setJie_data(String jie_data) {
        this.jie_data = jie_data;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getXuhao() {
        return xuhao;
    }

    public void setXuhao(String xuhao) {
        this.xuhao = xuhao;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Replaces a null text with "0M / 0M" and stores it, so this getter writes the field. Example:
     * two copies both holding null are equal, but once this getter runs on one of them equals
     * returns false, because equals reads the field directly.
     */
    public String getProgressText() {
        if (progressText == null) {
            progressText = "0M / 0M";
        }
        return progressText;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    /**
     * Maps 100 to waiting, 200 to downloading, 300 to paused and 400 to downloaded. Every other
     * code, for example 0 or 500, yields the failed-download label.
     */
    public String getStatusInfo() {
        switch (status) {
            case 200:
                return "下载中";
            case 300:
                return "暂停中";
            case 400:
                return "已下载";
            case 100:
                return "等待中";
            default:
                return "下载失败";
        }
    }

    /**
     * Requires exactly the same class. It then compares id, progress, status and definition, and
     * null-safely compares videoId, title, video_title, progressText and createTime. All other
     * fields are ignored, so two records that differ only in courseTime or size are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o == null || o.getClass() != this.getClass())
            return false;
        DownloadInfo e = (DownloadInfo) o;
        return (id == e.id && progress == e.progress && status == e.status && definition == e.definition)
                && (videoId == e.videoId || (videoId != null && videoId.equals(e.videoId)))
                && (title == e.title || (title != null && title.equals(e.title)))
                &&(video_title == e.video_title || (video_title != null && video_title.equals(e.video_title)))
                && (progressText == e.progressText || (progressText != null && progressText.equals(e.progressText)))
                && (createTime == e.createTime || (createTime != null && createTime
                .equals(e.createTime)));
    }

    /**
     * Mixes the four int fields and four of the five reference fields used by equals, leaving out
     * videoId. Every input is also checked by equals, so equal objects still hash alike. Starting
     * from 7, an id of 2 gives 31*7+2 = 219 before progress is folded in. Because progress and
     * status feed the hash, an instance used as a hash key must be removed before they change.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + id;
        result = 31 * result + progress;
        result = 31 * result + status;
        result = 31 * result + definition;
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (video_title == null ? 0 : video_title.hashCode());
        result = 31 * result + (progressText == null ? 0 : progressText.hashCode());
        result = 31 * result + (createTime == null ? 0 : createTime.hashCode());
        return result;
    }

    public long getStart() {
        return start;
    }

    /**
     * Returns this, unlike the other setters, so calls can be chained as in
     * info.setStart(0).setEnd(1024).
     */
    public DownloadInfo setStart(long start) {
        this.start = start;
        return this;
    }

    public long getEnd() {
        return end;
    }

    /**
     * Chains like setStart; nothing here checks that end is not below start.
     */
    public DownloadInfo setEnd(long end) {
        this.end = end;
        return this;
    }
}
