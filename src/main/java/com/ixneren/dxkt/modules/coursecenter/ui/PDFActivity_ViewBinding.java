/*
 * Binds PDFActivity's tvFileName to the tv_file_name view. When no source is given, the view is
 * looked up in the window's decor view, and the lookup fails if the view is missing or is not a
 * TextView. unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class PDFActivity_ViewBinding<T extends PDFActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PDFActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFileName = null;

    this.target = null;
  }
}
