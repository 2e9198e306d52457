/*
 * Holds one live-class replay entry: the replay URL and video id, the live session, room and SDK
 * ids, and the chapter and section ids, titles and order strings. It also holds a local save path,
 * an expiry string and a purchase flag. It is a mutable bean with package-private fields, so
 * classes in the same package can read or write them without the accessors. Two constructors take
 * every value, one with the Long id and one without. A no-argument constructor leaves everything
 * null or 0 for setter-based filling.
 */
package com.ixneren.dxkt.modules.download.domain;

public class DownloadLivebackBean {
    /**
     * Boxed Long, so it stays null when built through the first or the no-argument constructor;
     * code unboxing it to a long must check for null first or it throws NullPointerException.
     */
    Long id;
    /**
     * 回放视频的url
     */
    String liveback_url;
    /**
     * 回放的vid
     */
    String vod_id;
    /**
     * 直播的title
     */
    String live_title;
    /**
     * 直播的id
     */
    String live_id;
    /**
     * 小节的id
     */
    String section_id;
    /**
     * 章节的id
     */
    String chapter_id;
    /**
     * 小节的title
     */
    String section_title;
    /**
     * 章节的title
     */
    String chapter_title;
    /**
     * 章节的序号
     */
    String chapter_order;
    /**
     * 小节的序号
     */
    String section_order;
    /**
     * 直播间的id
     */
    String live_room_id;
    /**
     * 直播时的sdk_id
     */
    String live_sdk_id;

    /**
     * 直播回放本地保存的路径
     */
    String localPath;
    /**
     * Kept as an unparsed string; this class never reads, converts or validates it.
     */
    String expire_time;
    /**
     * Stored as given with no range check; 0 when the no-argument constructor is used.
     */
    int isBuy;        //是否购买

    /**
     * Assigns fields in a different order from its parameter list, with vod_id stored near the
     * end, but each parameter reaches the field of the same name; id is not taken and stays null.
     */
    public DownloadLivebackBean(String liveback_url, String vod_id, String live_title, String live_id, String section_id, String chapter_id, String section_title, String chapter_title, String chapter_order, String section_order, String live_room_id, String live_sdk_id, String localPath, String expire_time, int isBuy) {
        this.liveback_url = liveback_url;
        this.live_title = live_title;
        this.live_id = live_id;
        this.section_id = section_id;
        this.chapter_id = chapter_id;
        this.section_title = section_title;
        this.chapter_title = chapter_title;
        this.chapter_order = chapter_order;
        this.section_order = section_order;
        this.live_room_id = live_room_id;
        this.live_sdk_id = live_sdk_id;
        this.vod_id = vod_id;
        this.localPath = localPath;
        this.expire_time = expire_time;
        this.isBuy = isBuy;
    }

    /**
     * Matches the constructor above but also takes the id as its first argument, making sixteen
     * parameters.
     */
    public DownloadLivebackBean(Long id, String liveback_url, String vod_id, String live_title, String live_id, String section_id, String chapter_id, String section_title, String chapter_title, String chapter_order, String section_order, String live_room_id, String live_sdk_id, String localPath, String expire_time, int isBuy) {
        this.id = id;
        this.liveback_url = liveback_url;
        this.vod_id = vod_id;
        this.live_title = live_title;
        this.live_id = live_id;
        this.section_id = section_id;
        this.chapter_id = chapter_id;
        this.section_title = section_title;
        this.chapter_title = chapter_title;
        this.chapter_order = chapter_order;
        this.section_order = section_order;
        this.live_room_id = live_room_id;
        this.live_sdk_id = live_sdk_id;
        this.localPath = localPath;
        this.expire_time = expire_time;
        this.isBuy = isBuy;
    }

    /**
     * Leaves every reference field null and isBuy at 0, so each value must come from a setter.
     */
    public DownloadLivebackBean() {
    }

    /**
     * May return null; see the id field.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLiveback_url() {
        return liveback_url;
    }

    public void setLiveback_url(String liveback_url) {
        this.liveback_url = liveback_url;
    }

    public String getVod_id() {
        return vod_id;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSection_title() {
        return section_title;
    }

    public void setSection_title(String section_title) {
        this.section_title = section_title;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    /**
     * Returned as a string, so a caller sorting by it with String comparison places "10" before
     * "9".
     */
    public String getChapter_order() {
        return chapter_order;
    }

    public void setChapter_order(String chapter_order) {
        this.chapter_order = chapter_order;
    }

    /**
     * Like chapter_order, this is text, and numeric ordering needs a conversion by the caller.
     */
    public String getSection_order() {
        return section_order;
    }

    public void setSection_order(String section_order) {
        this.section_order = section_order;
    }

    public String getLive_room_id() {
        return live_room_id;
    }

    public void setLive_room_id(String live_room_id) {
        this.live_room_id = live_room_id;
    }

    public String getLive_sdk_id() {
        return live_sdk_id;
    }

    public void setLive_sdk_id(String live_sdk_id) {
        this.live_sdk_id = live_sdk_id;
    }

    /**
     * Returns the path exactly as stored; nothing here checks that a file exists there.
     */
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getExpire_time() {
        return expire_time;
    }

    /**
     * Stores the string without parsing, so any format the caller uses is kept as is.
     */
    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getIsBuy() {
        return isBuy;
    }

    /**
     * Accepts any int, including negatives, with no check.
     */
    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }
}
