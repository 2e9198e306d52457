/*
 * Connects an AppFeedBackActivity to its inflated layout. It looks up the feedback text box and
 * the submit button, stores them in the activity's fields and sends submit clicks to the
 * activity's onViewClicked. unbind undoes all of this and may run only once, because it nulls
 * target and a second call throws.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class AppFeedBackActivity_ViewBinding<T extends AppFeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's btnSubmit field
   * has been nulled.
   */
  private View btnSubmitView;

  @UiThread
  public AppFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores taps that come before it re-enables, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etFeedback = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
