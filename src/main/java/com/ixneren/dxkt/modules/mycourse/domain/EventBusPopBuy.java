/*
 * Event object carrying one string, readable both as a public field and through a getter.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

public class EventBusPopBuy {

    public  String popupBuy;

    public EventBusPopBuy(String popupBuy){
        this.popupBuy = popupBuy;
    }

    public  String getPopupBuy() {
        return popupBuy;
    }
}
