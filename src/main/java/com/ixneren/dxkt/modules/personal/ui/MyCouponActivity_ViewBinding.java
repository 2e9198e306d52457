/*
 * Finds MyCouponActivity's radio group, its three radio buttons, the coupon ListView and the
 * RecyclerView in the source view and assigns them to the activity's fields. No listeners are
 * attached here. unbind() nulls all six fields and then target, so a second call throws
 * IllegalStateException instead of clearing again.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws at once if its id is missing or the view is not of the requested class, so
   * the layout must contain all six views.
   */
  @UiThread
  public MyCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rgCoupon = Utils.findRequiredViewAsType(source, R.id.rg_coupon, "field 'rgCoupon'", RadioGroup.class);
    target.rbUnused = Utils.findRequiredViewAsType(source, R.id.rb_unused, "field 'rbUnused'", RadioButton.class);
    target.rbUsed = Utils.findRequiredViewAsType(source, R.id.rb_used, "field 'rbUsed'", RadioButton.class);
    target.rbExpired = Utils.findRequiredViewAsType(source, R.id.rb_expired, "field 'rbExpired'", RadioButton.class);
    target.lvCoupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lvCoupon'", ListView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgCoupon = null;
    target.rbUnused = null;
    target.rbUsed = null;
    target.rbExpired = null;
    target.lvCoupon = null;
    target.recycleview = null;

    this.target = null;
  }
}
