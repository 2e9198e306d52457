/*
 * Holds the id of the video that just finished playing. The id is set once by the constructor and
 * read through getLastVideoId.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

/**
 * 视频播放结束事件
 */

public class VideoPlayingCompleteEvent {
    String lastVideoId;

    public VideoPlayingCompleteEvent(String lastVideoId){
        this.lastVideoId = lastVideoId;
    }

    public String getLastVideoId() {
        return lastVideoId;
    }
}
