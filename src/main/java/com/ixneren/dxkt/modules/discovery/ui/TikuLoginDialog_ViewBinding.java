/*
 * Binds TikuLoginDialog's three text views as fields and sends taps on the login and cancel texts
 * to onclick through debouncing listeners. The two clicked views are held in view2131755731 and
 * view2131755732 so unbind can detach their listeners. Unbind then clears every field and the
 * target, and throws if it is called twice.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class TikuLoginDialog_ViewBinding<T extends TikuLoginDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the login view bound in the constructor, kept only so unbind can remove its listener.
   */
  private View view2131755731;

  /**
   * Holds the cancel view, likewise kept only for unbind.
   */
  private View view2131755732;

  @UiThread
  public TikuLoginDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTikuLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_tiku_login_tip, "field 'tvTikuLoginTip'", TextView.class);
    // Each clickable view is looked up once, cast into its field and given the listener; a missing
    // view fails with IllegalStateException quoting the description.
    view = Utils.findRequiredView(source, R.id.tv_tiku_login, "field 'tvTikuLogin' and method 'onclick'");
    target.tvTikuLogin = Utils.castView(view, R.id.tv_tiku_login, "field 'tvTikuLogin'", TextView.class);
    view2131755731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiku_login_cancel, "field 'tvTikuLoginCancel' and method 'onclick'");
    target.tvTikuLoginCancel = Utils.castView(view, R.id.tv_tiku_login_cancel, "field 'tvTikuLoginCancel'", TextView.class);
    view2131755732 = view;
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
    // Once target has been cleared, another unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTikuLoginTip = null;
    target.tvTikuLogin = null;
    target.tvTikuLoginCancel = null;

    // Listeners are removed before the references are dropped, so the views no longer refer to the
    // dialog.
    view2131755731.setOnClickListener(null);
    view2131755731 = null;
    view2131755732.setOnClickListener(null);
    view2131755732 = null;

    this.target = null;
  }
}
