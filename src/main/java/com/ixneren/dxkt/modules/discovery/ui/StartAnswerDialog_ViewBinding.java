/*
 * Finds the dialog's four text views by id when constructed and sends clicks on the start view to
 * onclick through a debouncing listener. unbind clears every field and that listener, and throws
 * if it is called a second time.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class StartAnswerDialog_ViewBinding<T extends StartAnswerDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the start view so unbind can remove its click listener.
   */
  private View view2131755725;

  @UiThread
  public StartAnswerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'tvQuestionNumber'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    // findRequiredView throws if the start view is missing, naming both the field and the method
    // it serves.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onclick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131755725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The title view is bound last; it has no listener, so it needs no extra field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestionNumber = null;
    target.tvTotalScore = null;
    target.tvStart = null;
    target.tvTitle = null;

    view2131755725.setOnClickListener(null);
    view2131755725 = null;

    this.target = null;
  }
}
