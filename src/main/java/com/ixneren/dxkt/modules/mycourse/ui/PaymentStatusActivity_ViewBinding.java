/*
 * Connects PaymentStatusActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id in source and assigns it into the target's fields. It also
 * routes clicks on the study, sure and cancel buttons to target.onClick, and unbind reverses every
 * assignment and listener.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class PaymentStatusActivity_ViewBinding<T extends PaymentStatusActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable buttons so unbind can remove their listeners.
   */
  private View view2131755506;

  private View view2131755505;

  private View view2131755504;

  @UiThread
  public PaymentStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.llPayState = Utils.findRequiredViewAsType(source, R.id.ll_pay_state, "field 'llPayState'", LinearLayout.class);
    target.ivPayState = Utils.findRequiredViewAsType(source, R.id.iv_pay_state, "field 'ivPayState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_study, "field 'btnStudy' and method 'onClick'");
    target.btnStudy = Utils.castView(view, R.id.btn_study, "field 'btnStudy'", Button.class);
    view2131755506 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPayFail = Utils.findRequiredViewAsType(source, R.id.ll_pay_fail, "field 'llPayFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131755504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131755505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPayState = null;
    target.ivPayState = null;
    target.tvState = null;
    target.tvPrice = null;
    target.tvCourseName = null;
    target.tvOrderId = null;
    target.btnStudy = null;
    target.llPayFail = null;

    // Clearing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    view2131755506.setOnClickListener(null);
    view2131755506 = null;
    view2131755504.setOnClickListener(null);
    view2131755504 = null;
    view2131755505.setOnClickListener(null);
    view2131755505 = null;

    this.target = null;
  }
}
