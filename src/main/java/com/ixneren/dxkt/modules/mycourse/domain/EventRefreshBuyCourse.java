/*
 * Immutable wrapper for one message string, read only through getMsg.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

public class EventRefreshBuyCourse {

    public  EventRefreshBuyCourse(String msg){
        this.msg = msg;
    }
    private  String msg;

    public  String getMsg() {
        return msg;
    }
}
