/*
 * Stateless RxJava Consumer that casts each item to CourseCommentsBean and hands it to
 * LiveBeingActivity's static setUserComment.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.CourseCommentsBean;

import io.reactivex.functions.Consumer;

final class UserCommentsConsumer implements Consumer {
    /**
     * One shared instance is enough because the consumer holds no state.
     */
    private static final UserCommentsConsumer instance = new UserCommentsConsumer();

    private UserCommentsConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        LiveBeingActivity.setUserComment((CourseCommentsBean) obj);
    }
}
