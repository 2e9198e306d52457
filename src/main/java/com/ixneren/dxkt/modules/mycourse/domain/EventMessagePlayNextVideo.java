/*
 * Immutable message holding one string, set in the constructor and read through getMsg.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

public class EventMessagePlayNextVideo {

    public EventMessagePlayNextVideo(String msg){
        this.mMsg = msg;
    }
    private String mMsg;

    public String getMsg() {
        return mMsg;
    }
}
