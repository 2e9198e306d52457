/*
 * Connects a CourseCenterFragment to its inflated layout. The constructor finds each view by id in
 * the source view, casts it to the field's type and assigns it to the target's field. Three of
 * those views also get click listeners that forward to target.onclick. Calling unbind once clears
 * the target's fields, removes those three listeners and drops the target; a second call throws
 * IllegalStateException.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;
import com.ixneren.dxkt.component.view.FilterTabFlayout;

public class CourseCenterFragment_ViewBinding<T extends CourseCenterFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and a null here is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View ibToolbarScanView;

  private View tvSearchView;

  private View llTitleView;

  @UiThread
  public CourseCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.majorsTab = Utils.findRequiredViewAsType(source, R.id.majors_tab, "field 'majorsTab'", FilterTabFlayout.class);
    // Clickable views take two steps, find and then cast, so the uncast view can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ib_toolbar_scan, "field 'imgScan' and method 'onclick'");
    target.imgScan = Utils.castView(view, R.id.ib_toolbar_scan, "field 'imgScan'", ImageView.class);
    ibToolbarScanView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.categoryTab = Utils.findRequiredViewAsType(source, R.id.category_tab, "field 'categoryTab'", FilterTabFlayout.class);
    target.categoryChildrenTab = Utils.findRequiredViewAsType(source, R.id.category_children_tab, "field 'categoryChildrenTab'", FilterTabFlayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onclick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onclick'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefreshlayout = null;
    target.recycleview = null;
    target.majorsTab = null;
    target.imgScan = null;
    target.toolbar = null;
    target.categoryTab = null;
    target.categoryChildrenTab = null;
    target.tvSearch = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.llTop = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    ibToolbarScanView.setOnClickListener(null);
    ibToolbarScanView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llTitleView.setOnClickListener(null);
    llTitleView = null;

    this.target = null;
  }
}
