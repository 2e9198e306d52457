/*
 * Binds the dialog's views. It injects recyclerView and routes clicks on the confirm and cancel
 * views to onclick. unbind reverses both steps, and it can run only once.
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

public class ExitLiveDialog_ViewBinding<T extends ExitLiveDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm view so unbind can detach its listener.
   */
  private View view2131755674;

  /**
   * Holds the cancel view for the same reason.
   */
  private View view2131755569;

  @UiThread
  public ExitLiveDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source, and the message names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    view2131755674 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so one tap does not
    // call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    view2131755569 = view;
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
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Removing the listeners stops the views from keeping references back to the dialog.
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;

    this.target = null;
  }
}
