/*
 * Connects a fragment to the views in its layout and routes taps on some of those views to the
 * fragment's handler methods. The constructor looks up each required view by id in the given root
 * view and assigns it to a field on the fragment. For each clickable view it also attaches a
 * listener and keeps that view in a private field. unbind then clears the fragment's fields,
 * removes those listeners, and drops the target, so it may run only once per binding.
 */
package com.ixneren.dxkt.modules.player.ui;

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

public class MediaPlayFragment_ViewBinding<T extends MediaPlayFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these seven fields holds a view that has a click listener, so unbind can remove the
   * listener later; views without listeners are not kept here.
   */
  private View view2131296398;

  private View view2131296401;

  private View view2131297150;

  private View view2131297208;

  private View view2131297065;

  private View view2131297058;

  private View view2131296399;

  @UiThread
  public MediaPlayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_to_parent, "field 'btnBackToParent' and method 'backToParentTapped'");
    target.btnBackToParent = Utils.castView(view, R.id.btn_back_to_parent, "field 'btnBackToParent'", ImageView.class);
    view2131296398 = view;
    // Butterknife's debouncing listener ignores a tap that follows another too quickly, so the
    // handler is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToParentTapped(p0);
      }
    });
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    // This second back button uses the same handler as the first, so backToParentTapped gets the
    // tapped view and can tell the two apart.
    view = Utils.findRequiredView(source, R.id.btn_back_to_parent1, "field 'btnBackToParent1' and method 'backToParentTapped'");
    target.btnBackToParent1 = Utils.castView(view, R.id.btn_back_to_parent1, "field 'btnBackToParent1'", ImageView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToParentTapped(p0);
      }
    });
    target.tvPlayerFastForwardAndRewind = Utils.findRequiredViewAsType(source, R.id.player_Fast_forward_and_rewind, "field 'tvPlayerFastForwardAndRewind'", TextView.class);
    // This view and the next four clickable views all call onNewclick, which has to branch on the
    // view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_speed_play, "field 'tvSpeedPlay' and method 'onNewclick'");
    target.tvSpeedPlay = Utils.castView(view, R.id.tv_speed_play, "field 'tvSpeedPlay'", TextView.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewclick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // get no listener.
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.play_complete, "field 'countDownView'", CountDownView.class);
    view = Utils.findRequiredView(source, R.id.ll_exercise, "field 'llExercise' and method 'onNewclick'");
    target.llExercise = Utils.castView(view, R.id.ll_exercise, "field 'llExercise'", LinearLayout.class);
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewclick(p0);
      }
    });
    // llNext gets no listener here, so it is not kept for unbind.
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_rebroadcast, "field 'imgRebroadcast' and method 'onNewclick'");
    target.imgRebroadcast = Utils.castView(view, R.id.img_rebroadcast, "field 'imgRebroadcast'", ImageView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onNewclick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assess, "field 'llAssess' and method 'onNewclick'");
    target.llAssess = Utils.castView(view, R.id.ll_assess, "field 'llAssess'", LinearLayout.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewclick(p0);
      }
    });
    target.tvFreeTrial = Utils.findRequiredViewAsType(source, R.id.tv_free_trial, "field 'tvFreeTrial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields stops it holding onto views from a layout that is being torn
    // down.
    target.btnBackToParent = null;
    target.tvVideoDuration = null;
    target.tvVideoTitle = null;
    target.btnBackToParent1 = null;
    target.tvPlayerFastForwardAndRewind = null;
    target.tvSpeedPlay = null;
    target.countDownView = null;
    target.llExercise = null;
    target.llNext = null;
    target.imgRebroadcast = null;
    target.imgShare = null;
    target.llAssess = null;
    target.tvFreeTrial = null;

    // Removing the listeners matters because each one captures target; leaving them would keep the
    // fragment reachable from the views.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;

    // Cleared last, after all fields and listeners have been released, so the guard above catches
    // any later call.
    this.target = null;
  }
}
