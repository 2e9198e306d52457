/*
 * Connects LoginActivity's content frame and register link fields to views found in the source
 * view. Clicks on the link go to onViewClicked through a debouncing listener. unbind nulls both
 * fields, removes the listener and clears the target, so it may run only once.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
   protected T target;
   private View view2131755330;

   @UiThread
   public LoginActivity_ViewBinding(T target) {
      // Without an explicit source, lookups search the window's decor view, so binding must happen
      // after setContentView.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public LoginActivity_ViewBinding(final T target, View source) {
      this.target = target;
      target.flLoginContent = Utils.findRequiredViewAsType(source, R.id.fl_login_content, "field 'flLoginContent'", FrameLayout.class);
      View view = Utils.findRequiredView(source, R.id.tv_to_register, "field 'tvRegister' and method 'onViewClicked'");
      target.tvRegister = Utils.castView(view, R.id.tv_to_register, "field 'tvRegister'", TextView.class);
      // The link view is held here so unbind can detach its listener after the target's field has
      // been cleared.
      this.view2131755330 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.flLoginContent = null;
         target.tvRegister = null;
         // Detaching the listener drops the view's reference back to the activity.
         this.view2131755330.setOnClickListener(null);
         this.view2131755330 = null;
         this.target = null;
      }
   }
}
