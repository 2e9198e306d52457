/*
 * Forwards union-pay replies to an activity: lambdaFactory$ captures a ConfirmOrderActivity, and
 * accept casts each item to JsonObject and passes both to the static _lambda$initUnionPay$5.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ConfirmOrderActivity$$Lambda$6 implements Consumer {
    private final ConfirmOrderActivity arg$1;

    private ConfirmOrderActivity$$Lambda$6(ConfirmOrderActivity confirmOrderActivity) {
        this.arg$1 = confirmOrderActivity;
    }

    public static Consumer lambdaFactory$(ConfirmOrderActivity confirmOrderActivity) {
        return new ConfirmOrderActivity$$Lambda$6(confirmOrderActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConfirmOrderActivity._lambda$initUnionPay$5(this.arg$1 , (JsonObject) obj);
    }
}
