/*
 * Looks up the list and the empty-state layout for a BuyBooksAndCoursesActivity.
 * findRequiredViewAsType throws if either view is missing or has the wrong type. No click handlers
 * are attached, so unbind only nulls the two fields and target.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class BuyBooksAndCoursesActivity_ViewBinding<T extends BuyBooksAndCoursesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BuyBooksAndCoursesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.llNobooks = Utils.findRequiredViewAsType(source, R.id.ll_nobooks, "field 'llNobooks'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the "already unbound" flag; a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.llNobooks = null;

    this.target = null;
  }
}
