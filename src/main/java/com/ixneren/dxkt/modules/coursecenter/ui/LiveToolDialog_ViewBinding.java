/*
 * Butter Knife binding for LiveToolDialog. The constructor finds each annotated view in source,
 * assigns tvDownload, and gives six views a debouncing click listener that forwards to onclick.
 * Each clicked view is kept in a field so that unbind can detach its listener. unbind clears the
 * dialog's field and its own target, and a second unbind throws.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class LiveToolDialog_ViewBinding<T extends LiveToolDialog> implements Unbinder {
  protected T target;

  /**
   * These six fields keep the clickable views only so unbind can remove their listeners.
   */
  private View view2131755589;

  private View view2131755569;

  private View view2131755984;

  private View view2131755983;

  private View view2131755982;

  private View view2131755338;

  @UiThread
  public LiveToolDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onclick'");
    // castView also checks that the found view is a TextView before assigning it.
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view2131755589 = view;
    // Butter Knife's debouncing listener passes the click to onclick, which dispatches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onclick'");
    view2131755984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consultation, "method 'onclick'");
    view2131755983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onclick'");
    view2131755982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rootview, "method 'onclick'");
    view2131755338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDownload = null;

    view2131755589.setOnClickListener(null);
    view2131755589 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755984.setOnClickListener(null);
    view2131755984 = null;
    view2131755983.setOnClickListener(null);
    view2131755983 = null;
    view2131755982.setOnClickListener(null);
    view2131755982 = null;
    view2131755338.setOnClickListener(null);
    view2131755338 = null;

    // Clearing target marks the bindings as released.
    this.target = null;
  }
}
