/*
 * Binds the three display views of the account-linking screen and routes clicks on the new-account
 * and old-account options to onViewClicked through debouncing listeners. Both clickable views are
 * kept in fields only so unbind can detach them. Unbind nulls the target's fields and the target
 * itself, and throws if called a second time.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountRelatingActivity_ViewBinding<T extends AccountRelatingActivity> implements Unbinder {
   protected T target;
   /**
    * These two views are held solely for unbind and have no field on the activity.
    */
   private View view2131755222;
   private View view2131755223;

   @UiThread
   public AccountRelatingActivity_ViewBinding(final T target, View source) {
      this.target = target;
      target.photoImage = Utils.findRequiredViewAsType(source, R.id.photo_image, "field 'photoImage'", CircleImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvWhichRelating = Utils.findRequiredViewAsType(source, R.id.tv_which_relating, "field 'tvWhichRelating'", TextView.class);
      // Both are required views, so a layout lacking either id fails here with an exception that
      // names onViewClicked.
      View view = Utils.findRequiredView(source, R.id.tv_relating_new_account, "method 'onViewClicked'");
      this.view2131755222 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_relating_old_account, "method 'onViewClicked'");
      this.view2131755223 = view;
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
      // A null target means the bindings were already cleared by an earlier call.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.photoImage = null;
         target.tvName = null;
         target.tvWhichRelating = null;
         // Removing the listeners drops their captured reference to the activity.
         this.view2131755222.setOnClickListener(null);
         this.view2131755222 = null;
         this.view2131755223.setOnClickListener(null);
         this.view2131755223 = null;
         this.target = null;
      }
   }
}
