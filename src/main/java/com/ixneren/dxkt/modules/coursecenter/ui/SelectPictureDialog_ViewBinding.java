/*
 * Connects the four clickable views of SelectPictureDialog to its onclick method and releases them
 * again on unbind. The constructor looks up each view in the source hierarchy, stores it in a
 * field and attaches a debouncing listener that forwards the click. unbind clears those listeners
 * and fields in the same order, and it may run only once per binding.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class SelectPictureDialog_ViewBinding<T extends SelectPictureDialog> implements Unbinder {
  protected T target;

  private View view2131755569;

  private View view2131756302;

  private View view2131756301;

  private View view2131755338;

  /**
   * findRequiredView throws if an id is missing from the source, so the dialog's layout must
   * contain all four ids. Each listener passes the clicked view itself to onclick, which then
   * switches on its id.
   */
  @UiThread
  public SelectPictureDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take, "method 'onclick'");
    view2131756302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick, "method 'onclick'");
    view2131756301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rootview, "method 'onclick'");
    view2131755338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * A second call finds target already null and throws IllegalStateException. Because each
   * listener is removed before its field is cleared, a click that comes in afterwards no longer
   * reaches the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131756302.setOnClickListener(null);
    view2131756302 = null;
    view2131756301.setOnClickListener(null);
    view2131756301 = null;
    view2131755338.setOnClickListener(null);
    view2131755338 = null;

    this.target = null;
  }
}
