/*
 * Connects IMWebViewActivity's WebView field to the wv_imchat view in source, and clears it in
 * unbind. Binding throws if that view is missing or is not a WebView, and calling unbind twice
 * throws once target has been cleared.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class IMWebViewActivity_ViewBinding<T extends IMWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IMWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wvImchat = Utils.findRequiredViewAsType(source, R.id.wv_imchat, "field 'wvImchat'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvImchat = null;

    this.target = null;
  }
}
