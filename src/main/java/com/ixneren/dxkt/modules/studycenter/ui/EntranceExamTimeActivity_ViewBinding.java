/*
 * Binds the activity's WebView and back button by id and sends back-button clicks through a
 * debouncing listener to onclick. unbind clears the fields and the listener and may run only once.
 */
package com.ixneren.dxkt.modules.studycenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class EntranceExamTimeActivity_ViewBinding<T extends EntranceExamTimeActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public EntranceExamTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The description string appears in the error thrown when the required view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.webview = null;
    target.back = null;

    // backView is kept so that its click listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
