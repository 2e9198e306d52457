/*
 * Turns errors into calls on the activity: lambdaFactory$ captures a ConfirmOrderActivity, and
 * accept casts its argument to Throwable and forwards both to the static _lambda$initUnionPay$4.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ConfirmOrderActivity$$Lambda$5 implements Consumer {
    private final ConfirmOrderActivity arg$1;

    private ConfirmOrderActivity$$Lambda$5(ConfirmOrderActivity confirmOrderActivity) {
        this.arg$1 = confirmOrderActivity;
    }

    public static Consumer lambdaFactory$(ConfirmOrderActivity confirmOrderActivity) {
        return new ConfirmOrderActivity$$Lambda$5(confirmOrderActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConfirmOrderActivity._lambda$initUnionPay$4(this.arg$1 , (Throwable) obj);
    }
}
