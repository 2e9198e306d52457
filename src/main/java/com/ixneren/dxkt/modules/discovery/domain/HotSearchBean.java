/*
 * Carries a state int, a msg string and a flat list of strings, with plain accessors and no
 * checks; unlike several sibling beans it does not implement Serializable.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.util.List;

public class HotSearchBean {
    private int state;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
