/*
 * Adapts ConfirmOrderActivity's changeAddres handler to RxJava's Consumer interface:
 * lambdaFactory$ captures one activity, and each item passed to accept is cast to JsonObject and
 * handed, together with that activity, to the static _lambda$changeAddres$0.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ConfirmOrderActivity$$Lambda$1 implements Consumer {
    private final ConfirmOrderActivity arg$1;

    private ConfirmOrderActivity$$Lambda$1(ConfirmOrderActivity confirmOrderActivity) {
        this.arg$1 = confirmOrderActivity;
    }

    public static Consumer lambdaFactory$(ConfirmOrderActivity confirmOrderActivity) {
        return new ConfirmOrderActivity$$Lambda$1(confirmOrderActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConfirmOrderActivity._lambda$changeAddres$0(this.arg$1 , (JsonObject) obj);
    }
}
