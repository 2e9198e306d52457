/*
 * Binds a DoProblemsActivity to its views. The constructor looks up eight views into the
 * activity's fields and attaches debounced click listeners to three views, all forwarding to the
 * activity's onclick. unbind clears those fields and detaches the listeners. It may be called only
 * once, after which the activity must not use the bound fields.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class DoProblemsActivity_ViewBinding<T extends DoProblemsActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected and rejected.
     */
    protected T target;

    /**
     * Only the three clickable views are kept, so unbind can detach their listeners; iv_menu and
     * iv_answer_result have no field in the activity.
     */
    private View imgBackView;
    private View menuView;
    private View answerResultView;

    @UiThread
    public DoProblemsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type, so
        // binding fails at once with the named field in the message.
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onclick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debounced listener ignores a rapid second tap and holds the target, so it must be
        // removed in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.llQuestionCode = Utils.findRequiredViewAsType(source, R.id.ll_question_code, "field 'llQuestionCode'", LinearLayout.class);
        target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.rlMenuBg = Utils.findRequiredViewAsType(source, R.id.rl_menu_bg, "field 'rlMenuBg'", RelativeLayout.class);
        // iv_menu and iv_answer_result are bound only for clicks; all three clickable views share
        // onclick, which receives the clicked view.
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onclick'");
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_answer_result, "method 'onclick'");
        answerResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the view hierarchy be released even while the activity object
        // is still referenced.
        target.tvCountDown = null;
        target.viewpager = null;
        target.imgBack = null;
        target.tvCount = null;
        target.llQuestionCode = null;
        target.llCountDown = null;
        target.rlToolbar = null;
        target.rlMenuBg = null;

        // Listeners are detached before the view references are dropped, because each still refers
        // to the target.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        answerResultView.setOnClickListener(null);
        answerResultView = null;

        this.target = null;
    }
}
