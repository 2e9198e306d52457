/*
 * Connects CouponActivity's fields to views found by id in a source view and hooks four of those
 * views to onViewClicked. Each clickable view is kept in a field here so unbind can remove its
 * listener again. unbind sets every bound field back to null and drops target, so a second call
 * throws IllegalStateException.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three fields serve the
   * same purpose.
   */
  private View ivBackView;

  private View rlNonRedView;

  private View llCouponRuleView;

  private View tvUseCouponView;

  @UiThread
  public CouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A DebouncingOnClickListener ignores a repeat click until the first has been handled, so one
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_non_red, "field 'rlNonRed' and method 'onViewClicked'");
    target.rlNonRed = Utils.castView(view, R.id.rl_non_red, "field 'rlNonRed'", RelativeLayout.class);
    rlNonRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single findRequiredViewAsType call.
    target.tvNumberRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_number_red_packet, "field 'tvNumberRedPacket'", TextView.class);
    target.lvCoupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lvCoupon'", ListView.class);
    view = Utils.findRequiredView(source, R.id.coupon_rule, "field 'llCouponRule' and method 'onViewClicked'");
    target.llCouponRule = Utils.castView(view, R.id.coupon_rule, "field 'llCouponRule'", LinearLayout.class);
    llCouponRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNonRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_non_red_packet, "field 'ivNonRedPacket'", ImageView.class);
    target.etInputCouponid = Utils.findRequiredViewAsType(source, R.id.et_input_couponid, "field 'etInputCouponid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_use_coupon, "field 'tvUseCoupon' and method 'onViewClicked'");
    target.tvUseCoupon = Utils.castView(view, R.id.tv_use_coupon, "field 'tvUseCoupon'", TextView.class);
    tvUseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rlNonRed = null;
    target.tvNumberRedPacket = null;
    target.lvCoupon = null;
    target.llCouponRule = null;
    target.ivNonRedPacket = null;
    target.etInputCouponid = null;
    target.tvUseCoupon = null;

    // Removing the listeners releases the anonymous classes, each of which holds target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlNonRedView.setOnClickListener(null);
    rlNonRedView = null;
    llCouponRuleView.setOnClickListener(null);
    llCouponRuleView = null;
    tvUseCouponView.setOnClickListener(null);
    tvUseCouponView = null;

    this.target = null;
  }
}
