/*
 * Connects a SubmitAnswerDialog to its layout by writing the five annotated TextViews into the
 * dialog's fields. It routes clicks on the cancel and sure views to the dialog's onclick. The
 * constructor performs every lookup and attaches both listeners, and unbind later clears those
 * fields and detaches the listeners. Because the bound fields are package-private, this class must
 * stay in the dialog's package.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class SubmitAnswerDialog_ViewBinding<T extends SubmitAnswerDialog> implements Unbinder {
    protected T target;

    /**
     * These are held only so unbind can remove the click listeners from the cancel and sure views.
     */
    private View tvCancelView;
    private View tvSureView;

    @UiThread
    public SubmitAnswerDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this lookup throw, and the quoted field
        // name appears in that error.
        target.tvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'tvQuestionNumber'", TextView.class);
        target.tvAlreadyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_already_answer, "field 'tvAlreadyAnswer'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onclick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // Both listeners forward to the same onclick, which tells cancel and sure apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onclick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvQuestionNumber = null;
        target.tvAlreadyAnswer = null;
        target.tvCancel = null;
        target.tvSure = null;
        target.tvTitle = null;

        // Each listener is detached before its view reference is dropped, so the view no longer
        // calls back into the dialog.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;

        // Releasing the target last is what lets the null check above catch a repeated unbind.
        this.target = null;
    }
}
