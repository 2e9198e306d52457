/*
 * Connects CourseServiceInfoDialog to its views: the constructor fills recyclerView and sends
 * confirm-button clicks to onclick, and unbind undoes both. unbind must be called only once,
 * because a second call throws.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CourseServiceInfoDialog_ViewBinding<T extends CourseServiceInfoDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps a reference to the clicked view so unbind can remove its listener.
   */
  private View view2131755674;

  @UiThread
  public CourseServiceInfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    view2131755674 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    view2131755674.setOnClickListener(null);
    view2131755674 = null;

    this.target = null;
  }
}
