/*
 * Binds the question-bank classify fragment's layout views into its fields and routes taps on
 * three views (the take-photo image, the search view and the exercise-history view) to the
 * fragment's onclick method. The constructor looks up each view by id in source, and each lookup
 * throws if the view is absent or of the wrong type. The three view fields keep the clickable
 * views so that unbind can detach their listeners. unbind nulls every field and may run only once
 * per binding.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class QuestionBankClassifyFragment_ViewBinding<T extends QuestionBankClassifyFragment> implements Unbinder {
    protected T target;
    /**
     * Keeps the take-photo view so unbind can remove its listener; the next two fields do the same
     * for the search and exercise-history views.
     */
    private View view2131755518;
    private View view2131755516;
    private View view2131755524;

    @UiThread
    public QuestionBankClassifyFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        // One lookup serves both the ivTakePhoto field and the click binding, so the raw view is
        // fetched once and then cast to ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onclick'");
        target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
        this.view2131755518 = view;
        // The debouncing listener drops taps that follow too closely on an earlier one, so a
        // double tap calls onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.rbtnMyTiku = Utils.findRequiredViewAsType(source, R.id.rbtn_my_tiku, "field 'rbtnMyTiku'", RadioButton.class);
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'tvCorrectRate'", TextView.class);
        target.tvTikuTime = Utils.findRequiredViewAsType(source, R.id.tv_tiku_time, "field 'tvTikuTime'", TextView.class);
        target.tvLineTikudata = Utils.findRequiredViewAsType(source, R.id.tv_line_tikudata, "field 'tvLineTikudata'", TextView.class);
        target.llMyTikuData = Utils.findRequiredViewAsType(source, R.id.ll_my_data, "field 'llMyTikuData'", LinearLayout.class);
        // The search view and the exercise-history view get no fields on the fragment, only click
        // listeners, so the plain View lookup is enough.
        view = Utils.findRequiredView(source, R.id.tv_search_center, "method 'onclick'");
        this.view2131755516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exercise_history, "method 'onclick'");
        this.view2131755524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    /**
     * The listeners capture target, so removing them in unbind keeps the views from holding the
     * fragment after its view is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // target is nulled at the end of unbind, so a second call fails here instead of touching
        // cleared fields.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.recycleview = null;
        t.viewpager = null;
        t.radioGroup = null;
        t.ivTakePhoto = null;
        t.rbtnMyTiku = null;
        t.tvGuide = null;
        t.swipeRefreshLayout = null;
        t.tvTotalNum = null;
        t.tvCorrectRate = null;
        t.tvTikuTime = null;
        t.tvLineTikudata = null;
        t.llMyTikuData = null;
        this.view2131755518.setOnClickListener(null);
        this.view2131755518 = null;
        this.view2131755516.setOnClickListener(null);
        this.view2131755516 = null;
        this.view2131755524.setOnClickListener(null);
        this.view2131755524 = null;
        this.target = null;
    }
}
