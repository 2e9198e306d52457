/*
 * Looks up the activity's list, pull-to-refresh layout, answer input and submit button in the
 * source view and stores them in the target's fields. It sends submit-button clicks through a
 * DebouncingOnClickListener to target.onclick. unbind undoes all of it: it nulls those fields,
 * removes the click listener and drops the target, so it may run only once per binding.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CourseQADetailsActivity_ViewBinding<T extends CourseQADetailsActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public CourseQADetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    // The submit button is fetched as a plain View first because the one view fills the btnSubmit
    // field and also carries the click handler. The description names both uses, so a missing id
    // reports what needed it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onclick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.swiperefreshlayout = null;
    target.etAnswer = null;
    target.btnSubmit = null;

    // btnSubmitView is still held here after target.btnSubmit was nulled above, which is why the
    // listener can be removed at this point.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
