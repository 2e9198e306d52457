/*
 * Connects the login fragment's fields to views found under a root view and wires six clickable
 * views to the fragment's single onclick handler through debouncing listeners. The constructor
 * must run after the layout exists, because every lookup is required and fails if its id is
 * absent. Each clickable view is also kept in a private field so unbind can detach its listener.
 * Unbind then clears every fragment field and the target, so the binding cannot be unbound twice.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneren.dxkt.component.view.ChildClickableRelativeLayout;
import com.example.doxue.R;

public class AccountLoginFragment_ViewBinding<T extends AccountLoginFragment> implements Unbinder {
   /**
    * The fragment being bound. It becomes null once unbind has run, which is how a second unbind
    * call is detected.
    */
   protected T target;
   /**
    * These six view fields are kept only so unbind can remove their listeners. They are set in the
    * constructor and nulled together in unbind.
    */
   private View view2131755320;
   private View view2131755761;
   private View view2131755762;
   private View view2131755763;
   private View view2131755756;
   private View view2131755759;

   @UiThread
   public AccountLoginFragment_ViewBinding(final T target, View source) {
      this.target = target;
      // Required lookups throw if the view is missing, and the quoted description is the name used
      // in that error message.
      target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
      target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
      target.tilPwd = Utils.findRequiredViewAsType(source, R.id.til_pwd, "field 'tilPwd'", TextInputLayout.class);
      // A view that is both a field and a click target is found once as a plain View and then cast
      // to the field type, so the same instance receives the listener.
      View view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onclick'");
      target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
      this.view2131755320 = view;
      // Every listener forwards to the same target.onclick, so the fragment must tell the sources
      // apart by view id. The debouncing base class drops repeat clicks that land before it
      // re-enables itself.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onclick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'ivQqLogin' and method 'onclick'");
      target.ivQqLogin = Utils.castView(view, R.id.iv_qq_login, "field 'ivQqLogin'", ImageView.class);
      this.view2131755761 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onclick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onclick'");
      target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
      this.view2131755762 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onclick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_xinlang_login, "field 'ivXinlangLogin' and method 'onclick'");
      target.ivXinlangLogin = Utils.castView(view, R.id.iv_xinlang_login, "field 'ivXinlangLogin'", ImageView.class);
      this.view2131755763 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onclick(v);
         }
      });
      target.llSdkLogin = Utils.findRequiredViewAsType(source, R.id.ll_sdk_login, "field 'llSdkLogin'", LinearLayout.class);
      target.ivLoginState = Utils.findRequiredViewAsType(source, R.id.iv_login_state, "field 'ivLoginState'", ImageView.class);
      target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
      view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onclick'");
      target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
      this.view2131755756 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onclick(v);
         }
      });
      target.rlRootClick = Utils.findRequiredViewAsType(source, R.id.rl_root_click, "field 'rlRootClick'", ChildClickableRelativeLayout.class);
      // tv_ver_login has no fragment field and is bound only for its click. Unbind therefore
      // clears its listener but no target field.
      view = Utils.findRequiredView(source, R.id.tv_ver_login, "method 'onclick'");
      this.view2131755759 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onclick(v);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.etPhone = null;
         target.tilPhone = null;
         target.etPwd = null;
         target.tilPwd = null;
         target.tvForgetPwd = null;
         target.ivQqLogin = null;
         target.ivWechatLogin = null;
         target.ivXinlangLogin = null;
         target.llSdkLogin = null;
         target.ivLoginState = null;
         target.tvLogin = null;
         target.rlLogin = null;
         target.rlRootClick = null;
         // Detaching the listeners stops the views from keeping the fragment reachable through the
         // anonymous listeners, which capture the target.
         this.view2131755320.setOnClickListener(null);
         this.view2131755320 = null;
         this.view2131755761.setOnClickListener(null);
         this.view2131755761 = null;
         this.view2131755762.setOnClickListener(null);
         this.view2131755762 = null;
         this.view2131755763.setOnClickListener(null);
         this.view2131755763 = null;
         this.view2131755756.setOnClickListener(null);
         this.view2131755756 = null;
         this.view2131755759.setOnClickListener(null);
         this.view2131755759 = null;
         // Cleared last so any later unbind call hits the already-cleared check.
         this.target = null;
      }
   }
}
