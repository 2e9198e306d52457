/*
 * Wires ExperienceActivity to its layout for ButterKnife. The constructor looks up each annotated
 * view under source and assigns it to the matching field of target. For the nine clickable views
 * it also attaches a listener that forwards to target.onViewClicked. Those clickable views are
 * kept in private fields so unbind can detach their listeners later. unbind clears every target
 * field, removes the listeners and drops target, so it can succeed only once per binding.
 */
package com.ixneren.dxkt.modules.steps.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

/**
 * Generic over T, so a subclass of ExperienceActivity can be bound with the same field
 * assignments.
 */
public class ExperienceActivity_ViewBinding<T extends ExperienceActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  private View viewSkip;

  private View viewZhuhuikaoshi;

  private View viewSiliu;

  private View viewTuofuyasi;

  private View viewGongwuyuan;

  private View viewCanjiabianlun;

  private View viewLikesheng;

  private View viewFudaohaizi;

  private View viewNext;

  /**
   * Must run on the UI thread because it reads and changes views. A missing id makes
   * findRequiredView throw with the given description, and a view of the wrong type makes castView
   * throw. A layout change that drops or retypes any of these ids therefore fails here at bind
   * time.
   */
  @UiThread
  public ExperienceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets use findRequiredView plus castView, so the
    // untyped view can be kept for unbind. Views only read as fields use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    viewSkip = view;
    // DebouncingOnClickListener accepts a click only while its shared enabled flag is set, and
    // re-enables the flag with a posted runnable. A second tap that arrives before that runnable
    // runs, for example a double tap on next, never reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvZhuhuikaoshi1 = Utils.findRequiredViewAsType(source, R.id.tv_zhuhuikaoshi1, "field 'tvZhuhuikaoshi1'", TextView.class);
    target.tvZhuhuikaoshi2 = Utils.findRequiredViewAsType(source, R.id.tv_zhuhuikaoshi2, "field 'tvZhuhuikaoshi2'", TextView.class);
    target.ivZhuhuikaoshi = Utils.findRequiredViewAsType(source, R.id.iv_zhuhuikaoshi, "field 'ivZhuhuikaoshi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuhuikaoshi, "field 'llZhuhuikaoshi' and method 'onViewClicked'");
    target.llZhuhuikaoshi = Utils.castView(view, R.id.ll_zhuhuikaoshi, "field 'llZhuhuikaoshi'", LinearLayout.class);
    viewZhuhuikaoshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSiliu1 = Utils.findRequiredViewAsType(source, R.id.tv_siliu1, "field 'tvSiliu1'", TextView.class);
    target.tvSiliu2 = Utils.findRequiredViewAsType(source, R.id.tv_siliu2, "field 'tvSiliu2'", TextView.class);
    target.ivSiliu = Utils.findRequiredViewAsType(source, R.id.iv_siliu, "field 'ivSiliu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_siliu, "field 'llSiliu' and method 'onViewClicked'");
    target.llSiliu = Utils.castView(view, R.id.ll_siliu, "field 'llSiliu'", LinearLayout.class);
    viewSiliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTuofuyasi1 = Utils.findRequiredViewAsType(source, R.id.tv_tuofuyasi1, "field 'tvTuofuyasi1'", TextView.class);
    target.tvTuofuyasi2 = Utils.findRequiredViewAsType(source, R.id.tv_tuofuyasi2, "field 'tvTuofuyasi2'", TextView.class);
    target.ivTuofuyasi = Utils.findRequiredViewAsType(source, R.id.iv_tuofuyasi, "field 'ivTuofuyasi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tuofuyasi, "field 'llTuofuyasi' and method 'onViewClicked'");
    target.llTuofuyasi = Utils.castView(view, R.id.ll_tuofuyasi, "field 'llTuofuyasi'", LinearLayout.class);
    viewTuofuyasi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGongwuyuan1 = Utils.findRequiredViewAsType(source, R.id.tv_gongwuyuan1, "field 'tvGongwuyuan1'", TextView.class);
    target.tvGongwuyuan2 = Utils.findRequiredViewAsType(source, R.id.tv_gongwuyuan2, "field 'tvGongwuyuan2'", TextView.class);
    target.ivGongwuyuan = Utils.findRequiredViewAsType(source, R.id.iv_gongwuyuan, "field 'ivGongwuyuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gongwuyuan, "field 'llGongwuyuan' and method 'onViewClicked'");
    target.llGongwuyuan = Utils.castView(view, R.id.ll_gongwuyuan, "field 'llGongwuyuan'", LinearLayout.class);
    viewGongwuyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCanjiabianlun1 = Utils.findRequiredViewAsType(source, R.id.tv_canjiabianlun1, "field 'tvCanjiabianlun1'", TextView.class);
    target.tvCanjiabianlun2 = Utils.findRequiredViewAsType(source, R.id.tv_canjiabianlun2, "field 'tvCanjiabianlun2'", TextView.class);
    target.ivCanjiabianlun = Utils.findRequiredViewAsType(source, R.id.iv_canjiabianlun, "field 'ivCanjiabianlun'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_canjiabianlun, "field 'llCanjiabianlun' and method 'onViewClicked'");
    target.llCanjiabianlun = Utils.castView(view, R.id.ll_canjiabianlun, "field 'llCanjiabianlun'", LinearLayout.class);
    viewCanjiabianlun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only a second text view exists for this tile, so no tvLikesheng1 is bound.
    target.tvLikesheng2 = Utils.findRequiredViewAsType(source, R.id.tv_likesheng2, "field 'tvLikesheng2'", TextView.class);
    target.ivLikesheng = Utils.findRequiredViewAsType(source, R.id.iv_likesheng, "field 'ivLikesheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_likesheng, "field 'llLikesheng' and method 'onViewClicked'");
    target.llLikesheng = Utils.castView(view, R.id.ll_likesheng, "field 'llLikesheng'", LinearLayout.class);
    viewLikesheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFudaohaizi1 = Utils.findRequiredViewAsType(source, R.id.tv_fudaohaizi1, "field 'tvFudaohaizi1'", TextView.class);
    target.tvFudaohaizi2 = Utils.findRequiredViewAsType(source, R.id.tv_fudaohaizi2, "field 'tvFudaohaizi2'", TextView.class);
    // The field and id both use the spelling fudaohazi, unlike the tile's other fudaohaizi views.
    target.ivFudaohazi = Utils.findRequiredViewAsType(source, R.id.iv_fudaohazi, "field 'ivFudaohazi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fudaohaizi, "field 'llFudaohaizi' and method 'onViewClicked'");
    target.llFudaohaizi = Utils.castView(view, R.id.ll_fudaohaizi, "field 'llFudaohaizi'", LinearLayout.class);
    viewFudaohaizi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Next is bound only as its container. It has no text or image fields of its own, and its
    // click goes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second call finds null and throws instead of touching
    // the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSkip = null;
    target.tvZhuhuikaoshi1 = null;
    target.tvZhuhuikaoshi2 = null;
    target.ivZhuhuikaoshi = null;
    target.llZhuhuikaoshi = null;
    target.tvSiliu1 = null;
    target.tvSiliu2 = null;
    target.ivSiliu = null;
    target.llSiliu = null;
    target.tvTuofuyasi1 = null;
    target.tvTuofuyasi2 = null;
    target.ivTuofuyasi = null;
    target.llTuofuyasi = null;
    target.tvGongwuyuan1 = null;
    target.tvGongwuyuan2 = null;
    target.ivGongwuyuan = null;
    target.llGongwuyuan = null;
    target.tvCanjiabianlun1 = null;
    target.tvCanjiabianlun2 = null;
    target.ivCanjiabianlun = null;
    target.llCanjiabianlun = null;
    target.tvLikesheng2 = null;
    target.ivLikesheng = null;
    target.llLikesheng = null;
    target.tvFudaohaizi1 = null;
    target.tvFudaohaizi2 = null;
    target.ivFudaohazi = null;
    target.llFudaohaizi = null;
    target.llNext = null;

    // Each stored view gets a null listener so later clicks on it do nothing, and then the
    // reference is dropped.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewZhuhuikaoshi.setOnClickListener(null);
    viewZhuhuikaoshi = null;
    viewSiliu.setOnClickListener(null);
    viewSiliu = null;
    viewTuofuyasi.setOnClickListener(null);
    viewTuofuyasi = null;
    viewGongwuyuan.setOnClickListener(null);
    viewGongwuyuan = null;
    viewCanjiabianlun.setOnClickListener(null);
    viewCanjiabianlun = null;
    viewLikesheng.setOnClickListener(null);
    viewLikesheng = null;
    viewFudaohaizi.setOnClickListener(null);
    viewFudaohaizi = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    // Cleared last; from here on, any unbind call throws at the check above.
    this.target = null;
  }
}
