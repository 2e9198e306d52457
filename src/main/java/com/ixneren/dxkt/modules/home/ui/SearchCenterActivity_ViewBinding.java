/*
 * Connects SearchCenterActivity's fields to views looked up by resource ID in the given source
 * view. Clicks on the cancel text are sent to target.onclick through a debouncing listener. All
 * lookups happen at once in the constructor, so each listed ID must be in the layout, and a
 * missing one fails with the description string that names the field. unbind() undoes the work: it
 * nulls the target's view fields, detaches the cancel listener and clears target, so calling it a
 * second time throws.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneren.dxkt.component.view.FlowLayout;
import com.example.doxue.R;

public class SearchCenterActivity_ViewBinding<T extends SearchCenterActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.tvCancel so that unbind can still remove the click listener after the
     * target's field has been nulled.
     */
    private View viewCancel;

    @UiThread
    public SearchCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onclick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        // The debouncing listener stops a burst of quick taps from all reaching onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.etSearchCenter = Utils.findRequiredViewAsType(source, R.id.et_search_center, "field 'etSearchCenter'", EditText.class);
        target.tagflowlayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'tagflowlayout'", FlowLayout.class);
        target.searchHistoryView = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistoryView'", FlowLayout.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a double unbind is an error and not a silent
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCancel = null;
        target.etSearchCenter = null;
        target.tagflowlayout = null;
        target.searchHistoryView = null;
        target.tvSearchResult = null;
        target.recyclerView = null;

        // Removing the listener drops the view's reference back to the activity through the click
        // handler.
        viewCancel.setOnClickListener(null);
        viewCancel = null;

        this.target = null;
    }
}
