/*
 * Binds LiveBeingActivity's views from a source view. The constructor looks up each required view,
 * stores it in the activity's fields, and attaches debounced click listeners that all forward to
 * the activity's single onViewClick handler. Views that receive a listener are also kept in
 * private fields, because unbind needs them later to detach those listeners after it nulls the
 * activity's view fields. The constructor runs once on the UI thread after the layout is in place,
 * and unbind may then be called once.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.gensee.view.ChatEditText;

/**
 * The type bound means any LiveBeingActivity subclass can be passed as the target.
 */
public class LiveBeingActivity_ViewBinding<T extends LiveBeingActivity> implements Unbinder {
   /**
    * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
    * already released.
    */
   protected T target;
   /**
    * Each of these fields holds one view that received a click listener, fourteen in all: nine are
    * also exposed as activity fields and five are bound for clicks only.
    */
   private View view2131755434;
   private View view2131755420;
   private View view2131755407;
   private View view2131755429;
   private View view2131755430;
   private View view2131755416;
   private View view2131755424;
   private View view2131755410;
   private View view2131755411;
   private View view2131755357;
   private View view2131755406;
   private View view2131755413;
   private View view2131755425;
   private View view2131755431;

   /**
    * Every lookup uses a required-view helper, so a missing id in the inflated layout throws at
    * bind time instead of leaving a null field; the quoted description ends up in that error
    * message.
    */
   @UiThread
   public LiveBeingActivity_ViewBinding(T target, View source) {
      this.target = target;
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // Views that are both fields and click targets are found once as a plain View, then castView
      // checks the type before assignment, so one lookup serves both the field and the listener.
      View view = Utils.findRequiredView(source, R.id.tv_hide, "field 'tvHide' and method 'onViewClick'");
      target.tvHide = Utils.castView(view, R.id.tv_hide, "field 'tvHide'", ImageView.class);
      this.view2131755434 = view;
      // All listeners call the same onViewClick with the clicked view, so the activity must tell
      // the fourteen sources apart from that argument alone. The debouncing base class ignores a
      // click that arrives before its shared flag is re-enabled by a post to the main thread, and
      // that flag is shared by all such listeners.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      // The local view variable is reused for each click target; its value is copied into a
      // private field before reassignment so that unbind can still reach it.
      view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClick'");
      target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
      this.view2131755420 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      // Display-only views are cast and assigned in one step and get no listener, so unbind only
      // has to null them.
      target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
      target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.rlSlidingtablayout = Utils.findRequiredViewAsType(source, R.id.rl_slidingtablayout, "field 'rlSlidingtablayout'", RelativeLayout.class);
      target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
      // The video container itself is clickable, not just a child image, so taps anywhere on it
      // reach onViewClick.
      view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClick'");
      target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
      this.view2131755407 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
      target.rlChatMessage = Utils.findRequiredViewAsType(source, R.id.rl_chat_message, "field 'rlChatMessage'", RelativeLayout.class);
      target.llChatMessage = Utils.findRequiredViewAsType(source, R.id.ll_chat_message, "field 'llChatMessage'", LinearLayout.class);
      target.rlBottomInput = Utils.findRequiredViewAsType(source, R.id.rl_bottom_input, "field 'rlBottomInput'", RelativeLayout.class);
      // The chat input must be a ChatEditText from the Gensee library; a plain EditText in the
      // layout would fail the cast check.
      target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", ChatEditText.class);
      target.llNot = Utils.findRequiredViewAsType(source, R.id.ll_not, "field 'llNot'", LinearLayout.class);
      // The note field, by contrast, only needs a standard EditText.
      target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
      view = Utils.findRequiredView(source, R.id.iv_close_not, "field 'ivCloseNot' and method 'onViewClick'");
      target.ivCloseNot = Utils.castView(view, R.id.iv_close_not, "field 'ivCloseNot'", ImageView.class);
      this.view2131755429 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_public, "field 'ivPublic' and method 'onViewClick'");
      target.ivPublic = Utils.castView(view, R.id.iv_public, "field 'ivPublic'", ImageView.class);
      this.view2131755430 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_down_arrow, "field 'ivDownArrow' and method 'onViewClick'");
      target.ivDownArrow = Utils.castView(view, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
      this.view2131755416 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_emoticon, "field 'ivEmoticon' and method 'onViewClick'");
      target.ivEmoticon = Utils.castView(view, R.id.iv_emoticon, "field 'ivEmoticon'", ImageView.class);
      this.view2131755424 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_check_full, "field 'ivCheckFull' and method 'onViewClick'");
      target.ivCheckFull = Utils.castView(view, R.id.iv_check_full, "field 'ivCheckFull'", ImageView.class);
      this.view2131755410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_doc_video_change, "field 'ivDocVideoChange' and method 'onViewClick'");
      target.ivDocVideoChange = Utils.castView(view, R.id.iv_doc_video_change, "field 'ivDocVideoChange'", ImageView.class);
      this.view2131755411 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      target.rlDoc = Utils.findRequiredViewAsType(source, R.id.rl_doc, "field 'rlDoc'", RelativeLayout.class);
      target.recyclerviewEmoji = Utils.findRequiredViewAsType(source, R.id.recyclerview_emoji, "field 'recyclerviewEmoji'", RecyclerView.class);
      // From here on the views have no activity field: the description names only the method, and
      // the stored view is the only reference this class keeps.
      view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
      this.view2131755357 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      // The share, network-select, send and save-note targets below follow the same method-only
      // pattern.
      view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClick'");
      this.view2131755406 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_select_net, "method 'onViewClick'");
      this.view2131755413 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.but_send, "method 'onViewClick'");
      this.view2131755425 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
      // This is the last click target; every stored view above must have a matching detach step in
      // unbind.
      view = Utils.findRequiredView(source, R.id.te_save_note, "method 'onViewClick'");
      this.view2131755431 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClick(clicked);
         }
      });
   }

   /**
    * Subclasses overriding unbind must call this version, since only it clears the fields listed
    * here.
    */
   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // Calling unbind twice fails fast instead of silently doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Activity fields are nulled so that code touching them after unbind sees null rather
         // than views of a discarded layout.
         target.tvTitle = null;
         target.tvHide = null;
         target.tvInput = null;
         target.slidingtablayout = null;
         target.viewpager = null;
         target.rlSlidingtablayout = null;
         target.rlRootview = null;
         target.rlVideo = null;
         target.rlChat = null;
         target.rlChatMessage = null;
         target.llChatMessage = null;
         target.rlBottomInput = null;
         target.etChat = null;
         target.llNot = null;
         target.etNote = null;
         target.ivCloseNot = null;
         target.ivPublic = null;
         target.ivDownArrow = null;
         target.ivEmoticon = null;
         target.ivCheckFull = null;
         target.ivDocVideoChange = null;
         target.rlDoc = null;
         target.recyclerviewEmoji = null;
         // Each listener is removed before its view reference is dropped, because the anonymous
         // listeners capture the target and would otherwise keep it reachable from the views.
         this.view2131755434.setOnClickListener(null);
         this.view2131755434 = null;
         this.view2131755420.setOnClickListener(null);
         this.view2131755420 = null;
         this.view2131755407.setOnClickListener(null);
         this.view2131755407 = null;
         this.view2131755429.setOnClickListener(null);
         this.view2131755429 = null;
         this.view2131755430.setOnClickListener(null);
         this.view2131755430 = null;
         this.view2131755416.setOnClickListener(null);
         this.view2131755416 = null;
         this.view2131755424.setOnClickListener(null);
         this.view2131755424 = null;
         this.view2131755410.setOnClickListener(null);
         this.view2131755410 = null;
         this.view2131755411.setOnClickListener(null);
         this.view2131755411 = null;
         this.view2131755357.setOnClickListener(null);
         this.view2131755357 = null;
         this.view2131755406.setOnClickListener(null);
         this.view2131755406 = null;
         this.view2131755413.setOnClickListener(null);
         this.view2131755413 = null;
         this.view2131755425.setOnClickListener(null);
         this.view2131755425 = null;
         this.view2131755431.setOnClickListener(null);
         this.view2131755431 = null;
         // Clearing target last is what arms the guard above for any later call.
         this.target = null;
      }
   }
}
