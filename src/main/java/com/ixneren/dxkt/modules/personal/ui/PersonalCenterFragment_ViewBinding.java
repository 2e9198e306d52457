/*
 * Connects PersonalCenterFragment's layout to its code. Seven display views, from img_header to
 * tv_nickname, are assigned to the fragment's fields. Eleven clickable views are wired to two
 * handlers. rl_order, rl_user_info, rl_collection, rl_book, rl_myqa, rl_message and rl_mycoupon
 * call onclick. rl_user, ll_study_time, ll_ranking and rl_set call onViewClicked. Each handler
 * gets the clicked view, so it can tell the views apart by id. Every clickable view is also kept
 * in a field here, so unbind() can remove the listener from that exact view.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
  protected T target;

  /**
   * This field and the ten that follow hold the clickable views only so unbind() can detach their
   * listeners; the fragment gets no field for them.
   */
  private View rlOrderView;

  private View rlUserInfoView;

  private View rlCollectionView;

  private View rlBookView;

  private View rlMyqaView;

  private View rlMessageView;

  private View rlMycouponView;

  private View rlUserView;

  private View llStudyTimeView;

  private View llRankingView;

  private View rlSetView;

  /**
   * target is final because each anonymous listener below captures it. The listeners call this
   * captured target, not the field, so they would keep reaching the fragment after unbind() nulls
   * this.target. That is why unbind() also removes them.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup and copied into that view's field before the
    // next lookup replaces it.
    View view;
    // The field imHeader is bound to id img_header; the field and id names differ, so renaming
    // either must change this line.
    target.imHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imHeader'", CircleImageView.class);
    target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    target.imgMessageNoread = Utils.findRequiredViewAsType(source, R.id.img_message_noread, "field 'imgMessageNoread'", ImageView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The description names the target method, so a missing rl_order fails with a message naming
    // onclick.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onclick'");
    rlOrderView = view;
    // Debouncing ignores clicks that come in quick succession, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onclick'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onclick'");
    rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_book, "method 'onclick'");
    rlBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myqa, "method 'onclick'");
    rlMyqaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onclick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mycoupon, "method 'onclick'");
    rlMycouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // From here, the four remaining views go to onViewClicked instead of onclick.
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study_time, "method 'onViewClicked'");
    llStudyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ranking, "method 'onViewClicked'");
    llRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onViewClicked'");
    rlSetView = view;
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

    target.imHeader = null;
    target.tvStartDay = null;
    target.tvRanking = null;
    target.tvStudyTime = null;
    target.imgMessageNoread = null;
    target.tv_amount = null;
    target.tvNickname = null;

    // Each listener is removed before its field is nulled, so the view no longer holds a listener
    // that reaches the fragment.
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlBookView.setOnClickListener(null);
    rlBookView = null;
    rlMyqaView.setOnClickListener(null);
    rlMyqaView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlMycouponView.setOnClickListener(null);
    rlMycouponView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    llStudyTimeView.setOnClickListener(null);
    llStudyTimeView = null;
    llRankingView.setOnClickListener(null);
    llRankingView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;

    // Cleared last, so a repeated unbind() hits the null check above and throws.
    this.target = null;
  }
}
