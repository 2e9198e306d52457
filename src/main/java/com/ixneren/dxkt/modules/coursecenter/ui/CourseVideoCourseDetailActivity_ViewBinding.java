/*
 * Binds the tv_consult text view into a CourseVideoCourseDetailActivity and routes its clicks to
 * the activity's onViewClicked. The constructor looks the view up, stores it in the target's field
 * and keeps its own reference so that unbind can later detach the listener. Unbind clears both
 * references and may run only once.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CourseVideoCourseDetailActivity_ViewBinding<T extends CourseVideoCourseDetailActivity> implements Unbinder {
    protected T target;
    private View tvConsultView;

    @UiThread
    public CourseVideoCourseDetailActivity_ViewBinding(T target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onViewClicked'");
        target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", TextView.class);
        this.tvConsultView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching the
        // cleared view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvConsult = null;
        this.tvConsultView.setOnClickListener(null);
        this.tvConsultView = null;
        this.target = null;
    }
}
