/*
 * Butter Knife binding for QusetionSubjectiveFragment. The constructor looks up two WebViews and a
 * NestedScrollView in the source view and stores them in the target's fields. unbind() sets those
 * fields back to null.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class QusetionSubjectiveFragment_ViewBinding<T extends QusetionSubjectiveFragment> implements Unbinder {
    protected T target;

    @UiThread
    public QusetionSubjectiveFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in the source or the view has another
        // class; the quoted text names the field in that error.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.analysisWebview = Utils.findRequiredViewAsType(source, R.id.analysis_webview, "field 'analysisWebview'", WebView.class);
        target.scrollAnalysis = Utils.findRequiredViewAsType(source, R.id.scroll_analysis, "field 'scrollAnalysis'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webview = null;
        target.analysisWebview = null;
        target.scrollAnalysis = null;

        this.target = null;
    }
}
