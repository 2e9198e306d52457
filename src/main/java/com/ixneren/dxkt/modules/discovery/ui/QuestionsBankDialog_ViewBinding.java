/*
 * Connects the dialog's fields to views in its content and routes clicks on the four share entries
 * and the root layout to onclick. Each clickable view is found once, cast to its field type, kept
 * in one of five View fields so unbind can remove its listener, and given a
 * DebouncingOnClickListener. img_chart and ll_share are bound as fields only. A missing or
 * mistyped view makes the constructor throw.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class QuestionsBankDialog_ViewBinding<T extends QuestionsBankDialog> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clickable view, in binding order: WeChat, Moments, Weibo,
   * QQ, root.
   */
  private View view2131755711;

  private View view2131755712;

  private View view2131755713;

  private View view2131755714;

  private View view2131755615;

  @UiThread
  public QuestionsBankDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgChart = Utils.findRequiredViewAsType(source, R.id.img_chart, "field 'imgChart'", ImageView.class);
    View view;
    // findRequiredView and castView are separate steps so the same view can be stored as a field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onclick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view2131755711 = view;
    // DebouncingOnClickListener forwards a click to doClick and ignores further clicks until the
    // main thread has run its re-enable, so a double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_moments, "field 'llWechatMoments' and method 'onclick'");
    target.llWechatMoments = Utils.castView(view, R.id.ll_wechat_moments, "field 'llWechatMoments'", LinearLayout.class);
    view2131755712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onclick'");
    target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    view2131755713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // ll_share gets no listener, so its taps are not routed to onclick.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onclick'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    view2131755714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // rl_root clicks also go to onclick, where they dismiss the dialog.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onclick'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view2131755615 = view;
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
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgChart = null;
    target.llWechat = null;
    target.llWechatMoments = null;
    target.llWeibo = null;
    target.llShare = null;
    target.llQq = null;
    target.rlRoot = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference
    // target.
    view2131755711.setOnClickListener(null);
    view2131755711 = null;
    view2131755712.setOnClickListener(null);
    view2131755712 = null;
    view2131755713.setOnClickListener(null);
    view2131755713 = null;
    view2131755714.setOnClickListener(null);
    view2131755714 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;

    this.target = null;
  }
}
