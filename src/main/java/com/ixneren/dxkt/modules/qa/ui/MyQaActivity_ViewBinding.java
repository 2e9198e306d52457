/*
 * Binds the activity's tab labels, question list, refresh layout and collection container into its
 * fields, and routes clicks on both tab labels to target.onclick through
 * DebouncingOnClickListener. unbind nulls the same fields and clears the two listeners through
 * tvMyQuestionView and tvMyCollectionView. It then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class MyQaActivity_ViewBinding<T extends MyQaActivity> implements Unbinder {
  protected T target;

  private View tvMyQuestionView;

  private View tvMyCollectionView;

  @UiThread
  public MyQaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each tab label is fetched once as a View and used for both its field and its listener. The
    // description names both uses, so a missing id reports them.
    view = Utils.findRequiredView(source, R.id.tv_my_question, "field 'tvMyQuestion' and method 'onclick'");
    target.tvMyQuestion = Utils.castView(view, R.id.tv_my_question, "field 'tvMyQuestion'", TextView.class);
    tvMyQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "field 'tvMyCollection' and method 'onclick'");
    target.tvMyCollection = Utils.castView(view, R.id.tv_my_collection, "field 'tvMyCollection'", TextView.class);
    tvMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These three are bound as fields only; the list and refresh layout get their listeners in the
    // activity's initView.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.rvMyQuestion = Utils.findRequiredViewAsType(source, R.id.rv_my_question, "field 'rvMyQuestion'", RecyclerView.class);
    target.flCollection = Utils.findRequiredViewAsType(source, R.id.fl_collection, "field 'flCollection'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyQuestion = null;
    target.tvMyCollection = null;
    target.swiperefreshlayout = null;
    target.rvMyQuestion = null;
    target.flCollection = null;

    tvMyQuestionView.setOnClickListener(null);
    tvMyQuestionView = null;
    tvMyCollectionView.setOnClickListener(null);
    tvMyCollectionView = null;

    this.target = null;
  }
}
