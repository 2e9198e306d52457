/*
 * Binds SelectNetDialog's recycler view and sends its confirm and cancel buttons to the dialog's
 * onclick method. unbind undoes all of this exactly once.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class SelectNetDialog_ViewBinding<T extends SelectNetDialog> implements Unbinder {
    protected T target;
    private View tvCancelView;
    private View tvSureView;

    @UiThread
    public SelectNetDialog_ViewBinding(final T target, View source) {
        this.target = target;
        // Throws if the recycleview id is missing from the source view or the view is not a
        // RecyclerView.
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        // The buttons have no dialog field; they are kept here only so unbind can remove their
        // debounced listeners.
        View view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
        this.tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
        this.tvCancelView = view;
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
        // A null target means unbind already ran, so a second call throws instead of dereferencing
        // cleared fields.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.recyclerView = null;
        this.tvSureView.setOnClickListener(null);
        this.tvSureView = null;
        this.tvCancelView.setOnClickListener(null);
        this.tvCancelView = null;
        // Cleared last, so any later unbind call hits the guard above.
        this.target = null;
    }
}
