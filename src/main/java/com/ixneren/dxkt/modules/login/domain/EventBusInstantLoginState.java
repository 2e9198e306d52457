/*
 * Holds one message string, set by the constructor and only read afterwards.
 */
package com.ixneren.dxkt.modules.login.domain;

public class EventBusInstantLoginState {
    private String mMsg;

    public EventBusInstantLoginState(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
