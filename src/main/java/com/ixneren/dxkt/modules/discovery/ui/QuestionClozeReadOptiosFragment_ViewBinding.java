/*
 * Connects the fragment's @BindView fields to views in its inflated layout, and clears them again.
 * The constructor looks up each id under source, checks the view's type and assigns it into the
 * matching field of target. unbind sets those fields and the stored target to null. A view that is
 * missing or of the wrong type makes the lookup throw, and the quoted field description appears in
 * that error.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneren.dxkt.component.view.FlowLayout;
import com.example.doxue.R;

public class QuestionClozeReadOptiosFragment_ViewBinding<T extends QuestionClozeReadOptiosFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public QuestionClozeReadOptiosFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.statisticalRecycleview = Utils.findRequiredViewAsType(source, R.id.statistical_recycleview, "field 'statisticalRecycleview'", RecyclerView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.llAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
    target.tvOptionsTitle = Utils.findRequiredViewAsType(source, R.id.tv_options_title, "field 'tvOptionsTitle'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'flowLayout'", FlowLayout.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.llSource = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'llSource'", LinearLayout.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.statisticalRecycleview = null;
    target.tvAnalysis = null;
    target.llAnalysis = null;
    target.tvOptionsTitle = null;
    target.flowLayout = null;
    target.tvSource = null;
    target.llSource = null;
    target.llPoints = null;
    target.tvSort = null;

    // Dropping the target reference lets the fragment be collected and marks the bindings as
    // cleared.
    this.target = null;
  }
}
