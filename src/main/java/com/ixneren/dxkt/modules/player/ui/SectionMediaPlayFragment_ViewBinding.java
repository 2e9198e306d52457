/*
 * Binds the fragment's player controls from a root view: each required view is looked up by
 * resource id and stored in a fragment field, and clickable views get listeners that forward to
 * onNewclick or backToParentTapped. All binding happens at once in the constructor on the UI
 * thread. unbind reverses it by clearing the fragment's fields, detaching every listener and
 * dropping its own references, so the views given listeners are also kept in private fields.
 */
package com.ixneren.dxkt.modules.player.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class SectionMediaPlayFragment_ViewBinding<T extends SectionMediaPlayFragment> implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131755939;

  private View view2131755578;

  private View view2131755576;

  private View view2131755579;

  private View view2131755580;

  private View view2131755956;

  @UiThread
  public SectionMediaPlayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is not of the requested
    // class, and the quoted text names the field in that error.
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvPlayerFastForwardAndRewind = Utils.findRequiredViewAsType(source, R.id.player_Fast_forward_and_rewind, "field 'tvPlayerFastForwardAndRewind'", TextView.class);
    // Clickable views are fetched untyped first so the same instance can be cast into the field,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_speed_play, "field 'tvSpeedPlay' and method 'onNewclick'");
    target.tvSpeedPlay = Utils.castView(view, R.id.tv_speed_play, "field 'tvSpeedPlay'", TextView.class);
    view2131755939 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables, so a quick
    // double tap reaches onNewclick once; the five views share that handler, which receives the
    // clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewclick(clicked);
      }
    });
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.play_complete, "field 'countDownView'", CountDownView.class);
    view = Utils.findRequiredView(source, R.id.ll_exercise, "field 'llExercise' and method 'onNewclick'");
    target.llExercise = Utils.castView(view, R.id.ll_exercise, "field 'llExercise'", LinearLayout.class);
    view2131755578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onNewclick'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    view2131755576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rebroadcast, "field 'imgRebroadcast' and method 'onNewclick'");
    target.imgRebroadcast = Utils.castView(view, R.id.img_rebroadcast, "field 'imgRebroadcast'", ImageView.class);
    view2131755579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assess, "field 'llAssess' and method 'onNewclick'");
    target.llAssess = Utils.castView(view, R.id.ll_assess, "field 'llAssess'", LinearLayout.class);
    view2131755580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewclick(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // The back button is not stored on the fragment; only its listener is bound, so unbind just
    // detaches it.
    view = Utils.findRequiredView(source, R.id.btn_back_to_parent, "method 'backToParentTapped'");
    view2131755956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backToParentTapped(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here rather than dereferencing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields drops its references into the unbound view hierarchy.
    target.tvVideoDuration = null;
    target.tvVideoTitle = null;
    target.tvPlayerFastForwardAndRewind = null;
    target.tvSpeedPlay = null;
    target.countDownView = null;
    target.llExercise = null;
    target.llNext = null;
    target.imgRebroadcast = null;
    target.llAssess = null;
    target.progressBar = null;

    // Listeners are detached before the stored views are released, because each anonymous listener
    // keeps a reference to the target.
    view2131755939.setOnClickListener(null);
    view2131755939 = null;
    view2131755578.setOnClickListener(null);
    view2131755578 = null;
    view2131755576.setOnClickListener(null);
    view2131755576 = null;
    view2131755579.setOnClickListener(null);
    view2131755579 = null;
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755956.setOnClickListener(null);
    view2131755956 = null;

    this.target = null;
  }
}
