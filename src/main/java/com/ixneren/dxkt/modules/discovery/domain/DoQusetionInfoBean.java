/*
 * Carries only an int state, 0 until set, and a msg string, null until set, with plain getters and
 * setters.
 */
package com.ixneren.dxkt.modules.discovery.domain;

public class DoQusetionInfoBean {
    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
