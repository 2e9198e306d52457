/*
 * Binds RegisterPhoneActivity's phone, code and password inputs and its two buttons to views found
 * in the source view. Clicks on both buttons go to the one onViewClicked handler, which tells them
 * apart by view ID. unbind nulls the five fields, removes both listeners and clears the target;
 * calling it twice throws.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class RegisterPhoneActivity_ViewBinding<T extends RegisterPhoneActivity> implements Unbinder {
   protected T target;
   private View view2131755342;
   private View view2131755344;

   @UiThread
   public RegisterPhoneActivity_ViewBinding(T target) {
      // The one-argument form searches the window's decor view, so the content view must already
      // be set.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public RegisterPhoneActivity_ViewBinding(final T target, View source) {
      this.target = target;
      target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
      // The same local is reused for the second button, so each clickable view is saved in its own
      // field before the local is overwritten.
      View view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
      target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
      // Held so unbind can detach this listener after the target's field has been nulled.
      this.view2131755342 = view;
      // Debouncing stops a burst of taps from reaching the handler more than once, which matters
      // here because each tap can start a network request.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      // The password field is bound even for fast login, where the activity only hides it.
      target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
      view = Utils.findRequiredView(source, R.id.btn_phone_submit, "field 'btnSubmit' and method 'onViewClicked'");
      target.btnSubmit = Utils.castView(view, R.id.btn_phone_submit, "field 'btnSubmit'", Button.class);
      this.view2131755344 = view;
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
      // A null target marks the bindings as already cleared.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.etPhone = null;
         target.etVerificationCode = null;
         target.btnGetVerifyCode = null;
         target.etPwd = null;
         target.btnSubmit = null;
         // Listeners are removed so the buttons no longer refer back to the activity through the
         // handler.
         this.view2131755342.setOnClickListener(null);
         this.view2131755342 = null;
         this.view2131755344.setOnClickListener(null);
         this.view2131755344 = null;
         this.target = null;
      }
   }
}
