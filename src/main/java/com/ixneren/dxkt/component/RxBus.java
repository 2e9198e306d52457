/*
 * Process-wide event bus: post pushes any object into one PublishSubject, and toObservable gives
 * subscribers only the events of the requested class that are posted after they subscribe.
 */
package com.ixneren.dxkt.component;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private final Subject<Object> mBus = PublishSubject.create();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    public void post(Object o) {
        mBus.onNext(o);
    }

    public <T> Observable<T> toObservable(Class<T> tClass) {
        return mBus.ofType(tClass);
    }

    /**
     * The holder class delays creating the single instance until the first getDefault call.
     */
    private static class RxBusHolder {
        private static final RxBus sInstance = new RxBus();
    }
}
