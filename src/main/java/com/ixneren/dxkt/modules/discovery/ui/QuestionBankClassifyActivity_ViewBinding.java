/*
 * Connects the activity's annotated fields and back-button handler to the inflated layout, and
 * releases them again. The constructor looks up each view by id, throwing if it is absent, and
 * unbind clears the fields and the listener.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneren.dxkt.component.view.FilterTabFlayout;
import com.example.doxue.R;

public class QuestionBankClassifyActivity_ViewBinding<T extends QuestionBankClassifyActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public QuestionBankClassifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.categoryTab = Utils.findRequiredViewAsType(source, R.id.category_tab, "field 'categoryTab'", FilterTabFlayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
    backView = view;
    // The debouncing listener ignores taps that arrive too close together and forwards the rest to
    // onclick.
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.categoryTab = null;

    // Removing the listener drops the back view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
