/*
 * Connects ImageAdapterWebview's WebView field to the webview view in source, and clears it in
 * unbind. Binding throws if the view is missing or is not a WebView, and a second unbind throws
 * because target is already null.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class ImageAdapterWebview_ViewBinding<T extends ImageAdapterWebview> implements Unbinder {
    protected T target;

    @UiThread
    public ImageAdapterWebview_ViewBinding(T target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webview = null;

        this.target = null;
    }
}
