/*
 * Connects the views of CourseIntroFragment's layout to its fields and sends clicks on two of them
 * to its onViewClicked, then undoes all of it in unbind. The constructor finds each required view
 * in source by id and casts it to the field's type. The two clickable views are also held here, so
 * unbind can still reach them to remove their listeners. unbind nulls every field on the fragment,
 * detaches both listeners and clears target, so it can succeed only once per binding.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CourseIntroFragment_ViewBinding<T extends CourseIntroFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null here means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Held so unbind can remove the click listener after the fragment's own field for this view has
   * been nulled.
   */
  private View llInformationDisplayView;

  private View imgTeacherArrowView;

  @UiThread
  public CourseIntroFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for views that need both a field and a listener: each is found once, cast into its
    // field, then given its listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, and the message names the field, so a layout change shows up here at bind time.
    target.wvVideoIntroduction = Utils.findRequiredViewAsType(source, R.id.wv_video_introduction, "field 'wvVideoIntroduction'", WebView.class);
    target.llCourseTeacher = Utils.findRequiredViewAsType(source, R.id.ll_course_teacher, "field 'llCourseTeacher'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_information_display, "field 'llInformationDisplay' and method 'onViewClicked'");
    target.llInformationDisplay = Utils.castView(view, R.id.ll_information_display, "field 'llInformationDisplay'", LinearLayout.class);
    llInformationDisplayView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so one tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked with the clicked view, so the fragment must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_course_introduce, "field 'tvCourseIntroduce'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.tvCourseRecommend = Utils.findRequiredViewAsType(source, R.id.tv_course_recommend, "field 'tvCourseRecommend'", TextView.class);
    target.pdfRecycleview = Utils.findRequiredViewAsType(source, R.id.pdf_recycleview, "field 'pdfRecycleview'", RecyclerView.class);
    target.tvCountBuy = Utils.findRequiredViewAsType(source, R.id.tv_count_buy, "field 'tvCountBuy'", TextView.class);
    target.tvCourseExpiry = Utils.findRequiredViewAsType(source, R.id.tv_course_expiry, "field 'tvCourseExpiry'", TextView.class);
    target.llVideoService = Utils.findRequiredViewAsType(source, R.id.ll_video_service, "field 'llVideoService'", LinearLayout.class);
    target.rlCourseExpiry = Utils.findRequiredViewAsType(source, R.id.rl_course_expiry, "field 'rlCourseExpiry'", RelativeLayout.class);
    // Same pattern as the information row: look up once, cast into the field, keep the view,
    // attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.img_teacher_arrow, "field 'imgTeacherArrow' and method 'onViewClicked'");
    target.imgTeacherArrow = Utils.castView(view, R.id.img_teacher_arrow, "field 'imgTeacherArrow'", ImageView.class);
    imgTeacherArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvTeacherlist = Utils.findRequiredViewAsType(source, R.id.lv_teacherlist, "field 'lvTeacherlist'", RecyclerView.class);
    target.rlCourseFile = Utils.findRequiredViewAsType(source, R.id.rl_course_file, "field 'rlCourseFile'", RelativeLayout.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDiscountCountdown = Utils.findRequiredViewAsType(source, R.id.tv_discount_countdown, "field 'tvDiscountCountdown'", TextView.class);
    target.rlDiscountCountdown = Utils.findRequiredViewAsType(source, R.id.rl_discount_countdown, "field 'rlDiscountCountdown'", RelativeLayout.class);
    // The message string spells the field name exactly as the fragment declares it, so a failure
    // points at the right field.
    target.tvenmingbRi = Utils.findRequiredViewAsType(source, R.id.tv_renmingbi, "field 'tvenmingbRi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvVideoIntroduction = null;
    target.llCourseTeacher = null;
    target.llInformationDisplay = null;
    target.tvCourseIntroduce = null;
    target.tvCourseDesc = null;
    target.recyclerViewRecommend = null;
    target.tvCourseRecommend = null;
    target.pdfRecycleview = null;
    target.tvCountBuy = null;
    target.tvCourseExpiry = null;
    target.llVideoService = null;
    target.rlCourseExpiry = null;
    target.imgTeacherArrow = null;
    target.lvTeacherlist = null;
    target.rlCourseFile = null;
    target.tvNewPrice = null;
    target.tvOldPrice = null;
    target.tvCourseName = null;
    target.tvDiscountCountdown = null;
    target.rlDiscountCountdown = null;
    target.tvenmingbRi = null;

    // Listeners are removed only after the fields are nulled; this works because the views were
    // saved in this class.
    llInformationDisplayView.setOnClickListener(null);
    llInformationDisplayView = null;
    imgTeacherArrowView.setOnClickListener(null);
    imgTeacherArrowView = null;

    // Clearing target last is what makes any later unbind throw.
    this.target = null;
  }
}
