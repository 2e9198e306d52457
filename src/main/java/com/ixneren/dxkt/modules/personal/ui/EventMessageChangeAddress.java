/*
 * Wraps one string set at construction and returns it unchanged from getMsg.
 */
package com.ixneren.dxkt.modules.personal.ui;

/**
 * 选好的地区: "省市区名称#省id@市id@区县id"
 */
public class EventMessageChangeAddress {
    private String msg;

    public EventMessageChangeAddress(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
