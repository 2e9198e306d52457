/*
 * Connects the five views of ContinueToWatchLoginActivity to its fields and sends each view's
 * clicks to onViewClicked, then undoes both on unbind. The constructor finds each view by id in
 * source, casts it into the target field and keeps the view in its own field. Those saved views
 * let unbind detach the listeners after the target's fields are cleared.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class ContinueToWatchLoginActivity_ViewBinding<T extends ContinueToWatchLoginActivity> implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call checks it and throws.
   */
  protected T target;

  private View boundIvClose;
  private View boundEtPhone;
  private View boundEtPwd;
  private View boundTvForgetPwd;
  private View boundLlLogin;

  @UiThread
  public ContinueToWatchLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the error message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    boundIvClose = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The edit texts get a click listener too, because onViewClicked lists their ids.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    boundEtPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onViewClicked'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    boundEtPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    boundTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    boundLlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvForgetPwd = null;
    target.llLogin = null;

    // Listeners are removed through the saved views because the target's fields are already null;
    // removing them stops the views from keeping the activity reachable through the listeners.
    boundIvClose.setOnClickListener(null);
    boundIvClose = null;
    boundEtPhone.setOnClickListener(null);
    boundEtPhone = null;
    boundEtPwd.setOnClickListener(null);
    boundEtPwd = null;
    boundTvForgetPwd.setOnClickListener(null);
    boundTvForgetPwd = null;
    boundLlLogin.setOnClickListener(null);
    boundLlLogin = null;

    this.target = null;
  }
}
