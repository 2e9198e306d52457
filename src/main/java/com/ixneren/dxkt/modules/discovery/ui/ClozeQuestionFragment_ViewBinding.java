/*
 * Binds the fragment's thirteen view fields to views found by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class ClozeQuestionFragment_ViewBinding<T extends ClozeQuestionFragment> implements Unbinder {
  /**
   * The fragment whose fields are bound; it is cleared in unbind, which marks the bindings as
   * released.
   */
  protected T target;

  @UiThread
  public ClozeQuestionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.llSubjectInfo = Utils.findRequiredViewAsType(source, R.id.ll_subject_info, "field 'llSubjectInfo'", LinearLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.rlShowPopup = Utils.findRequiredViewAsType(source, R.id.rl_show_popup, "field 'rlShowPopup'", RelativeLayout.class);
    target.rlPopupBg = Utils.findRequiredViewAsType(source, R.id.rl_popup_bg, "field 'rlPopupBg'", RelativeLayout.class);
    target.rlDrag = Utils.findRequiredViewAsType(source, R.id.rl_drag, "field 'rlDrag'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.scrollAnalysis = Utils.findRequiredViewAsType(source, R.id.scroll_analysis, "field 'scrollAnalysis'", NestedScrollView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops this fragment's references to the view hierarchy so the views can
    // be collected.
    target.tvTitle = null;
    target.tvType = null;
    target.tvDescription = null;
    target.llSubjectInfo = null;
    target.tvSubject = null;
    target.rlShowPopup = null;
    target.rlPopupBg = null;
    target.rlDrag = null;
    target.scrollView = null;
    target.scrollAnalysis = null;
    target.viewpager = null;
    target.tvQuestionType = null;
    target.tvQuestionCount = null;

    this.target = null;
  }
}
