/*
 * Connects an AppSetActivity to its layout. It fills the two checkbox fields, the cache-size label
 * and the logout button. The logout button and the clear-cache row both send clicks to
 * onViewClicked, which tells them apart by view id. unbind nulls the activity's fields, detaches
 * both listeners and clears target; calling it again throws.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class AppSetActivity_ViewBinding<T extends AppSetActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the logout button's listener after the activity's btnLogout field is
   * nulled.
   */
  private View btnLogoutView;

  /**
   * The clear-cache row has no field in the activity, only a click handler. This reference is
   * therefore the only handle unbind has for detaching its listener.
   */
  private View rlClearCacheView;

  @UiThread
  public AppSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cbPlayMobile = Utils.findRequiredViewAsType(source, R.id.cb_play_mobile, "field 'cbPlayMobile'", CheckBox.class);
    target.cbDownloadMobile = Utils.findRequiredViewAsType(source, R.id.cb_download_mobile, "field 'cbDownloadMobile'", CheckBox.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView throws if the layout has no rl_clear_cache; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbPlayMobile = null;
    target.cbDownloadMobile = null;
    target.tvCacheSize = null;
    target.btnLogout = null;

    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;

    this.target = null;
  }
}
