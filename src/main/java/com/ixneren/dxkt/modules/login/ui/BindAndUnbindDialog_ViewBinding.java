/*
 * Connects BindAndUnbindDialog's four clickable views to its onclick method and later disconnects
 * them. The constructor finds each view by id in source, which must contain all four or
 * findRequiredView throws. It attaches a debounced listener that passes the clicked view on to
 * target.onclick. Each view is kept in a private field because the dialog has no fields for them,
 * and unbind uses these fields to remove the listeners before clearing target.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class BindAndUnbindDialog_ViewBinding<T extends BindAndUnbindDialog> implements Unbinder {
  protected T target;

  private View view2131755569;

  private View view2131755631;

  private View view2131755632;

  private View view2131755338;

  @UiThread
  public BindAndUnbindDialog_ViewBinding(final T target, View source) {
    // The listeners capture the final parameter, not this field, so clearing the field alone would
    // not stop them; unbind must also remove them.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    view2131755569 = view;
    // A repeated tap that arrives while an earlier debounced click is still being handled is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onclick'");
    view2131755631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace, "method 'onclick'");
    view2131755632 = view;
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null once bindings are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view gets a null listener, which releases the anonymous class that holds target.
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755631.setOnClickListener(null);
    view2131755631 = null;
    view2131755632.setOnClickListener(null);
    view2131755632 = null;
    view2131755338.setOnClickListener(null);
    view2131755338 = null;

    this.target = null;
  }
}
