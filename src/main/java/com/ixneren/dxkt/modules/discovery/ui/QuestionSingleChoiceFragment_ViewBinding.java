/*
 * Binds the fragment's webview and bufferProgressBar fields to views in the inflated layout and
 * clears them again on unbind. The constructor throws if either id is missing or has another type.
 * unbind may run only once: a second call throws IllegalStateException, because target is nulled
 * at the end of the first.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class QuestionSingleChoiceFragment_ViewBinding<T extends QuestionSingleChoiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionSingleChoiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;
    target.bufferProgressBar = null;

    this.target = null;
  }
}
