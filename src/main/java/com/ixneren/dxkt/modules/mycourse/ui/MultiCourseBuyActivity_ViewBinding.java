/*
 * Connects MultiCourseBuyActivity's annotated fields to views found under source, and routes
 * clicks on the back, select-all and next views to onViewClicked. The clickable views are kept so
 * unbind can detach their listeners. unbind also nulls every bound field.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class MultiCourseBuyActivity_ViewBinding<T extends MultiCourseBuyActivity> implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131755322;

  private View view2131755467;

  private View view2131755470;

  @UiThread
  public MultiCourseBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    view2131755322 = view;
    // Debounced listener that passes the clicked view on; onViewClicked tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.epListview = Utils.findRequiredViewAsType(source, R.id.ep_listview, "field 'epListview'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onViewClicked'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    view2131755467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131755470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.epListview = null;
    target.llSelectAll = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.ivSelectAll = null;

    // Detaching the listeners drops the views' references to the activity.
    view2131755322.setOnClickListener(null);
    view2131755322 = null;
    view2131755467.setOnClickListener(null);
    view2131755467 = null;
    view2131755470.setOnClickListener(null);
    view2131755470 = null;

    this.target = null;
  }
}
