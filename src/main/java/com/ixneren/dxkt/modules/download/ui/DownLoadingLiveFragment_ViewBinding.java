/*
 * Binds a DownLoadingLiveFragment's recycleviewLive field to the RecyclerView with id
 * recycleview_live in the source view, and clears that field again when unbind is called.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class DownLoadingLiveFragment_ViewBinding<T extends DownLoadingLiveFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DownLoadingLiveFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recycleviewLive = Utils.findRequiredViewAsType(source, R.id.recycleview_live, "field 'recycleviewLive'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind sets target to null at its end, so a second call reaches this check and throws;
        // each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleviewLive = null;

        this.target = null;
    }
}
