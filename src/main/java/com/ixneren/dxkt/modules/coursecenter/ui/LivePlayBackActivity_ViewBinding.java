/*
 * Binds the views of the replay activity's layout to its fields and routes taps on eight of them
 * to the activity's single onclick method. The constructor looks each id up in the source view,
 * casts it to the field's type and stores it on the target. For clickable views it also keeps its
 * own reference so their listeners can be removed later. unbind must be called once; it clears the
 * target's fields, the listeners and the target reference, and a second call throws.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;
import com.flyco.tablayout.SlidingTabLayout;

public class LivePlayBackActivity_ViewBinding<T extends LivePlayBackActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses the null value to detect a repeated
     * call.
     */
    protected T target;
    /**
     * Kept only so unbind can detach the click listener. The seven fields below do the same for
     * the other clickable views.
     */
    private View speedView;
    private View tvHideView;
    private View rlVideoView;
    private View ivCheckFullView;
    private View ivDocVideoChangeView;
    private View ivDownArrowView;
    private View imgBackView;
    private View imgShareView;

    @UiThread
    public LivePlayBackActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted description names the field in that error.
        target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
        // The view is looked up once as a plain View, then cast for the field, and the same
        // reference is reused for the listener.
        View view = Utils.findRequiredView(source, R.id.speed, "field 'btnSpeed' and method 'onclick'");
        target.btnSpeed = Utils.castView(view, R.id.speed, "field 'btnSpeed'", Button.class);
        speedView = view;
        // The debouncing listener ignores repeat clicks arriving in quick succession. The clicked
        // view is passed on so onclick can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_hide, "field 'tvHide' and method 'onclick'");
        target.tvHide = Utils.castView(view, R.id.tv_hide, "field 'tvHide'", ImageView.class);
        tvHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.rlDoc = Utils.findRequiredViewAsType(source, R.id.rl_doc, "field 'rlDoc'", RelativeLayout.class);
        target.rlSlidingtablayout = Utils.findRequiredViewAsType(source, R.id.rl_slidingtablayout, "field 'rlSlidingtablayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onclick'");
        target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        rlVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check_full, "field 'ivCheckFull' and method 'onclick'");
        target.ivCheckFull = Utils.castView(view, R.id.iv_check_full, "field 'ivCheckFull'", ImageView.class);
        ivCheckFullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_doc_video_change, "field 'ivDocVideoChange' and method 'onclick'");
        target.ivDocVideoChange = Utils.castView(view, R.id.iv_doc_video_change, "field 'ivDocVideoChange'", ImageView.class);
        ivDocVideoChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_arrow, "field 'ivDownArrow' and method 'onclick'");
        target.ivDownArrow = Utils.castView(view, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
        ivDownArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // The back and share images have a listener but no field on the activity, so only the
        // listener reference is kept here.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onclick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onclick'");
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied into a local so the null check and the clearing below work on one reference.
        T t = target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        // The twelve fields set in the constructor are cleared, so the activity no longer refers
        // to the bound layout's views.
        t.bufferProgressBar = null;
        t.btnSpeed = null;
        t.tvTitle = null;
        t.slidingtablayout = null;
        t.viewpager = null;
        t.tvHide = null;
        t.rlDoc = null;
        t.rlSlidingtablayout = null;
        t.rlVideo = null;
        t.ivCheckFull = null;
        t.ivDocVideoChange = null;
        t.ivDownArrow = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the target after unbinding.
        speedView.setOnClickListener(null);
        speedView = null;
        tvHideView.setOnClickListener(null);
        tvHideView = null;
        rlVideoView.setOnClickListener(null);
        rlVideoView = null;
        ivCheckFullView.setOnClickListener(null);
        ivCheckFullView = null;
        ivDocVideoChangeView.setOnClickListener(null);
        ivDocVideoChangeView = null;
        ivDownArrowView.setOnClickListener(null);
        ivDownArrowView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;

        // Nulled last, so a second unbind hits the exception above.
        target = null;
    }
}
