// Stand-in for the Alipay SDK (not served by any registry here): billing answers unpaid. pay() returns the
// result string of a payment that did not go through (resultStatus 4000, "failed": there is no Alipay to pay
// with on this device), in the SDK's
// form resultStatus={..};memo={..};result={..}. Only a test's own call to setPaidForTests(true) makes it
// answer paid (resultStatus 9000, with the order info and success="true" as the result).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public static final String STATUS_PAID = "9000";
    public static final String STATUS_FAILED = "4000";

    private static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /**
     * FOR TESTS ONLY: makes every later pay() answer paid (true) or unpaid (false, the default).
     * Nothing in the app or the host calls this.
     */
    public static void setPaidForTests(boolean isPaid) {
        paid = isPaid;
    }

    /** Blocking, as the real SDK's: call it off the main thread. */
    public String pay(String payInfo) {
        if (!paid) {
            return "resultStatus={" + STATUS_FAILED + "};memo={订单支付失败};result={}";
        }
        String orderInfo = payInfo == null ? "" : payInfo;
        int sign = orderInfo.indexOf("&sign=");
        if (sign >= 0) {
            orderInfo = orderInfo.substring(0, sign);
        }
        return "resultStatus={" + STATUS_PAID + "};memo={};result={" + orderInfo + "&success=\"true\"}";
    }
}
