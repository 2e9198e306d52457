/*
 * Record of a recently studied course: course id, image, course and lesson titles, duration,
 * lesson number and a float progress value, all set and read through plain accessors.
 */
package com.renraro.version.bean;

public class RecentRecord {
    private String id;
    private String imgUrl;
    private String video_title;
    private String jie_title;
    private String duration;
    /**
     * Lesson number and progress are primitives, reading 0 and 0.0f before their setters run.
     */
    private int jie_num;
    /**
     * Progress is stored as given with no range check, so whether it is a fraction or a percentage
     * depends on what the caller passes.
     */
    private float progress;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public void setJie_title(String jie_title) {
        this.jie_title = jie_title;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setJie_num(int jie_num) {
        this.jie_num = jie_num;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getJie_title() {
        return jie_title;
    }

    public String getDuration() {
        return duration;
    }

    public int getJie_num() {
        return jie_num;
    }

    public float getProgress() {
        return progress;
    }
}
