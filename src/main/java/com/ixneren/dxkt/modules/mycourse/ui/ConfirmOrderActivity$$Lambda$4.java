/*
 * Bridges the coupon lookup to the activity: lambdaFactory$ captures a ConfirmOrderActivity and a
 * string, and accept casts each item to OrderUseabledCouponsBean before calling the static
 * _lambda$getCouponinfo$3 with all three.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import com.ixneren.dxkt.modules.mycourse.domain.OrderUseabledCouponsBean;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ConfirmOrderActivity$$Lambda$4 implements Consumer {
    private final ConfirmOrderActivity arg$1;
    /**
     * Set once at creation and passed unchanged as the second argument on every accept call, so
     * each consumer instance carries its own value.
     */
    private final String arg$2;

    private ConfirmOrderActivity$$Lambda$4(ConfirmOrderActivity confirmOrderActivity, String str) {
        this.arg$1 = confirmOrderActivity;
        this.arg$2 = str;
    }

    public static Consumer lambdaFactory$(ConfirmOrderActivity confirmOrderActivity, String str) {
        return new ConfirmOrderActivity$$Lambda$4(confirmOrderActivity, str);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConfirmOrderActivity._lambda$getCouponinfo$3(this.arg$1 , this.arg$2 , (OrderUseabledCouponsBean) obj);
    }
}
