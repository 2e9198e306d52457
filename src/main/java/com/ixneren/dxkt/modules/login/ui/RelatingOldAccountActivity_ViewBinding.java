/*
 * Binds RelatingOldAccountActivity's phone, code and password inputs and its two action texts to
 * views found in the source view. Clicks on both texts go to onViewClicked through debouncing
 * listeners. unbind clears the five fields, detaches both listeners and drops the target, and
 * throws if called again.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class RelatingOldAccountActivity_ViewBinding<T extends RelatingOldAccountActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners once the target's
   * fields are gone.
   */
  private View view2131755226;

  private View view2131755229;

  @UiThread
  public RelatingOldAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local holds each clickable view in turn, so it is saved to its field before being
    // reused.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    view2131755226 = view;
    // Debouncing keeps a burst of taps from sending several code or link requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_relating, "field 'tvRelating' and method 'onViewClicked'");
    target.tvRelating = Utils.castView(view, R.id.tv_relating, "field 'tvRelating'", TextView.class);
    view2131755229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etVerify = null;
    target.tvGetVerify = null;
    target.etPwd = null;
    target.tvRelating = null;

    // Removing both listeners drops the views' references back to the activity.
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
    view2131755229.setOnClickListener(null);
    view2131755229 = null;

    this.target = null;
  }
}
