/*
 * Connects MyStudyPlanActivity to its layout. The constructor fills its two RecyclerView fields by
 * id and forwards clicks on the back view to its onclick. unbind undoes both, and only one call is
 * allowed.
 */
package com.ixneren.dxkt.modules.studyplan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class MyStudyPlanActivity_ViewBinding<T extends MyStudyPlanActivity> implements Unbinder {
    protected T target;

    private View view2131755232;

    @UiThread
    public MyStudyPlanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of another type; the quoted text
        // names the field in that error.
        target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recycleview_course, "field 'recyclerViewCourse'", RecyclerView.class);
        target.recycleviewCalendar = Utils.findRequiredViewAsType(source, R.id.recycleview_calendar, "field 'recycleviewCalendar'", RecyclerView.class);
        view2131755232 = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
        // The debouncing listener drops a click that comes before the previous click has been
        // handled.
        view2131755232.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerViewCourse = null;
        target.recycleviewCalendar = null;

        view2131755232.setOnClickListener(null);
        view2131755232 = null;

        this.target = null;
    }
}
