/*
 * Binds the cloze/reading fragment's passage text, type and count labels, pager and scroll view by
 * id, and each lookup throws if the view is missing or of the wrong type. unbind nulls those
 * fields and the target, so a second call throws instead of running again.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class QuestionClozeReadFragment_ViewBinding<T extends QuestionClozeReadFragment> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionClozeReadFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
        target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // target is cleared at the end of unbind, so this check turns a repeated unbind into an
        // explicit error.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvSubject = null;
        t.tvQuestionType = null;
        t.tvQuestionCount = null;
        t.viewpager = null;
        t.scrollView = null;
        this.target = null;
    }
}
