/*
 * Connects a ChangeMobilePhoneActivity to its layout. It fills the old-number label, the two
 * inputs and both buttons. Clicks on the verify-code button and the confirm button go to the same
 * onViewClicked, which tells them apart by view id. unbind nulls every field, detaches both
 * listeners and clears target; calling it twice throws.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class ChangeMobilePhoneActivity_ViewBinding<T extends ChangeMobilePhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Both button views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View btnGetVerifyCodeView;

  private View btnSureView;

  @UiThread
  public ChangeMobilePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    btnGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for the second button; its reference was already saved in
    // btnGetVerifyCodeView above.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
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
    // A null target means unbind already ran; the exception stops a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOldPhone = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.btnGetVerifyCode = null;
    target.btnSure = null;

    // The listeners are removed so the buttons no longer hold the anonymous classes that capture
    // target.
    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
