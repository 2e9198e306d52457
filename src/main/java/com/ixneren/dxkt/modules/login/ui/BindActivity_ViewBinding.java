/*
 * Connects BindActivity's three account rows (WeChat, QQ, Sina) to its fields and to its single
 * onclick handler, and later undoes that. The constructor finds each status TextView and each
 * RelativeLayout row in source and stores them on target. It keeps each row in a private field so
 * unbind can detach its click listener. All three rows call the same target.onclick, which has to
 * tell them apart by the view it receives. unbind must follow the constructor and can run only
 * once.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class BindActivity_ViewBinding<T extends BindActivity> implements Unbinder {
  /**
   * Non-null only until unbind, which sets it to null; that is how a second unbind is detected.
   */
  protected T target;

  /**
   * Rows are kept apart from target's fields because unbind nulls those fields before it uses
   * these views to remove the listeners.
   */
  private View view2131755242;

  private View view2131755246;

  private View view2131755250;

  @UiThread
  public BindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvIsbindWechat = Utils.findRequiredViewAsType(source, R.id.tv_isbind_wechat, "field 'tvIsbindWechat'", TextView.class);
    // findRequiredView throws IllegalStateException quoting this description if the layout lacks
    // the id; castView then requires the view to be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onclick'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    view2131755242 = view;
    // The debouncing listener ignores a tap that arrives while an earlier debounced click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvIsbindQq = Utils.findRequiredViewAsType(source, R.id.tv_isbind_qq, "field 'tvIsbindQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onclick'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    view2131755246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvIsbindSina = Utils.findRequiredViewAsType(source, R.id.tv_isbind_sina, "field 'tvIsbindSina'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sinaweobo, "field 'rlSinaweobo' and method 'onclick'");
    target.rlSinaweobo = Utils.castView(view, R.id.rl_sinaweobo, "field 'rlSinaweobo'", RelativeLayout.class);
    view2131755250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIsbindWechat = null;
    target.rlWechat = null;
    target.tvIsbindQq = null;
    target.rlQq = null;
    target.tvIsbindSina = null;
    target.rlSinaweobo = null;

    // Removing each listener drops the anonymous class that holds target.
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
    view2131755250.setOnClickListener(null);
    view2131755250 = null;

    this.target = null;
  }
}
