/*
 * Connects LiveBroadcastActivity to its layout. The constructor fills the web view and back-button
 * fields and forwards back-button clicks to onViewClicked, and unbind clears those fields and the
 * listener so the binding can be released.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class LiveBroadcastActivity_ViewBinding<T extends LiveBroadcastActivity> implements Unbinder {
   protected T target;
   /**
    * Kept only so that unbind can remove the click listener from the back button.
    */
   private View view2131755322;

   @UiThread
   public LiveBroadcastActivity_ViewBinding(T target, View source) {
      this.target = target;
      target.wvLiveBroadcast = Utils.findRequiredViewAsType(source, R.id.wv_liveBroadcast, "field 'wvLiveBroadcast'", WebView.class);
      View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
      this.view2131755322 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked();
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared
      // exactly once.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.wvLiveBroadcast = null;
         target.ivBack = null;
         // Detaching the listener drops the view's link back to the activity, which the anonymous
         // listener holds through the captured target.
         this.view2131755322.setOnClickListener(null);
         this.view2131755322 = null;
         this.target = null;
      }
   }
}
