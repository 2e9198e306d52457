/*
 * Connects ErrorBookActivity's annotated fields and click handler to views found in a source view,
 * and undoes this in unbind. The constructor looks up each required view by id and casts it into
 * the target field. For the back and delete views it also installs a debouncing click listener
 * that forwards to target.onclick, and it keeps those two views so unbind can detach their
 * listeners. unbind clears the fields and listeners once; a second call throws.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class ErrorBookActivity_ViewBinding<T extends ErrorBookActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  protected T target;

  /**
   * The back view, kept only so unbind can remove its click listener.
   */
  private View view2131755232;

  /**
   * The delete view, kept only so unbind can remove its click listener.
   */
  private View view2131755384;

  @UiThread
  public ErrorBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails and uses this description, which names both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131755232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_del_error, "field 'tvDelError' and method 'onclick'");
    target.tvDelError = Utils.castView(view, R.id.tv_del_error, "field 'tvDelError'", TextView.class);
    view2131755384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.viewpager = null;
    target.tvDelError = null;
    target.tvErrorCount = null;

    view2131755232.setOnClickListener(null);
    view2131755232 = null;
    view2131755384.setOnClickListener(null);
    view2131755384 = null;

    this.target = null;
  }
}
