package com.ixneren.dxkt.modules.studycenter.ui;

import com.ixneren.dxkt.modules.studycenter.domain.CourseClassifyBean;

import io.reactivex.functions.Consumer;

final class CourseClassifyConsumer implements Consumer {
    private final HomeStudyCenterFragment fragment;

    private CourseClassifyConsumer(HomeStudyCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer lambdaFactory$(HomeStudyCenterFragment fragment) {
        return new CourseClassifyConsumer(fragment);
    }

    @Override
    public void accept(Object bean) throws Exception {
        HomeStudyCenterFragment._lambda$getMyCourseDefault$3(this.fragment, (CourseClassifyBean)bean);
    }
}
