/*
 * Connects SpecialExerciseFragment's three view fields to the views with the ids recycleview,
 * swipeRefreshLayout and category_tablayout in the inflated layout, and releases them again. The
 * constructor looks up each view, which must exist and have the stated type. unbind sets the
 * fields back to null and may run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;
import com.flyco.tablayout.CommonTabLayout;

public class SpecialExerciseFragment_ViewBinding<T extends SpecialExerciseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialExerciseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.category_tablayout = Utils.findRequiredViewAsType(source, R.id.category_tablayout, "field 'category_tablayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.swipeRefreshLayout = null;
    target.category_tablayout = null;

    this.target = null;
  }
}
