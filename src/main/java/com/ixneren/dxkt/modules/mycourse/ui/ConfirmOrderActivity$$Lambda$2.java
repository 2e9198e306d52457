/*
 * Wraps one ConfirmOrderActivity as an RxJava Consumer for the getAddress result: each accepted
 * item is cast to PayAddressBean and passed, with the captured activity, to the static
 * _lambda$getAddress$1.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import com.ixneren.dxkt.modules.mycourse.domain.PayAddressBean;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ConfirmOrderActivity$$Lambda$2 implements Consumer {
    private final ConfirmOrderActivity arg$1;

    private ConfirmOrderActivity$$Lambda$2(ConfirmOrderActivity confirmOrderActivity) {
        this.arg$1 = confirmOrderActivity;
    }

    public static Consumer lambdaFactory$(ConfirmOrderActivity confirmOrderActivity) {
        return new ConfirmOrderActivity$$Lambda$2(confirmOrderActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An item that is not a PayAddressBean makes this cast throw ClassCastException out of
        // accept.
        ConfirmOrderActivity._lambda$getAddress$1(this.arg$1 , (PayAddressBean) obj);
    }
}
