/*
 * Carries a purchase flag, the live broadcast's start and end times as strings, and a live stream
 * URL from the sender to an event-bus subscriber. All values come from the constructor. The fields
 * are public and not final, so code can still reassign them directly, past the getters.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

public class SendLiveMessageEventBus {
    /**
     * is_buy is an int, not a boolean; this class does not define which values mean bought.
     */
    public int is_buy;
    public String broadcast_endtime;
    public String broadcast_time;
    public String live_url;

    public SendLiveMessageEventBus(int is_buy, String broadcast_endtime, String broadcast_time, String live_url) {
        this.is_buy = is_buy;
        this.broadcast_endtime = broadcast_endtime;
        this.broadcast_time = broadcast_time;
        this.live_url = live_url;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public String getBroadcast_endtime() {
        return broadcast_endtime;
    }

    public String getBroadcast_time() {
        return broadcast_time;
    }

    public String getLive_url() {
        return live_url;
    }


}
