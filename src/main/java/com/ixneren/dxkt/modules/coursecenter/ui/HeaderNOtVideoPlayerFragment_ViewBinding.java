/*
 * Connects the fragment's bound fields and its click handler to views found under a given root.
 * The constructor looks up each id, stores the view in the matching target field, and gives
 * img_back, img_share and btn_nobuy a debounced listener that calls onclick. unbind reverses each
 * step and then nulls the target, so a second call throws IllegalStateException.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class HeaderNOtVideoPlayerFragment_ViewBinding<T extends HeaderNOtVideoPlayerFragment> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View imgShareView;

  private View btnNobuyView;

  @UiThread
  public HeaderNOtVideoPlayerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups fail at bind time when an id is missing, instead of leaving a null field to
    // fail later.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onclick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Each clickable view is kept in its own field so unbind can remove its listener.
    imgBackView = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so one fast
    // double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onclick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nobuy, "field 'btnNobuy' and method 'onclick'");
    target.btnNobuy = Utils.castView(view, R.id.btn_nobuy, "field 'btnNobuy'", TextView.class);
    btnNobuyView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment's view checks see the views as gone.
    target.imgBg = null;
    target.imgBack = null;
    target.imgShare = null;
    target.btnNobuy = null;

    // Listeners are cleared before the views are dropped, so the views stop holding the fragment
    // through the anonymous listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    btnNobuyView.setOnClickListener(null);
    btnNobuyView = null;

    this.target = null;
  }
}
