/*
 * Binds the WebView, the three header text views, the header container, the content layout and the
 * progress bar of a ChoiceQuestionFragment's layout onto the fragment's fields, and clears them
 * again on unbind.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class ChoiceQuestionFragment_ViewBinding<T extends ChoiceQuestionFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if its view is absent from source or is not of the
   * expected class, so a layout missing any of these ids cannot be bound.
   */
  @UiThread
  public ChoiceQuestionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.llSubjectInfo = Utils.findRequiredViewAsType(source, R.id.ll_subject_info, "field 'llSubjectInfo'", LinearLayout.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice. After this
    // method the fragment's bound fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvDescription = null;
    target.llSubjectInfo = null;
    target.rlRootview = null;
    target.bufferProgressBar = null;

    this.target = null;
  }
}
