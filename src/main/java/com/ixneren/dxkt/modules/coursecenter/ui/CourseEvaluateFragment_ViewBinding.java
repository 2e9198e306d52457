/*
 * Binds CourseEvaluateFragment's three views from the source layout and wires the evaluate button
 * to onViewClicked; unbind nulls those fields, removes the listener and clears the target, and
 * throws IllegalStateException if called again.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CourseEvaluateFragment_ViewBinding<T extends CourseEvaluateFragment> implements Unbinder {
  protected T target;
  private View tvEvaluateView;

  @UiThread
  public CourseEvaluateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // Found as a plain View first, so the same reference can be kept for unbind and given the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.tvEvaluate = null;
    target.tvEmpty = null;

    // Removing the listener lets the view drop its callback into the fragment.
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;

    this.target = null;
  }
}
