/*
 * Butter Knife binding that sets MessageActivityNew.recyclerView from R.id.recycleview when
 * constructed and sets it back to null in unbind.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class MessageActivityNew_ViewBinding<T extends MessageActivityNew> implements Unbinder {
    protected T target;

    @UiThread
    public MessageActivityNew_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the layout has no recycleview or it is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end, a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
