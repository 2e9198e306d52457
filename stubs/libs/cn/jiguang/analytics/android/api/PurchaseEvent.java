// Stand-in for the JiGuang analytics SDK (not served by any registry here).
package cn.jiguang.analytics.android.api;

public class PurchaseEvent extends Event {

    public PurchaseEvent(String goodsId, String goodsName, double price, boolean success,
                         Currency currency, String goodsType, int goodsCount) {
    }
}
