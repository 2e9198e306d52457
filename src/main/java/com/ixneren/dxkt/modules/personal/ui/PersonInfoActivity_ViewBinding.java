/*
 * Binds the views of a PersonInfoActivity layout to the activity's fields and sends clicks on four
 * rows to its onclick method. The constructor looks up each required view in source and casts the
 * row views to RelativeLayout. It keeps each clicked row in a private field and gives it a
 * debouncing click listener. unbind then uses those fields to detach the listeners, nulls the
 * target's fields and the target itself, and so can run only once per binding.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These four View fields keep the clickable rows so unbind can remove their listeners;
   * rlBindView has no matching field on the target.
   */
  private View rlMajorView;

  private View rlUniversityView;

  private View rlLocalityView;

  private View rlBindView;

  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvLocality = Utils.findRequiredViewAsType(source, R.id.tv_locality, "field 'tvLocality'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // findRequiredView fails if R.id.rl_major is absent from source, and the description string
    // names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.rl_major, "field 'rlMajor' and method 'onclick'");
    target.rlMajor = Utils.castView(view, R.id.rl_major, "field 'rlMajor'", RelativeLayout.class);
    rlMajorView = view;
    // The debouncing listener filters rapid repeat taps before they reach the target's onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_university, "field 'rlUniversity' and method 'onclick'");
    target.rlUniversity = Utils.castView(view, R.id.rl_university, "field 'rlUniversity'", RelativeLayout.class);
    rlUniversityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locality, "field 'rlLocality' and method 'onclick'");
    target.rlLocality = Utils.castView(view, R.id.rl_locality, "field 'rlLocality'", RelativeLayout.class);
    rlLocalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // rl_bind only gets a click listener, so nothing is cast or assigned to the target for it.
    view = Utils.findRequiredView(source, R.id.rl_bind, "method 'onclick'");
    rlBindView = view;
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
    // A second unbind call fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMajor = null;
    target.tvUniversity = null;
    target.tvLocality = null;
    target.tvNickname = null;
    target.rlMajor = null;
    target.rlUniversity = null;
    target.rlLocality = null;

    // Removing each listener drops the anonymous listener's reference to the target before the row
    // field is cleared.
    rlMajorView.setOnClickListener(null);
    rlMajorView = null;
    rlUniversityView.setOnClickListener(null);
    rlUniversityView = null;
    rlLocalityView.setOnClickListener(null);
    rlLocalityView = null;
    rlBindView.setOnClickListener(null);
    rlBindView = null;

    this.target = null;
  }
}
