/*
 * Binds ShowShareDialog to its content view. The back image is stored in target.imgBack. The back
 * image and the save, share-to-friends and share-to-moments views each get a debounced click
 * listener that calls target.onclick with the clicked view. Each of these four views is also held
 * here so unbind can remove its listener. unbind then releases the target and throws if it is
 * called again.
 */
package com.ixneren.dxkt.modules.studycenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class ShowShareDialog_ViewBinding<T extends ShowShareDialog> implements Unbinder {
  protected T target;

  private View view2131755357;

  private View view2131755715;

  private View view2131755716;

  private View view2131755717;

  @UiThread
  public ShowShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once, for both the imgBack field and the click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onclick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This view and the two that follow have handlers but no dialog fields; only this object keeps
    // them.
    view = Utils.findRequiredView(source, R.id.ll_save_phone, "method 'onclick'");
    view2131755715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_friends, "method 'onclick'");
    view2131755716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_moments, "method 'onclick'");
    view2131755717 = view;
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
    // A null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;

    // Listeners are detached before the references are dropped, so the views stop holding classes
    // that capture the dialog.
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755715.setOnClickListener(null);
    view2131755715 = null;
    view2131755716.setOnClickListener(null);
    view2131755716 = null;
    view2131755717.setOnClickListener(null);
    view2131755717 = null;

    this.target = null;
  }
}
