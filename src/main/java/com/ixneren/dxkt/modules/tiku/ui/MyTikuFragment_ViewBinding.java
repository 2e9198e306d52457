/*
 * Connects the four rows of MyTikuFragment's layout to its onClick method, and undoes that
 * connection on unbind. The constructor finds each row in the inflated view and keeps a reference
 * so it can be cleared later. It then installs a debouncing listener that passes the clicked view
 * to target.onClick. unbind may succeed only once; it detaches every listener and drops the row
 * and target references.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class MyTikuFragment_ViewBinding<T extends MyTikuFragment> implements Unbinder {
  /**
   * Fragment that receives the clicks. It is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  private View rlMyErrorView;

  private View rlMyCollectionView;

  private View rlRecordView;

  private View rlMyExaminationView;

  @UiThread
  public MyTikuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description names the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_my_error, "method 'onClick'");
    rlMyErrorView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after handling
    // one, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collection, "method 'onClick'");
    rlMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "method 'onClick'");
    rlRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_examination, "method 'onClick'");
    rlMyExaminationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: a non-null target means the row references below are still
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    rlMyErrorView.setOnClickListener(null);
    rlMyErrorView = null;
    rlMyCollectionView.setOnClickListener(null);
    rlMyCollectionView = null;
    rlRecordView.setOnClickListener(null);
    rlRecordView = null;
    rlMyExaminationView.setOnClickListener(null);
    rlMyExaminationView = null;

    // Cleared last, so the guard only trips after every listener has been removed.
    this.target = null;
  }
}
