/*
 * Butter Knife binding for MyAlertDialogActivity that fills sixteen view fields in the target from
 * its layout. All of these views except tv_scores also get a click listener, and every listener
 * calls the single target.onViewClicked(View), which must tell views apart by the view it is
 * passed. The binding keeps its own references to the clickable views so that unbind can detach
 * their listeners after the target's fields have been set to null. unbind may run only once.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class MyAlertDialogActivity_ViewBinding<T extends MyAlertDialogActivity> implements Unbinder {
  protected T target;
  /**
   * These fields are named after resource ids, not after target fields. From tv_assess2 onward the
   * two naming schemes differ, so these fields are the only reliable handle for removing
   * listeners.
   */
  private View viewTvAssess1;
  private View viewTvAssess2;
  private View viewTvAssess3;
  private View viewTvAssess4;
  private View viewTvAssess5;
  private View viewTvAssess6;
  private View viewTvAssess7;
  private View viewEtGain;
  private View viewBtnSubmit;
  private View viewIvClose;
  private View viewIvStar1;
  private View viewIvStar2;
  private View viewIvStar3;
  private View viewIvStar4;
  private View viewIvStar5;

  @UiThread
  public MyAlertDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception raised when the id is missing from the
    // layout. castView raises one too when the view has a different type.
    view = Utils.findRequiredView(source, R.id.tv_assess1, "field 'tvAssess1' and method 'onViewClicked'");
    target.tvAssess1 = Utils.castView(view, R.id.tv_assess1, "field 'tvAssess1'", TextView.class);
    viewTvAssess1 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding. The listener
    // passes the clicked view through unchanged, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids tv_assess2 to tv_assess7 fill the target fields tvAssess3, tvAssess5, tvAssess6,
    // tvAssess7, tvAssess8 and tvAssess9, in that order. Renaming a field in the activity means
    // changing the matching pair here.
    view = Utils.findRequiredView(source, R.id.tv_assess2, "field 'tvAssess3' and method 'onViewClicked'");
    target.tvAssess3 = Utils.castView(view, R.id.tv_assess2, "field 'tvAssess3'", TextView.class);
    viewTvAssess2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assess3, "field 'tvAssess5' and method 'onViewClicked'");
    target.tvAssess5 = Utils.castView(view, R.id.tv_assess3, "field 'tvAssess5'", TextView.class);
    viewTvAssess3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assess4, "field 'tvAssess6' and method 'onViewClicked'");
    target.tvAssess6 = Utils.castView(view, R.id.tv_assess4, "field 'tvAssess6'", TextView.class);
    viewTvAssess4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assess5, "field 'tvAssess7' and method 'onViewClicked'");
    target.tvAssess7 = Utils.castView(view, R.id.tv_assess5, "field 'tvAssess7'", TextView.class);
    viewTvAssess5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assess6, "field 'tvAssess8' and method 'onViewClicked'");
    target.tvAssess8 = Utils.castView(view, R.id.tv_assess6, "field 'tvAssess8'", TextView.class);
    viewTvAssess6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assess7, "field 'tvAssess9' and method 'onViewClicked'");
    target.tvAssess9 = Utils.castView(view, R.id.tv_assess7, "field 'tvAssess9'", TextView.class);
    viewTvAssess7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText is also clickable, so a tap on the input field reaches the same onViewClicked
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.et_gain, "field 'etGain' and method 'onViewClicked'");
    target.etGain = Utils.castView(view, R.id.et_gain, "field 'etGain'", EditText.class);
    viewEtGain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // The field is typed as TextView, so the layout may use a TextView or any subclass of it for
    // the submit control.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five star images are bound the same way and share the one handler. Choosing a rating is
    // therefore up to onViewClicked in the activity.
    view = Utils.findRequiredView(source, R.id.iv_star1, "field 'ivStar1' and method 'onViewClicked'");
    target.ivStar1 = Utils.castView(view, R.id.iv_star1, "field 'ivStar1'", ImageView.class);
    viewIvStar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star2, "field 'ivStar2' and method 'onViewClicked'");
    target.ivStar2 = Utils.castView(view, R.id.iv_star2, "field 'ivStar2'", ImageView.class);
    viewIvStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star3, "field 'ivStar3' and method 'onViewClicked'");
    target.ivStar3 = Utils.castView(view, R.id.iv_star3, "field 'ivStar3'", ImageView.class);
    viewIvStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star4, "field 'ivStar4' and method 'onViewClicked'");
    target.ivStar4 = Utils.castView(view, R.id.iv_star4, "field 'ivStar4'", ImageView.class);
    viewIvStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star5, "field 'ivStar5' and method 'onViewClicked'");
    target.ivStar5 = Utils.castView(view, R.id.iv_star5, "field 'ivStar5'", ImageView.class);
    viewIvStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_scores is the only view bound without a listener, which is why there is no stored view
    // field for it and unbind only nulls the target field.
    target.tvScores = Utils.findRequiredViewAsType(source, R.id.tv_scores, "field 'tvScores'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of
    // dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing the target's view fields first lets the activity stop holding its views; the
    // listeners are detached below through the binding's own references.
    target.tvAssess1 = null;
    target.tvAssess3 = null;
    target.tvAssess5 = null;
    target.tvAssess6 = null;
    target.tvAssess7 = null;
    target.tvAssess8 = null;
    target.tvAssess9 = null;
    target.etGain = null;
    target.btnSubmit = null;
    target.ivClose = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.tvScores = null;

    // Each clickable view has its listener removed before its reference is dropped, so the views
    // no longer point back through the listener to the target activity.
    viewTvAssess1.setOnClickListener(null);
    viewTvAssess1 = null;
    viewTvAssess2.setOnClickListener(null);
    viewTvAssess2 = null;
    viewTvAssess3.setOnClickListener(null);
    viewTvAssess3 = null;
    viewTvAssess4.setOnClickListener(null);
    viewTvAssess4 = null;
    viewTvAssess5.setOnClickListener(null);
    viewTvAssess5 = null;
    viewTvAssess6.setOnClickListener(null);
    viewTvAssess6 = null;
    viewTvAssess7.setOnClickListener(null);
    viewTvAssess7 = null;
    viewEtGain.setOnClickListener(null);
    viewEtGain = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvStar1.setOnClickListener(null);
    viewIvStar1 = null;
    viewIvStar2.setOnClickListener(null);
    viewIvStar2 = null;
    viewIvStar3.setOnClickListener(null);
    viewIvStar3 = null;
    viewIvStar4.setOnClickListener(null);
    viewIvStar4 = null;
    viewIvStar5.setOnClickListener(null);
    viewIvStar5 = null;

    // Marks the binding as spent; see the guard at the top of unbind.
    this.target = null;
  }
}
