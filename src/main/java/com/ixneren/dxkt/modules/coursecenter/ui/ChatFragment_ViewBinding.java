/*
 * Binds ChatFragment's annotated fields to views found by id in the inflated layout, and routes
 * clicks on but_send and tv_input to target.onClick. The clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the fields, removes
 * both listeners and drops the target, and it may run only once per binding.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;
import com.gensee.view.ChatEditText;

public class ChatFragment_ViewBinding<T extends ChatFragment> implements Unbinder {
  protected T target;

  private View tvInputView;

  private View butSendView;

  @UiThread
  public ChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.recycleviewChatmsg = Utils.findRequiredViewAsType(source, R.id.recycleview_chatmsg, "field 'recycleviewChatmsg'", RecyclerView.class);
    target.chatEdittext = Utils.findRequiredViewAsType(source, R.id.chat_edittext, "field 'chatEdittext'", ChatEditText.class);
    // but_send is both a bound field and a click source, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.but_send, "field 'butSend' and method 'onClick'");
    target.butSend = Utils.castView(view, R.id.but_send, "field 'butSend'", TextView.class);
    butSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_input only takes clicks, so no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onClick'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleviewChatmsg = null;
    target.chatEdittext = null;
    target.butSend = null;

    // Clearing the listeners removes their references to target, so the views no longer hold the
    // fragment.
    butSendView.setOnClickListener(null);
    butSendView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;

    this.target = null;
  }
}
