/*
 * Connects MainActivity's fields to the views in its window and routes clicks on the four sidebar
 * entries to the one onclick method, which tells them apart by the view it receives. Binding must
 * come after the layout is set, because every lookup fails when a view is absent or of another
 * type. unbind clears the fields and removes the four listeners, and it may run only once.
 */
package com.ixneren.dxkt.modules.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The four sidebar views, kept only so unbind can remove their listeners.
   */
  private View view2131755410;
  private View view2131755411;
  private View view2131755412;
  private View view2131755413;

  @UiThread
  public MainActivity_ViewBinding(T target) {
    // This form searches the whole window through its decor view, so it works only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // cannot be cast, so a layout mismatch fails at bind time instead of surfacing later as a null
    // field.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main_activity, "field 'mRadioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_activity_viewpager, "field 'viewPager'", ViewPager.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.mainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'mainDrawerLayout'", DrawerLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'rlLeft'", LinearLayout.class);
    target.llTipsDot = Utils.findRequiredViewAsType(source, R.id.ll_tips_dot, "field 'llTipsDot'", LinearLayout.class);
    target.radioBtCourseCenter = Utils.findRequiredViewAsType(source, R.id.radioBt_courseCenter, "field 'radioBtCourseCenter'", RadioButton.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // These entries are bound to a method only, so MainActivity has no field for them and the view
    // is held here for unbind.
    view = Utils.findRequiredView(source, R.id.sidebar_examination, "method 'onclick'");
    view2131755410 = view;
    // Each entry gets its own debounced listener, and all four call onclick with the view that was
    // clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_second_degree, "method 'onclick'");
    view2131755411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_business_online, "method 'onclick'");
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_fund, "method 'onclick'");
    view2131755413 = view;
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
    // A second call fails here, because the first call ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioGroup = null;
    target.viewPager = null;
    target.framelayout = null;
    target.mainDrawerLayout = null;
    target.rlLeft = null;
    target.llTipsDot = null;
    target.radioBtCourseCenter = null;
    target.rlMain = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    view2131755410.setOnClickListener(null);
    view2131755410 = null;
    view2131755411.setOnClickListener(null);
    view2131755411 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755413.setOnClickListener(null);
    view2131755413 = null;

    this.target = null;
  }
}
