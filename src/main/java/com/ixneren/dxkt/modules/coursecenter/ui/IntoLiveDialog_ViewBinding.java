/*
 * Connects IntoLiveDialog's two fields, a CardView and an ImageView, to their views in source, and
 * nulls both in unbind. Binding throws if either view is missing or has the wrong type, and
 * calling unbind a second time throws because target was cleared by the first call.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class IntoLiveDialog_ViewBinding<T extends IntoLiveDialog> implements Unbinder {
  protected T target;

  @UiThread
  public IntoLiveDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardview = null;
    target.imageview = null;

    this.target = null;
  }
}
