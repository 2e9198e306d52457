/*
 * Bundles details about one playable item: an identifier string for the current child item, title,
 * duration, a purchase flag, a watch-button state and a video id. Every field is public and
 * non-final, so any holder can change them despite the getters.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

public class EventSendInfoToDetailHead {


    // 传递 当前子控件 ，视频名称，视频时长
    public String  group_child;
    public String  title;
    public String duration;
    /**
     * A plain int, so it is never null. The values it takes are not defined in this class.
     */
    public  int isbuy;
    public String watchButtonState;
    public String vid;

    public EventSendInfoToDetailHead(String group_child,String title,String duration,int isbuy,String watchButtonState,String vid){
        this.group_child = group_child;
        this.title = title;
        this.duration = duration;
        this.isbuy= isbuy;
        this.watchButtonState= watchButtonState;
        this.vid = vid;
    }

    public String getGroup_child() {
        return group_child;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public String getVid() {
        return vid;
    }
    public String getWatchButtonState() {
        return watchButtonState;
    }
}
