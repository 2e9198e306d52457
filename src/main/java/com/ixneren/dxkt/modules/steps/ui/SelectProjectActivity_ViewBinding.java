/*
 * Binds SelectProjectActivity's eight bubble TextViews, its divider and its confirm Button to the
 * activity's fields, and detaches them again in unbind. Each bubble is bound, kept in a private
 * field and given a listener that passes the clicked view to the activity's shared OnClick(View);
 * the confirm button's listener calls the no-argument onclick() instead. The divider is only
 * bound. unbind nulls the activity's fields, removes the nine listeners through the private
 * references and clears target, so it can succeed once per binding.
 */
package com.ixneren.dxkt.modules.steps.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

/**
 * Generic over SelectProjectActivity and its subclasses; it writes the activity's package-private
 * fields directly, which only works because both classes share a package.
 */
public class SelectProjectActivity_ViewBinding<T extends SelectProjectActivity> implements Unbinder {
  protected T target;

  /**
   * The ...ClickedView fields keep each clickable view after the activity's fields are nulled, so
   * unbind can still remove its listener.
   */
  private View memClickedView;

  private View mbaClickedView;

  private View mpaccClickedView;

  private View embaClickedView;

  private View mpaClickedView;

  private View mtaClickedView;

  private View maudClickedView;

  private View mlisClickedView;

  private View sureClickedView;

  /**
   * Runs on the main thread with source as the root view, and every id looked up below must exist
   * in that hierarchy.
   */
  @UiThread
  public SelectProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description if tv_mem is missing,
    // and castView throws if the view is not a TextView, so a mismatched layout fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_mem, "field 'tvMem' and method 'OnClick'");
    target.tvMem = Utils.castView(view, R.id.tv_mem, "field 'tvMem'", TextView.class);
    memClickedView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before a reset posted after the
    // previous click, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, and OnClick switches on its id to choose the highlighted
        // bubble and the project label.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mba, "field 'tvMba' and method 'OnClick'");
    target.tvMba = Utils.castView(view, R.id.tv_mba, "field 'tvMba'", TextView.class);
    mbaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mpacc, "field 'tvMpacc' and method 'OnClick'");
    target.tvMpacc = Utils.castView(view, R.id.tv_mpacc, "field 'tvMpacc'", TextView.class);
    mpaccClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emba, "field 'tvEmba' and method 'OnClick'");
    target.tvEmba = Utils.castView(view, R.id.tv_emba, "field 'tvEmba'", TextView.class);
    embaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mpa, "field 'tvMpa' and method 'OnClick'");
    target.tvMpa = Utils.castView(view, R.id.tv_mpa, "field 'tvMpa'", TextView.class);
    mpaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mta, "field 'tvMta' and method 'OnClick'");
    target.tvMta = Utils.castView(view, R.id.tv_mta, "field 'tvMta'", TextView.class);
    mtaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maud, "field 'tvMaud' and method 'OnClick'");
    target.tvMaud = Utils.castView(view, R.id.tv_maud, "field 'tvMaud'", TextView.class);
    maudClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mlis, "field 'tvMlis' and method 'OnClick'");
    target.tvMlis = Utils.castView(view, R.id.tv_mlis, "field 'tvMlis'", TextView.class);
    mlisClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The divider gets no listener or private reference, so unbind only nulls its field.
    target.tvShareLine = Utils.findRequiredViewAsType(source, R.id.tv_share_line, "field 'tvShareLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onclick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the bubble listeners, this one passes no view, since onclick takes no argument
        // and always submits the current project.
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here rather than failing on the already-null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMem = null;
    target.tvMba = null;
    target.tvMpacc = null;
    target.tvEmba = null;
    target.tvMpa = null;
    target.tvMta = null;
    target.tvMaud = null;
    target.tvMlis = null;
    target.tvShareLine = null;
    target.btnSure = null;

    // Each listener captured target, so removing them drops the views' path back to the activity
    // before the references themselves are cleared.
    memClickedView.setOnClickListener(null);
    memClickedView = null;
    mbaClickedView.setOnClickListener(null);
    mbaClickedView = null;
    mpaccClickedView.setOnClickListener(null);
    mpaccClickedView = null;
    embaClickedView.setOnClickListener(null);
    embaClickedView = null;
    mpaClickedView.setOnClickListener(null);
    mpaClickedView = null;
    mtaClickedView.setOnClickListener(null);
    mtaClickedView = null;
    maudClickedView.setOnClickListener(null);
    maudClickedView = null;
    mlisClickedView.setOnClickListener(null);
    mlisClickedView = null;
    sureClickedView.setOnClickListener(null);
    sureClickedView = null;

    // Cleared last; the null check at the top relies on it to reject a second call.
    this.target = null;
  }
}
