/*
 * Binds the fragment's views. The constructor finds the required tab view and start view in the
 * source view, stores the tab on the target, and sends start-view clicks to the target's onclick
 * through a debouncing listener. unbind later clears both and may run only once.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneren.dxkt.component.view.FilterTabFlayout;
import com.example.doxue.R;

public class IntelligentExerciseFragment_ViewBinding<T extends IntelligentExerciseFragment> implements Unbinder {
  protected T target;

  /**
   * Held here rather than on the target, so unbind can remove its click listener.
   */
  private View startView;

  @UiThread
  public IntelligentExerciseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.categoryTab = Utils.findRequiredViewAsType(source, R.id.category_tab, "field 'categoryTab'", FilterTabFlayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onclick'");
    startView = view;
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

    target.categoryTab = null;

    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
