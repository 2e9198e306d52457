/*
 * Attaches the fragment's views. The two tab labels and the ask-question button each get a
 * DebouncingOnClickListener that calls target.onclick, which tells them apart by view id. The list
 * and refresh layout are only stored in fields. Each clickable view is also kept in a private
 * field so unbind can remove its listener after the target's fields are nulled. unbind then drops
 * the target, so calling it twice throws IllegalStateException.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CourseSectionQAFragment_ViewBinding<T extends CourseSectionQAFragment> implements Unbinder {
  protected T target;

  private View tvSectionQaView;

  private View tvCourseQaView;

  private View btnPutQuestionView;

  @UiThread
  public CourseSectionQAFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each tab label is fetched as a plain View first because the one view fills a field and
    // carries the click listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_section_qa, "field 'tvSectionQa' and method 'onclick'");
    target.tvSectionQa = Utils.castView(view, R.id.tv_section_qa, "field 'tvSectionQa'", TextView.class);
    tvSectionQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_qa, "field 'tvCourseQa' and method 'onclick'");
    target.tvCourseQa = Utils.castView(view, R.id.tv_course_qa, "field 'tvCourseQa'", TextView.class);
    tvCourseQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    // The ask-question button has no field on the target, so btnPutQuestionView is the only
    // reference unbind can use to clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_put_question, "method 'onclick'");
    btnPutQuestionView = view;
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

    target.tvSectionQa = null;
    target.tvCourseQa = null;
    target.recycleview = null;
    target.swiperefreshlayout = null;

    tvSectionQaView.setOnClickListener(null);
    tvSectionQaView = null;
    tvCourseQaView.setOnClickListener(null);
    tvCourseQaView = null;
    btnPutQuestionView.setOnClickListener(null);
    btnPutQuestionView = null;

    this.target = null;
  }
}
