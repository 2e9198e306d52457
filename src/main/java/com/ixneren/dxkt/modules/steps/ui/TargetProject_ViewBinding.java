/*
 * Does the same view binding for TargetProject that the activity binding above does, with the same
 * ids, casts and click wiring. The constructor resolves 26 views under source and assigns each to
 * a field of the target. It attaches a debounced listener to the skip label, the eight project
 * rows and the next row, each forwarding to target.onViewClicked. Those ten views are remembered
 * privately so that unbind, which must follow construction exactly once, can strip their listeners
 * before forgetting the target.
 */
package com.ixneren.dxkt.modules.steps.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

/**
 * T is TargetProject or a subclass of it; since its fields are written from this class, on the
 * target they cannot be private.
 */
public class TargetProject_ViewBinding<T extends TargetProject> implements Unbinder {
  /**
   * Null once unbind has run, and that null is the only already-cleared marker the class keeps.
   */
  protected T target;

  /**
   * Like the nine fields after it, this keeps a clickable view only so unbind can set its listener
   * back to null.
   */
  private View tvSkipView;

  private View llMBAView;

  private View llEMBAView;

  private View llMPAccView;

  private View llMPAView;

  private View llMLISView;

  private View llMTAView;

  private View llMAudView;

  private View llJingjiliankaoView;

  private View llNextView;

  /**
   * Call on the main thread, since views get listeners here. If a required id is absent from
   * source, or resolves to a different widget class, the lookup throws IllegalStateException using
   * the quoted description, so construction never leaves the target half bound without an error.
   */
  @UiThread
  public TargetProject_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup, its cast and its listener assignment.
    View view;
    // findRequiredView returns the plain View so it can go both into the typed target field and
    // the untyped private field.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // The debouncing listener ignores clicks that follow the previous one before its reset is
    // posted back, so rapid taps invoke the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A single handler serves every clickable view, so it must branch on clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    // Labels and icons are bound without listeners, so unbind only nulls their target fields.
    target.tvMBA = Utils.findRequiredViewAsType(source, R.id.tv_MBA, "field 'tvMBA'", TextView.class);
    target.ivMBA = Utils.findRequiredViewAsType(source, R.id.iv_MBA, "field 'ivMBA'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_MBA, "field 'llMBA' and method 'onViewClicked'");
    target.llMBA = Utils.castView(view, R.id.ll_MBA, "field 'llMBA'", LinearLayout.class);
    llMBAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEMBA = Utils.findRequiredViewAsType(source, R.id.tv_EMBA, "field 'tvEMBA'", TextView.class);
    target.ivEMBA = Utils.findRequiredViewAsType(source, R.id.iv_EMBA, "field 'ivEMBA'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_EMBA, "field 'llEMBA' and method 'onViewClicked'");
    target.llEMBA = Utils.castView(view, R.id.ll_EMBA, "field 'llEMBA'", LinearLayout.class);
    llEMBAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMPAcc = Utils.findRequiredViewAsType(source, R.id.tv_MPAcc, "field 'tvMPAcc'", TextView.class);
    target.ivMPAcc = Utils.findRequiredViewAsType(source, R.id.iv_MPAcc, "field 'ivMPAcc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_MPAcc, "field 'llMPAcc' and method 'onViewClicked'");
    target.llMPAcc = Utils.castView(view, R.id.ll_MPAcc, "field 'llMPAcc'", LinearLayout.class);
    llMPAccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMPA = Utils.findRequiredViewAsType(source, R.id.tv_MPA, "field 'tvMPA'", TextView.class);
    target.ivMPA = Utils.findRequiredViewAsType(source, R.id.iv_MPA, "field 'ivMPA'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_MPA, "field 'llMPA' and method 'onViewClicked'");
    target.llMPA = Utils.castView(view, R.id.ll_MPA, "field 'llMPA'", LinearLayout.class);
    llMPAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMLIS = Utils.findRequiredViewAsType(source, R.id.tv_MLIS, "field 'tvMLIS'", TextView.class);
    target.ivMLIS = Utils.findRequiredViewAsType(source, R.id.iv_MLIS, "field 'ivMLIS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_MLIS, "field 'llMLIS' and method 'onViewClicked'");
    target.llMLIS = Utils.castView(view, R.id.ll_MLIS, "field 'llMLIS'", LinearLayout.class);
    llMLISView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMTA = Utils.findRequiredViewAsType(source, R.id.tv_MTA, "field 'tvMTA'", TextView.class);
    target.ivMTA = Utils.findRequiredViewAsType(source, R.id.iv_MTA, "field 'ivMTA'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_MTA, "field 'llMTA' and method 'onViewClicked'");
    target.llMTA = Utils.castView(view, R.id.ll_MTA, "field 'llMTA'", LinearLayout.class);
    llMTAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMAud = Utils.findRequiredViewAsType(source, R.id.tv_MAud, "field 'tvMAud'", TextView.class);
    target.ivMAud = Utils.findRequiredViewAsType(source, R.id.iv_MAud, "field 'ivMAud'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_MAud, "field 'llMAud' and method 'onViewClicked'");
    target.llMAud = Utils.castView(view, R.id.ll_MAud, "field 'llMAud'", LinearLayout.class);
    llMAudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJingjiliankao = Utils.findRequiredViewAsType(source, R.id.tv_jingjiliankao, "field 'tvJingjiliankao'", TextView.class);
    target.ivJingjiliankao = Utils.findRequiredViewAsType(source, R.id.iv_jingjiliankao, "field 'ivJingjiliankao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jingjiliankao, "field 'llJingjiliankao' and method 'onViewClicked'");
    target.llJingjiliankao = Utils.castView(view, R.id.ll_jingjiliankao, "field 'llJingjiliankao'", LinearLayout.class);
    llJingjiliankaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only a layout is bound for the next row; there is no text or image view for it.
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A subclass overriding this must call super so the listeners and fields here are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here; without the check it would call setOnClickListener on a nulled
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the target outlive the layout without keeping its views reachable.
    target.tvSkip = null;
    target.tvMBA = null;
    target.ivMBA = null;
    target.llMBA = null;
    target.tvEMBA = null;
    target.ivEMBA = null;
    target.llEMBA = null;
    target.tvMPAcc = null;
    target.ivMPAcc = null;
    target.llMPAcc = null;
    target.tvMPA = null;
    target.ivMPA = null;
    target.llMPA = null;
    target.tvMLIS = null;
    target.ivMLIS = null;
    target.llMLIS = null;
    target.tvMTA = null;
    target.ivMTA = null;
    target.llMTA = null;
    target.tvMAud = null;
    target.ivMAud = null;
    target.llMAud = null;
    target.tvJingjiliankao = null;
    target.ivJingjiliankao = null;
    target.llJingjiliankao = null;
    target.llNext = null;

    // Each view loses its listener, and so its reference to target, before the private field is
    // dropped.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    llMBAView.setOnClickListener(null);
    llMBAView = null;
    llEMBAView.setOnClickListener(null);
    llEMBAView = null;
    llMPAccView.setOnClickListener(null);
    llMPAccView = null;
    llMPAView.setOnClickListener(null);
    llMPAView = null;
    llMLISView.setOnClickListener(null);
    llMLISView = null;
    llMTAView.setOnClickListener(null);
    llMTAView = null;
    llMAudView.setOnClickListener(null);
    llMAudView = null;
    llJingjiliankaoView.setOnClickListener(null);
    llJingjiliankaoView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;

    // Cleared last, so only a fully completed unbind marks the binding as released.
    this.target = null;
  }
}
