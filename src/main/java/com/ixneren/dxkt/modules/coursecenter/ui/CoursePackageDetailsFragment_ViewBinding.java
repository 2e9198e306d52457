/*
 * Connects CoursePackageDetailsFragment's single RecyclerView field to the view with id
 * recycleview in source, and clears it again in unbind. A missing or wrongly typed view throws at
 * bind time, and a second unbind throws because target is already null by then.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CoursePackageDetailsFragment_ViewBinding<T extends CoursePackageDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CoursePackageDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;

    this.target = null;
  }
}
