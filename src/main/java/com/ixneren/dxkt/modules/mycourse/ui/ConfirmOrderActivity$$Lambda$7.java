/*
 * Captures no activity, so one shared instance is built when the class loads and lambdaFactory$
 * returns it on every call; accept casts its argument to Throwable and passes it to the static
 * _lambda$creatOrder$6.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ConfirmOrderActivity$$Lambda$7 implements Consumer {
    private static final ConfirmOrderActivity$$Lambda$7 instance = new ConfirmOrderActivity$$Lambda$7();

    private ConfirmOrderActivity$$Lambda$7() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConfirmOrderActivity._lambda$creatOrder$6((Throwable) obj);
    }
}
