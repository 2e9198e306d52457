/*
 * Describes which video to play, using course, chapter and section ids, titles and numbers, a long
 * videoto value and two flags. It implements Serializable, so a whole instance can be put into a
 * Bundle or Intent extra and read back. The three constructors fill different subsets of fields,
 * and the setters fill the rest. A field that no constructor or setter sets keeps its Java
 * default: null, 0 or false.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import java.io.Serializable;

public class PlayVideoBean implements Serializable {


    private String kid;
    private String sectionId;
    private long videoto;

    /**
     * Only kid and sectionId are set here; videoto stays 0, both flags stay false, and the other
     * ids and titles stay null.
     */
    public PlayVideoBean(String kid, String sectionId) {
        this.kid = kid;
        this.sectionId = sectionId;
    }

    /**
     * Same as the two-argument form, but also sets videoto.
     */
    public PlayVideoBean(String kid, String sectionId, long videoto) {
        this.kid = kid;
        this.sectionId = sectionId;
        this.videoto = videoto;
    }

    /**
     * The argument order is not the field order: sectionId comes after chapterNum and just before
     * chapterId, and videoto comes next to last. Positional callers must follow this order
     * exactly, because many of the arguments share the type String or int.
     */
    public PlayVideoBean(boolean isFromDown, String kid, String videoId, String sectionTitle, int sectionNum, int chapterNum, String sectionId, String chapterId, long videoto, boolean isNeedCheckZeroBuy) {
        this.isFromDown = isFromDown;
        this.kid = kid;
        this.videoId = videoId;
        this.sectionTitle = sectionTitle;
        this.sectionNum = sectionNum;
        this.chapterNum = chapterNum;
        this.sectionId = sectionId;
        this.chapterId = chapterId;
        this.videoto = videoto;
        this.isNeedCheckZeroBuy = isNeedCheckZeroBuy;
    }

    /**
     * The no-argument form leaves every field at its default, for callers that fill the bean only
     * through setters.
     */
    public PlayVideoBean() {
    }

    public boolean isNeedCheckZeroBuy() {
        return isNeedCheckZeroBuy;
    }

    public void setNeedCheckZeroBuy(boolean needCheckZeroBuy) {
        isNeedCheckZeroBuy = needCheckZeroBuy;
    }

    public long getVideoto() {
        return videoto;
    }

    public void setVideoto(long videoto) {
        this.videoto = videoto;
    }

    public boolean isFromDown() {
        return isFromDown;
    }

    public void setFromDown(boolean fromDown) {
        isFromDown = fromDown;
    }

    private boolean isFromDown;//是否从下载跳转过来的 点击我的下载中的视频跳转用

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Declaring these fields below the methods does not matter in Java; the constructors and
     * accessors above can still use them.
     */
    private String videoId;
    private String sectionTitle;
    private boolean isNeedCheckZeroBuy;//是否检测零元购
    private int sectionNum;
    private int chapterNum;
    private String chapterId;
}
