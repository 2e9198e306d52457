/*
 * Connects CoursePutQuestionActivity's title, content and save-button fields to views found by id
 * in the given layout. It routes clicks on the save and select-picture buttons to the activity's
 * onclick method. Each lookup fails at once if the view is missing or of the wrong type. The two
 * clicked views are kept in fields so unbind can detach their listeners. unbind clears everything
 * it set and may run only once.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneren.dxkt.component.view.TextAndPicTureEditText;
import com.example.doxue.R;

public class CoursePutQuestionActivity_ViewBinding<T extends CoursePutQuestionActivity> implements Unbinder {
  protected T target;

  private View view2131755381;

  private View view2131755514;

  @UiThread
  public CoursePutQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etQuestionTitle = Utils.findRequiredViewAsType(source, R.id.et_question_title, "field 'etQuestionTitle'", EditText.class);
    target.etQuestionContent = Utils.findRequiredViewAsType(source, R.id.et_question_content, "field 'etQuestionContent'", TextAndPicTureEditText.class);
    // The save button is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onclick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131755381 = view;
    // The debouncing listener filters rapid repeat clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The picture button gets no field, only a listener, so just its view reference is stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_select_picture, "method 'onclick'");
    view2131755514 = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etQuestionTitle = null;
    target.etQuestionContent = null;
    target.btnSave = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;

    this.target = null;
  }
}
