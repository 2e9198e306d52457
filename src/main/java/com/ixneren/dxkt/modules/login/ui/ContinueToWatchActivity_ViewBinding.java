/*
 * Binds ContinueToWatchActivity's annotated fields and click handlers to the views found under a
 * source view. The constructor looks up each required view, casts it to its field type and
 * attaches a ButterKnife debouncing click listener that forwards to onViewClicked or
 * onContinueWath. It keeps each clickable view so unbind can detach those listeners later, then
 * clears every field and the target, and a second unbind throws.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class ContinueToWatchActivity_ViewBinding<T extends ContinueToWatchActivity> implements Unbinder
{
   /**
    * Set in the constructor and cleared in unbind; null marks a binding that has already been
    * released.
    */
   protected T target;

   /**
    * Held only so that unbind can remove the click listeners set in the constructor.
    */
   private View closeDialogView;
   private View getVerifyCodeView;
   private View loginLinkView;
   private View continueWatchView;

   /**
    * Must run on the UI thread because it looks up views and sets listeners; a missing view id
    * makes findRequiredView throw.
    */
   @UiThread
   public ContinueToWatchActivity_ViewBinding(final T target, View source)
   {
      this.target = target;

      View view;
      // The same view both fills the field and gets the click listener, so the stored view and the
      // field always refer to one object.
      view = Utils.findRequiredView(source, R.id.btn_close_dialog, "field 'btnCloseDialog' and method 'onViewClicked'");
      target.btnCloseDialog = Utils.castView(view, R.id.btn_close_dialog, "field 'btnCloseDialog'", ImageButton.class);
      closeDialogView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            target.onViewClicked(p0);
         }
      });
      // The two text fields have no click handler, so they are only looked up and cast, with no
      // stored view.
      target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
      view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
      target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
      getVerifyCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_shoujimimadenglu, "field 'tvShoujimimadenglu' and method 'onViewClicked'");
      target.tvShoujimimadenglu = Utils.castView(view, R.id.tv_shoujimimadenglu, "field 'tvShoujimimadenglu'", TextView.class);
      loginLinkView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_continue_watch, "field 'btnContinueWatch' and method 'onContinueWath'");
      target.btnContinueWatch = Utils.castView(view, R.id.btn_continue_watch, "field 'btnContinueWatch'", Button.class);
      continueWatchView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            target.onContinueWath(p0);
         }
      });
   }

   /**
    * Releases the activity's view references and detaches the four listeners so the views stop
    * calling into the activity.
    */
   @CallSuper
   @Override
   public void unbind()
   {
      T target = this.target;
      if (target == null)
      {
         throw new IllegalStateException("Bindings already cleared.");
      }
      target.btnCloseDialog = null;
      target.etPhone = null;
      target.etVerificationCode = null;
      target.btnGetVerifyCode = null;
      target.tvShoujimimadenglu = null;
      target.btnContinueWatch = null;

      // Listeners are removed before the stored views are cleared, because afterwards there is no
      // reference left to reach them.
      closeDialogView.setOnClickListener(null);
      closeDialogView = null;
      getVerifyCodeView.setOnClickListener(null);
      getVerifyCodeView = null;
      loginLinkView.setOnClickListener(null);
      loginLinkView = null;
      continueWatchView.setOnClickListener(null);
      continueWatchView = null;

      // Cleared last so that a second call fails the null check above instead of dereferencing the
      // already-cleared views.
      this.target = null;
   }
}
