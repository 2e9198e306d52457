/*
 * Plain data holder: three string ids, a long time value, a video id and title, and two flags that
 * start false.
 */
package com.ixneren.dxkt.modules.player.domain;

public class ToPlayBean {

    private String kid;
    private String jid;
    private String zid;
    private long lastEndTime;
    private String videoId = "";//vid
    private String videoTitle = "";//视频名称

    private boolean isNeedCheckZeroBuy = false;//是否需要检查0元购买
    private boolean isContinue = false;
}
