/*
 * Butter Knife binding for LiveVoteDialog. The constructor assigns six view fields from source and
 * routes clicks on the submit button and the close text to onclick through debouncing listeners.
 * Only those two clickable views are kept, so that unbind can detach their listeners. unbind nulls
 * every bound field and throws if called twice.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class LiveVoteDialog_ViewBinding<T extends LiveVoteDialog> implements Unbinder {
  protected T target;

  private View view2131755390;

  private View view2131755699;

  @UiThread
  public LiveVoteDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The submit button is both a bound field and a click target, so it is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onclick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131755390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
    target.rlCountTime = Utils.findRequiredViewAsType(source, R.id.rl_count_time, "field 'rlCountTime'", RelativeLayout.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    // tv_close only takes clicks and has no field on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onclick'");
    view2131755699 = view;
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
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.tvTitle = null;
    target.btnSubmit = null;
    target.tvCountTime = null;
    target.rlCountTime = null;
    target.cardview = null;

    view2131755390.setOnClickListener(null);
    view2131755390 = null;
    view2131755699.setOnClickListener(null);
    view2131755699 = null;

    this.target = null;
  }
}
