/*
 * Binds AnswerCodeFragment's recycler view, submit button and title view from the inflated root
 * view, and routes clicks on the submit view to the fragment's onclick. unbind clears those fields
 * and the click listener, and it may be called only once.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class AnswerCodeFragment_ViewBinding<T extends AnswerCodeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so that unbind can remove its click listener.
   */
  private View view2131755311;

  @UiThread
  public AnswerCodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws with the quoted field description if the layout lacks this view.
    target.recycleviewResult = Utils.findRequiredViewAsType(source, R.id.recycleview_result, "field 'recycleviewResult'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131755311 = view;
    // The debouncing listener drops a click that arrives right after another one, which limits
    // double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleviewResult = null;
    target.tvSubmit = null;
    target.tvPaperTitle = null;

    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
