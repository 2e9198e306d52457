/*
 * Connects UnBindActivity's fields to the views in its layout and sends clicks on the confirm text
 * to onViewClicked; unbind undoes both. The constructor needs the content view to be set already,
 * because each lookup requires the id to be present and of the named type. unbind may run only
 * once.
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

public class UnBindActivity_ViewBinding<T extends UnBindActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View view2131755260;

  @UiThread
  public UnBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvBindType = Utils.findRequiredViewAsType(source, R.id.tv_bind_type, "field 'tvBindType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_unbind, "field 'tvSureUnbind' and method 'onViewClicked'");
    target.tvSureUnbind = Utils.castView(view, R.id.tv_sure_unbind, "field 'tvSureUnbind'", TextView.class);
    view2131755260 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvNickname = null;
    target.tvBindType = null;
    target.tvSureUnbind = null;

    view2131755260.setOnClickListener(null);
    view2131755260 = null;

    this.target = null;
  }
}
