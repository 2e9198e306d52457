/*
 * Carries a video id and a whole-number seconds count. The fields are package-private, are set
 * once by the constructor and have no setters.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

public class PlayAfterSecondsEvent {
    String videoId;
    int seconds;
    public String getVideoId() {
        return videoId;
    }

    public int getSeconds() {
        return seconds;
    }

    public PlayAfterSecondsEvent(String videoId, int seconds) {
        this.videoId = videoId;
        this.seconds = seconds;
    }
}
