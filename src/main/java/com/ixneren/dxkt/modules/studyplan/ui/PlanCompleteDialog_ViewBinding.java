/*
 * Routes clicks on PlanCompleteDialog's close, know and next views to its onclick method. The
 * constructor finds each view by id, keeps it in a field, and gives it a debouncing listener that
 * forwards the clicked view. No dialog field is filled, only listeners. unbind removes the three
 * listeners, drops the references and then the target, so it can be called only once.
 */
package com.ixneren.dxkt.modules.studyplan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class PlanCompleteDialog_ViewBinding<T extends PlanCompleteDialog> implements Unbinder {
    protected T target;

    private View view2131755318;
    private View view2131756264;
    private View view2131755553;

    @UiThread
    public PlanCompleteDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each lookup; each view is also kept in its own field so that
        // unbind can detach its listener.
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // onclick in that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
        view2131755318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onclick can switch on its id.
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_know, "method 'onclick'");
        view2131756264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onclick'");
        view2131755553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Each listener is cleared before its reference is dropped, so the views no longer call
        // into the dialog.
        view2131755318.setOnClickListener(null);
        view2131755318 = null;
        view2131756264.setOnClickListener(null);
        view2131756264 = null;
        view2131755553.setOnClickListener(null);
        view2131755553 = null;

        this.target = null;
    }
}
