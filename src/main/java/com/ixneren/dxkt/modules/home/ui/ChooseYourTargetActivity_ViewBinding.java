/*
 * Connects the activity's view fields to its inflated layout and routes clicks on eleven views to
 * onViewClicked. The constructor looks up each view by id, casts it to the field's declared type
 * and stores it on the target. It also keeps its own reference to every clickable view. unbind
 * reverses this: it clears the target's fields, detaches each click listener and drops the target,
 * so a second call fails. Clicks pass through butterknife's debouncing listener, which filters
 * rapid repeat clicks before they reach the shared handler.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

/**
 * Generic over T so it can also bind a subclass of the activity. It assigns the activity's
 * package-visible fields directly, which works only because both classes share a package.
 */
public class ChooseYourTargetActivity_ViewBinding<T extends ChooseYourTargetActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the already-unbound flag
   * checked there.
   */
  protected T target;

  /**
   * Held separately from the target's field so unbind can still remove this view's listener after
   * that field has been cleared.
   */
  private View llMbaView;

  private View llEmbaView;

  private View llMpaccView;

  private View llMpaView;

  private View llMtaView;

  private View llMlisView;

  private View llMaudView;

  private View llMemView;

  private View llEcoView;

  private View btnEnterView;

  private View llBackView;

  /**
   * Must run on the UI thread. source is the root searched for each id, and a missing id or a
   * failed cast throws an error that carries the quoted field description.
   */
  @UiThread
  public ChooseYourTargetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Text views are only found and cast; they get no click listener.
    target.tvMba = Utils.findRequiredViewAsType(source, R.id.tv_mba, "field 'tvMba'", TextView.class);
    // Each row is found once, cast to LinearLayout and remembered, then given a listener. The
    // listener passes the clicked view itself, so the activity's switch can identify the row by
    // its id.
    view = Utils.findRequiredView(source, R.id.ll_mba, "field 'llMba' and method 'onViewClicked'");
    target.llMba = Utils.castView(view, R.id.ll_mba, "field 'llMba'", LinearLayout.class);
    llMbaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEmba = Utils.findRequiredViewAsType(source, R.id.tv_emba, "field 'tvEmba'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_emba, "field 'llEmba' and method 'onViewClicked'");
    target.llEmba = Utils.castView(view, R.id.ll_emba, "field 'llEmba'", LinearLayout.class);
    llEmbaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMpacc = Utils.findRequiredViewAsType(source, R.id.tv_mpacc, "field 'tvMpacc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mpacc, "field 'llMpacc' and method 'onViewClicked'");
    target.llMpacc = Utils.castView(view, R.id.ll_mpacc, "field 'llMpacc'", LinearLayout.class);
    llMpaccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMpa = Utils.findRequiredViewAsType(source, R.id.tv_mpa, "field 'tvMpa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mpa, "field 'llMpa' and method 'onViewClicked'");
    target.llMpa = Utils.castView(view, R.id.ll_mpa, "field 'llMpa'", LinearLayout.class);
    llMpaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMta = Utils.findRequiredViewAsType(source, R.id.tv_mta, "field 'tvMta'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mta, "field 'llMta' and method 'onViewClicked'");
    target.llMta = Utils.castView(view, R.id.ll_mta, "field 'llMta'", LinearLayout.class);
    llMtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMlis = Utils.findRequiredViewAsType(source, R.id.tv_mlis, "field 'tvMlis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mlis, "field 'llMlis' and method 'onViewClicked'");
    target.llMlis = Utils.castView(view, R.id.ll_mlis, "field 'llMlis'", LinearLayout.class);
    llMlisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMaud = Utils.findRequiredViewAsType(source, R.id.tv_maud, "field 'tvMaud'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_maud, "field 'llMaud' and method 'onViewClicked'");
    target.llMaud = Utils.castView(view, R.id.ll_maud, "field 'llMaud'", LinearLayout.class);
    llMaudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMem = Utils.findRequiredViewAsType(source, R.id.tv_mem, "field 'tvMem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mem, "field 'llMem' and method 'onViewClicked'");
    target.llMem = Utils.castView(view, R.id.ll_mem, "field 'llMem'", LinearLayout.class);
    llMemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEco = Utils.findRequiredViewAsType(source, R.id.tv_eco, "field 'tvEco'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_eco, "field 'llEco' and method 'onViewClicked'");
    target.llEco = Utils.castView(view, R.id.ll_eco, "field 'llEco'", LinearLayout.class);
    llEcoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The button and the back control have no paired text view, so only the clickable view is
    // bound.
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    btnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back control is bound as an ImageView, so the layout must declare it as one or the cast
    // throws.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", ImageView.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because it holds the only references needed to
   * detach the listeners.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the views, so the target no longer reaches them through
    // its fields.
    target.tvMba = null;
    target.llMba = null;
    target.tvEmba = null;
    target.llEmba = null;
    target.tvMpacc = null;
    target.llMpacc = null;
    target.tvMpa = null;
    target.llMpa = null;
    target.tvMta = null;
    target.llMta = null;
    target.tvMlis = null;
    target.llMlis = null;
    target.tvMaud = null;
    target.llMaud = null;
    target.tvMem = null;
    target.llMem = null;
    target.tvEco = null;
    target.llEco = null;
    target.btnEnter = null;
    target.llBack = null;

    // Uses the stored view references, because the target's matching fields were already nulled
    // above; each listener is removed before its reference is dropped.
    llMbaView.setOnClickListener(null);
    llMbaView = null;
    llEmbaView.setOnClickListener(null);
    llEmbaView = null;
    llMpaccView.setOnClickListener(null);
    llMpaccView = null;
    llMpaView.setOnClickListener(null);
    llMpaView = null;
    llMtaView.setOnClickListener(null);
    llMtaView = null;
    llMlisView.setOnClickListener(null);
    llMlisView = null;
    llMaudView.setOnClickListener(null);
    llMaudView = null;
    llMemView.setOnClickListener(null);
    llMemView = null;
    llEcoView.setOnClickListener(null);
    llEcoView = null;
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    // Cleared last, so any repeat call is caught by the check at the top.
    this.target = null;
  }
}
