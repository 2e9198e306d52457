/*
 * Looks up the ListView for a CityActivity and stores it in lvList. unbind nulls that field and
 * target; calling unbind a second time throws.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, which is how a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;

    this.target = null;
  }
}
