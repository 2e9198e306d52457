/*
 * Delivers a created order to the activity: lambdaFactory$ captures a ConfirmOrderActivity, and
 * accept casts each item to OrderCreateBean and forwards both to the static _lambda$creatOrder$7.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.OrderCreateBean;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ConfirmOrderActivity$$Lambda$8 implements Consumer {
    private final ConfirmOrderActivity arg$1;

    private ConfirmOrderActivity$$Lambda$8(ConfirmOrderActivity confirmOrderActivity) {
        this.arg$1 = confirmOrderActivity;
    }

    public static Consumer lambdaFactory$(ConfirmOrderActivity confirmOrderActivity) {
        return new ConfirmOrderActivity$$Lambda$8(confirmOrderActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConfirmOrderActivity._lambda$creatOrder$7(this.arg$1 , (OrderCreateBean) obj);
    }
}
