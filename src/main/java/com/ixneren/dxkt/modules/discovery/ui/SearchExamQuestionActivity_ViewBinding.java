/*
 * Binds SearchExamQuestionActivity's views by id and sends clicks on the cancel text and the
 * camera/clear icon to target.onclick through DebouncingOnClickListener. The two clickable views
 * are kept in fields so unbind() can remove their listeners. unbind() also nulls every bound field
 * and then the target, so a second call throws.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneren.dxkt.component.view.FlowLayout;
import com.example.doxue.R;

public class SearchExamQuestionActivity_ViewBinding<T extends SearchExamQuestionActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View view2131755569;
    private View view2131755568;

    @UiThread
    public SearchExamQuestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView then checks the type. The
        // same view receives both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onclick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131755569 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap does not run onclick twice.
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
        target.tvresultLine = Utils.findRequiredViewAsType(source, R.id.tv_result_line, "field 'tvresultLine'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onclick'");
        target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", ImageView.class);
        view2131755568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCancel = null;
        target.etSearchCenter = null;
        target.tagflowlayout = null;
        target.searchHistoryView = null;
        target.tvSearchResult = null;
        target.tvresultLine = null;
        target.webView = null;
        target.tvTakePhoto = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the cleared target.
        view2131755569.setOnClickListener(null);
        view2131755569 = null;
        view2131755568.setOnClickListener(null);
        view2131755568 = null;

        this.target = null;
    }
}
