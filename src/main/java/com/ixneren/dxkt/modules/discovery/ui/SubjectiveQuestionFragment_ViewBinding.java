/*
 * Binds the subjective-question fragment's views from its inflated layout into the fragment's
 * fields, and routes clicks on the text-input and image-input views to the fragment's onclick
 * method. The constructor does all lookups and listener wiring in one pass, and unbind undoes it
 * by nulling every bound field and detaching both listeners. The binding holds the target between
 * these two calls. It also keeps its own references to the two clickable views so that unbind can
 * remove their listeners after the fragment's fields are already cleared.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

/**
 * The target stays non-null from construction until unbind, and unbind uses a null target as its
 * sign that the bindings are already cleared.
 */
public class SubjectiveQuestionFragment_ViewBinding<T extends SubjectiveQuestionFragment> implements Unbinder {
    protected T target;

    /**
     * These references exist only so unbind can reach the two views whose click listeners must be
     * removed.
     */
    private View tvTextInputView;
    private View tvImageInputView;

    @UiThread
    public SubjectiveQuestionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the source view or the view has the
        // wrong type, and the quoted text names the field in that error.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.analysisWebview = Utils.findRequiredViewAsType(source, R.id.analysis_webview, "field 'analysisWebview'", WebView.class);
        target.scrollAnalysis = Utils.findRequiredViewAsType(source, R.id.scroll_analysis, "field 'scrollAnalysis'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.llSubjectInfo = Utils.findRequiredViewAsType(source, R.id.ll_subject_info, "field 'llSubjectInfo'", LinearLayout.class);
        View view;
        // The view is looked up untyped first so that the same object can be cast into the field
        // and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.tv_text_input, "field 'tvTextInput' and method 'onclick'");
        target.tvTextInput = Utils.castView(view, R.id.tv_text_input, "field 'tvTextInput'", TextView.class);
        tvTextInputView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding them. Both
        // input views call the same onclick, so the fragment must tell them apart by the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_image_input, "field 'tvImageInput' and method 'onclick'");
        target.tvImageInput = Utils.castView(view, R.id.tv_image_input, "field 'tvImageInput'", TextView.class);
        tvImageInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
        target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webview = null;
        target.analysisWebview = null;
        target.scrollAnalysis = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvDescription = null;
        target.llSubjectInfo = null;
        target.tvTextInput = null;
        target.tvImageInput = null;
        target.etQuestion = null;
        target.rlAnswer = null;
        target.recyclerView = null;

        // Listeners are removed through the binding's own view references because the target's
        // fields were already set to null above.
        tvTextInputView.setOnClickListener(null);
        tvTextInputView = null;
        tvImageInputView.setOnClickListener(null);
        tvImageInputView = null;

        // Clearing target last makes any second call to unbind throw at the null check.
        this.target = null;
    }
}
