/*
 * Connects a FillInCollegeActivity to its layout. It fills the college input and the save button,
 * and sends save clicks to onViewClicked. unbind nulls the fields, detaches the listener and
 * clears target; calling it twice throws.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class FillInCollegeActivity_ViewBinding<T extends FillInCollegeActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the save button's listener after the activity's btnSave field is
   * nulled.
   */
  private View btnSaveView;

  @UiThread
  public FillInCollegeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etCollege = Utils.findRequiredViewAsType(source, R.id.et_college, "field 'etCollege'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener keeps a fast double tap from running onViewClicked twice.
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

    target.etCollege = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
