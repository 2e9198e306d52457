/*
 * Binds the views of an answer-result screen onto an AnswerResultActivity's fields and sends taps
 * on back, tvAgain and tvCheckAnalysis to the activity's onclick, passing the tapped view. The
 * constructor looks up every view in source and fails if any one is absent or has the wrong type.
 * unbind undoes this by nulling the activity's fields and removing the three click listeners.
 * unbind may run only once per binding, because a second call finds target null and throws.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class AnswerResultActivity_ViewBinding<T extends AnswerResultActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so that unbind can remove its click listener after target.back has been
   * nulled.
   */
  private View view2131755232;

  /**
   * Keeps the tvAgain view for the same listener cleanup in unbind.
   */
  private View view2131755241;

  /**
   * Keeps the tvCheckAnalysis view for the same listener cleanup in unbind.
   */
  private View view2131755240;

  @UiThread
  public AnswerResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131755232 = view;
    // All three clickable views share the activity's single onclick, so that method must tell them
    // apart by the view it receives. The debouncing listener drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvBeatNum = Utils.findRequiredViewAsType(source, R.id.tv_beat_num, "field 'tvBeatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onclick'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_analysis, "field 'tvCheckAnalysis' and method 'onclick'");
    target.tvCheckAnalysis = Utils.castView(view, R.id.tv_check_analysis, "field 'tvCheckAnalysis'", TextView.class);
    view2131755240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.back = null;
    target.tvTotalScore = null;
    target.tvUseTime = null;
    target.tvAccuracy = null;
    target.tvBeatNum = null;
    target.tvAgain = null;
    target.tvCheckAnalysis = null;
    target.tvPaperTitle = null;
    target.tvScore = null;

    // Listeners are removed through the saved views because the activity fields that point to the
    // same views were nulled just above.
    view2131755232.setOnClickListener(null);
    view2131755232 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755240.setOnClickListener(null);
    view2131755240 = null;

    this.target = null;
  }
}
