/*
 * Connects the fragment's two paper rows to its onclick method: the constructor looks up each
 * required view and attaches a forwarding listener, and unbind detaches both and drops all
 * references so the views and fragment can be released.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class CoilingExerciseFragment_ViewBinding<T extends CoilingExerciseFragment> implements Unbinder {
  protected T target;

  private View realPaperView;
  private View mockPaperView;

  @UiThread
  public CoilingExerciseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, with this text naming the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.rl_real_paper, "method 'onclick'");
    realPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mock_paper, "method 'onclick'");
    mockPaperView = view;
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
    // A second unbind fails here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    realPaperView.setOnClickListener(null);
    realPaperView = null;
    mockPaperView.setOnClickListener(null);
    mockPaperView = null;

    this.target = null;
  }
}
