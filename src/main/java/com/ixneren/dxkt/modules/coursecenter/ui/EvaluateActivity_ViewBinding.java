/*
 * Connects EvaluateActivity's annotated view fields to views found under the given source view,
 * and wires the submit button to the activity's onclick handler. Each lookup is required, so a
 * missing id or a view of the wrong type fails in the constructor rather than later. The button
 * view is also kept here so that unbind can remove its listener. Unbind nulls all eight fields and
 * is allowed only once.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
    protected T target;
    private View btnSubmitView;

    @UiThread
    public EvaluateActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
        target.tilEvaluate = Utils.findRequiredViewAsType(source, R.id.til_evaluate, "field 'tilEvaluate'", TextInputLayout.class);
        // The button is found untyped first because the same view feeds both the btnSubmit field
        // and the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onclick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        this.btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                // The clicked view is passed on so that onclick can check its id.
                target.onclick(clickedView);
            }
        });
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target.ratingbar = null;
        target.etEvaluate = null;
        target.tilEvaluate = null;
        target.btnSubmit = null;
        target.llInput = null;
        target.llSuccess = null;
        target.tvDescribe = null;
        // Removing the listener stops the button from holding a reference back to the activity
        // after unbind.
        this.btnSubmitView.setOnClickListener(null);
        this.btnSubmitView = null;
        this.target = null;
    }
}
