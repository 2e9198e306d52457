/*
 * Stateless Consumer kept as one static instance that lambdaFactory$ always returns; accept casts
 * the item to JsonObject and passes it to ConfirmOrderActivity$4._lambda$handleMessage$0.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ConfirmOrderActivity$4$$Lambda$1 implements Consumer {
    private static final ConfirmOrderActivity$4$$Lambda$1 instance = new ConfirmOrderActivity$4$$Lambda$1();

    private ConfirmOrderActivity$4$$Lambda$1() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConfirmOrderActivity$4._lambda$handleMessage$0((JsonObject) obj);
    }
}
