/*
 * Holds one message string, fixed at construction; there is no setter, only a getter.
 */
package com.ixneren.dxkt.modules.login.domain;

public class EventBusLoginState {
    private String mMsg;

    public EventBusLoginState(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
