/*
 * Describes a request to play one video. It carries the video's id and title, the
 * isNeedCheckZeroBuy flag, a flag for resuming from the last watched point, three ids named jid,
 * zid and kid, and the last end position. Every field has a setter, so anyone holding the event
 * can change it before acting on it.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

public class PlayVideoEvent {
    /**
     * The only constructor overwrites these "" and false defaults, so a null argument still leaves
     * a null field.
     */
    private String videoId = "";
    private String videoTitle = "";
    private boolean isNeedCheckZeroBuy = false;
    private boolean isContinue = false; // 是否从最后一次观看记录处播放
    private String jid;
    private String zid;
    private String kid;
    /**
     * A primitive long, so it is never null. Its unit is not fixed in this class.
     */
    private long lastEndTime;

    /**
     * Arguments are positional, and jid, zid and kid are three strings in a row, so swapping them
     * still compiles.
     */
    public PlayVideoEvent(String videoId, String videoTitle, boolean isNeedCheckZeroBuy, boolean isContinue, String jid, String zid, String kid, long lastEndTime) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.isNeedCheckZeroBuy = isNeedCheckZeroBuy;
        this.isContinue = isContinue;
        this.jid = jid;
        this.zid = zid;
        this.kid = kid;
        this.lastEndTime = lastEndTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public boolean isNeedCheckZeroBuy() {
        return isNeedCheckZeroBuy;
    }

    public void setNeedCheckZeroBuy(boolean needCheckZeroBuy) {
        isNeedCheckZeroBuy = needCheckZeroBuy;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }


    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public long getLastEndTime() {
        return lastEndTime;
    }

    public void setLastEndTime(long lastEndTime) {
        this.lastEndTime = lastEndTime;
    }
}
