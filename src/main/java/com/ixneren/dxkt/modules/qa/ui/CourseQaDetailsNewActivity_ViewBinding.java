/*
 * Binds the question-details screen. The list, refresh layout, root and transparent layouts,
 * bottom input bar, question input and answer button are looked up in the source view and written
 * into the target's fields. The submit-comment button is wired to target.onclick through a
 * DebouncingOnClickListener. unbind clears every one of those fields, detaches that listener and
 * drops the target; a second call throws IllegalStateException.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CourseQaDetailsNewActivity_ViewBinding<T extends CourseQaDetailsNewActivity> implements Unbinder {
  protected T target;

  private View btnSubmitCommentView;

  @UiThread
  public CourseQaDetailsNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found by the recycleview id but stored in the target's differently spelled
    // recyclerView field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
    target.rlTransparent = Utils.findRequiredViewAsType(source, R.id.rl_transparent, "field 'rlTransparent'", RelativeLayout.class);
    target.llBottomInput = Utils.findRequiredViewAsType(source, R.id.ll_bottom_input, "field 'llBottomInput'", LinearLayout.class);
    target.etPutQuestion = Utils.findRequiredViewAsType(source, R.id.et_put_question, "field 'etPutQuestion'", EditText.class);
    target.btnToAnswer = Utils.findRequiredViewAsType(source, R.id.btn_to_answer, "field 'btnToAnswer'", Button.class);
    // The submit-comment button has no field on the target, only a click handler, so
    // btnSubmitCommentView is the only reference to it. Without that reference unbind could not
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_comment, "method 'onclick'");
    btnSubmitCommentView = view;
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

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.rlRootview = null;
    target.rlTransparent = null;
    target.llBottomInput = null;
    target.etPutQuestion = null;
    target.btnToAnswer = null;

    btnSubmitCommentView.setOnClickListener(null);
    btnSubmitCommentView = null;

    this.target = null;
  }
}
