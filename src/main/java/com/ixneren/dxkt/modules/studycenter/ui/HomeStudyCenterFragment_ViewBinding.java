/*
 * Connects HomeStudyCenterFragment to its inflated layout. The constructor looks up each required
 * view under source and stores it in the target's fields. It also attaches debounced click
 * listeners to the sort bar, the filter bar and the start-study view, and each listener forwards
 * to target.onclickListener. The three clickable views are also kept in this object's own fields
 * so unbind can later detach their listeners. unbind nulls every view field on the target, removes
 * those listeners and drops the target; a second call throws because target is already null.
 */
package com.ixneren.dxkt.modules.studycenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class HomeStudyCenterFragment_ViewBinding<T extends HomeStudyCenterFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's click listener; the other two view fields are kept
   * for the same reason.
   */
  private View view2131755916;

  private View view2131755919;

  private View view2131755914;

  @UiThread
  public HomeStudyCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is of another
    // type, and it quotes the given field description in the message.
    target.tvCourseSort = Utils.findRequiredViewAsType(source, R.id.tv_course_sort, "field 'tvCourseSort'", TextView.class);
    // One lookup serves both the field and the click handler, so the cast field and the listener
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_course_sort, "field 'rlCourseSortRl' and method 'onclickListener'");
    target.rlCourseSortRl = Utils.castView(view, R.id.rl_course_sort, "field 'rlCourseSortRl'", LinearLayout.class);
    view2131755916 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not enter onclickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickListener(p0);
      }
    });
    target.tvCoursefilter = Utils.findRequiredViewAsType(source, R.id.tv_course_filter, "field 'tvCoursefilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_filter, "field 'rlCoursefilterRl' and method 'onclickListener'");
    target.rlCoursefilterRl = Utils.castView(view, R.id.rl_course_filter, "field 'rlCoursefilterRl'", LinearLayout.class);
    view2131755919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickListener(p0);
      }
    });
    target.rlCoursePopuwindow = Utils.findRequiredViewAsType(source, R.id.rl_popuwindow, "field 'rlCoursePopuwindow'", RelativeLayout.class);
    target.courseSortArrow = Utils.findRequiredViewAsType(source, R.id.img_sort_arrow, "field 'courseSortArrow'", ImageView.class);
    target.coursefilterArrow = Utils.findRequiredViewAsType(source, R.id.img_filter_arrow, "field 'coursefilterArrow'", ImageView.class);
    target.llCourseSortFilter = Utils.findRequiredViewAsType(source, R.id.ll_course_sortandfilter, "field 'llCourseSortFilter'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.recycleviewDefault = Utils.findRequiredViewAsType(source, R.id.recycleview_default, "field 'recycleviewDefault'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The start-study view gets a click handler but no field on the target, so only the private
    // reference below keeps it.
    view = Utils.findRequiredView(source, R.id.tv_start_study, "method 'onclickListener'");
    view2131755914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickListener(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCourseSort = null;
    target.rlCourseSortRl = null;
    target.tvCoursefilter = null;
    target.rlCoursefilterRl = null;
    target.rlCoursePopuwindow = null;
    target.courseSortArrow = null;
    target.coursefilterArrow = null;
    target.llCourseSortFilter = null;
    target.recycleview = null;
    target.recycleviewDefault = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // classes that capture the target.
    view2131755916.setOnClickListener(null);
    view2131755916 = null;
    view2131755919.setOnClickListener(null);
    view2131755919 = null;
    view2131755914.setOnClickListener(null);
    view2131755914 = null;

    this.target = null;
  }
}
