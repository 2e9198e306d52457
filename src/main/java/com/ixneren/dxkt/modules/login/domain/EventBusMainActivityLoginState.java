/*
 * Pairs a message string with a boolean flag, both fixed at construction.
 */
package com.ixneren.dxkt.modules.login.domain;

public class EventBusMainActivityLoginState {
    private String mMsg;
    private boolean status;
    public EventBusMainActivityLoginState(String msg,boolean status) {
        mMsg = msg;
        this.status=status;
    }

    public String getMsg() {
        return mMsg;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Reads the same field as isStatus, so the two getters always agree.
     */
    public boolean isLogin() {
        return status;
    }
}
