/*
 * Wires TikuFeedBackDialog's cancel button, confirm button and text field to their views, and
 * routes both button clicks to the dialog's onclick. Each button gets a debouncing listener, so
 * rapid repeated taps are dropped. The binding keeps the button views so that unbind can remove
 * those listeners.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class TikuFeedBackDialog_ViewBinding<T extends TikuFeedBackDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can clear the click listeners.
   */
  private View tvCancelView;
  private View tvSureView;

  @UiThread
  public TikuFeedBackDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each button must exist in the layout, and both are routed to the same onclick, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onclick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onclick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvSure = null;
    target.etEvaluate = null;

    // Removing the listeners drops their references to the dialog along with the button views.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    this.target = null;
  }
}
