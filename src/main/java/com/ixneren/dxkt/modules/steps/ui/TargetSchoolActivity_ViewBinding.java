/*
 * Connects a TargetSchoolActivity's view fields to views found under a source view and sends
 * clicks to its onViewClicked method, using Butter Knife's Unbinder contract. The constructor
 * looks up each required view, casts it to the field's type and stores it on the target; for ten
 * clickable views it also keeps a private reference and attaches a debouncing click listener.
 * unbind reverses this: it nulls every target field, detaches each stored listener and finally
 * drops the target. The constructor must run before unbind, and unbind may succeed only once per
 * instance.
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
 * Generic over T so a subclass of TargetSchoolActivity can be bound too; only fields and the
 * method declared on TargetSchoolActivity are touched.
 */
public class TargetSchoolActivity_ViewBinding<T extends TargetSchoolActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind treats a null here as proof that
     * the bindings were already cleared.
     */
    protected T target;

    /**
     * Each view-prefixed field keeps the raw View that received a click listener, one per
     * clickable view and ten in all, so unbind can remove those listeners after the matching
     * target fields have been nulled.
     */
    private View view2131755727;

    private View view2131756333;

    private View view2131756337;

    private View view2131756341;

    private View view2131756345;

    private View view2131756349;

    private View view2131756353;

    private View view2131756357;

    private View view2131756360;

    private View view2131755576;

    /**
     * Must run on the main thread, as the annotation states, since it calls setOnClickListener on
     * live views. A failed lookup throws from Butter Knife's Utils, and the quoted description
     * string is what names the field or method in that error, so a layout missing one id aborts
     * the binding with the target only partly filled.
     */
    @UiThread
    public TargetSchoolActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click source is looked up untyped first and cast
        // separately, so the same untyped reference can be kept in a private field and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        view2131755727 = view;
        // The debouncing listener ignores any click, on this or another debouncing view, that
        // arrives before the main thread runs the re-enable step posted by the previous click, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here forwards to the same onViewClicked with the clicked view, so
                // the target must branch on v's id to tell skip, each group, others and next
                // apart.
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one call because
        // no listener or private reference is needed.
        target.tvBeijing1 = Utils.findRequiredViewAsType(source, R.id.tv_beijing1, "field 'tvBeijing1'", TextView.class);
        target.tvBeijing2 = Utils.findRequiredViewAsType(source, R.id.tv_beijing2, "field 'tvBeijing2'", TextView.class);
        target.ivBeijing = Utils.findRequiredViewAsType(source, R.id.iv_beijing, "field 'ivBeijing'", ImageView.class);
        // Each school group repeats the same shape: two text views and an image are bound as plain
        // fields, then the group's LinearLayout is bound and made clickable.
        view = Utils.findRequiredView(source, R.id.ll_beijingdaxue, "field 'llBeijingdaxue' and method 'onViewClicked'");
        target.llBeijingdaxue = Utils.castView(view, R.id.ll_beijingdaxue, "field 'llBeijingdaxue'", LinearLayout.class);
        view2131756333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQinghua1 = Utils.findRequiredViewAsType(source, R.id.tv_qinghua1, "field 'tvQinghua1'", TextView.class);
        target.tvQinghua2 = Utils.findRequiredViewAsType(source, R.id.tv_qinghua2, "field 'tvQinghua2'", TextView.class);
        target.ivQinghua = Utils.findRequiredViewAsType(source, R.id.iv_qinghua, "field 'ivQinghua'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_qinghuadaxue, "field 'llQinghuadaxue' and method 'onViewClicked'");
        target.llQinghuadaxue = Utils.castView(view, R.id.ll_qinghuadaxue, "field 'llQinghuadaxue'", LinearLayout.class);
        view2131756337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShanghaiantai1 = Utils.findRequiredViewAsType(source, R.id.tv_shanghaiantai1, "field 'tvShanghaiantai1'", TextView.class);
        target.tvShanghaiantai2 = Utils.findRequiredViewAsType(source, R.id.tv_shanghaiantai2, "field 'tvShanghaiantai2'", TextView.class);
        target.ivShanghaiantai = Utils.findRequiredViewAsType(source, R.id.iv_shanghaiantai, "field 'ivShanghaiantai'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_shanghaiantai, "field 'llShanghaiantai' and method 'onViewClicked'");
        target.llShanghaiantai = Utils.castView(view, R.id.ll_shanghaiantai, "field 'llShanghaiantai'", LinearLayout.class);
        view2131756341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZhongguorenmin1 = Utils.findRequiredViewAsType(source, R.id.tv_zhongguorenmin1, "field 'tvZhongguorenmin1'", TextView.class);
        target.tvZhongguorenmin2 = Utils.findRequiredViewAsType(source, R.id.tv_zhongguorenmin2, "field 'tvZhongguorenmin2'", TextView.class);
        target.ivZhongguorenmin = Utils.findRequiredViewAsType(source, R.id.iv_zhongguorenmin, "field 'ivZhongguorenmin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zhongguorenmin, "field 'llZhongguorenmin' and method 'onViewClicked'");
        target.llZhongguorenmin = Utils.castView(view, R.id.ll_zhongguorenmin, "field 'llZhongguorenmin'", LinearLayout.class);
        view2131756345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShanghaigaoji1 = Utils.findRequiredViewAsType(source, R.id.tv_shanghaigaoji1, "field 'tvShanghaigaoji1'", TextView.class);
        target.tvShanghaigaoji2 = Utils.findRequiredViewAsType(source, R.id.tv_shanghaigaoji2, "field 'tvShanghaigaoji2'", TextView.class);
        target.ivShanghaigaoji = Utils.findRequiredViewAsType(source, R.id.iv_shanghaigaoji, "field 'ivShanghaigaoji'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_shanghaigaoji, "field 'llShanghaigaoji' and method 'onViewClicked'");
        target.llShanghaigaoji = Utils.castView(view, R.id.ll_shanghaigaoji, "field 'llShanghaigaoji'", LinearLayout.class);
        view2131756349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFudandaxue1 = Utils.findRequiredViewAsType(source, R.id.tv_fudandaxue1, "field 'tvFudandaxue1'", TextView.class);
        target.tvFudandaxue2 = Utils.findRequiredViewAsType(source, R.id.tv_fudandaxue2, "field 'tvFudandaxue2'", TextView.class);
        target.ivFudandaxue = Utils.findRequiredViewAsType(source, R.id.iv_fudandaxue, "field 'ivFudandaxue'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_fudandaxue, "field 'llFudandaxue' and method 'onViewClicked'");
        target.llFudandaxue = Utils.castView(view, R.id.ll_fudandaxue, "field 'llFudandaxue'", LinearLayout.class);
        view2131756353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The others group differs from the rest: it has a single text view, tvOthers, instead of
        // a numbered pair.
        target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tvOthers'", TextView.class);
        target.ivOthers = Utils.findRequiredViewAsType(source, R.id.iv_others, "field 'ivOthers'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_others, "field 'llOthers' and method 'onViewClicked'");
        target.llOthers = Utils.castView(view, R.id.ll_others, "field 'llOthers'", LinearLayout.class);
        view2131756357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZhongshandaxue1 = Utils.findRequiredViewAsType(source, R.id.tv_zhongshandaxue1, "field 'tvZhongshandaxue1'", TextView.class);
        target.tvZhongshandaxue2 = Utils.findRequiredViewAsType(source, R.id.tv_zhongshandaxue2, "field 'tvZhongshandaxue2'", TextView.class);
        target.ivZhongshandaxue = Utils.findRequiredViewAsType(source, R.id.iv_zhongshandaxue, "field 'ivZhongshandaxue'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zhongshandaxue, "field 'llZhongshandaxue' and method 'onViewClicked'");
        target.llZhongshandaxue = Utils.castView(view, R.id.ll_zhongshandaxue, "field 'llZhongshandaxue'", LinearLayout.class);
        view2131756360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llNext is the last clickable view and has no companion text or image fields bound here.
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
        target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        view2131755576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears everything the constructor set up; the CallSuper annotation requires any subclass
     * override to call this version as well.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated call fails fast here instead of touching views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Target fields are nulled first so the target holds no view references once unbind
        // returns; the private view fields are still set at this point, which is what lets the
        // next block reach the views.
        target.tvSkip = null;
        target.tvBeijing1 = null;
        target.tvBeijing2 = null;
        target.ivBeijing = null;
        target.llBeijingdaxue = null;
        target.tvQinghua1 = null;
        target.tvQinghua2 = null;
        target.ivQinghua = null;
        target.llQinghuadaxue = null;
        target.tvShanghaiantai1 = null;
        target.tvShanghaiantai2 = null;
        target.ivShanghaiantai = null;
        target.llShanghaiantai = null;
        target.tvZhongguorenmin1 = null;
        target.tvZhongguorenmin2 = null;
        target.ivZhongguorenmin = null;
        target.llZhongguorenmin = null;
        target.tvShanghaigaoji1 = null;
        target.tvShanghaigaoji2 = null;
        target.ivShanghaigaoji = null;
        target.llShanghaigaoji = null;
        target.tvFudandaxue1 = null;
        target.tvFudandaxue2 = null;
        target.ivFudandaxue = null;
        target.llFudandaxue = null;
        target.tvOthers = null;
        target.ivOthers = null;
        target.llOthers = null;
        target.tvZhongshandaxue1 = null;
        target.tvZhongshandaxue2 = null;
        target.ivZhongshandaxue = null;
        target.llZhongshandaxue = null;
        target.llNext = null;

        // Each listener captures target, so removing it cuts the path from the view back to the
        // target; a view field is nulled only after its listener is detached.
        view2131755727.setOnClickListener(null);
        view2131755727 = null;
        view2131756333.setOnClickListener(null);
        view2131756333 = null;
        view2131756337.setOnClickListener(null);
        view2131756337 = null;
        view2131756341.setOnClickListener(null);
        view2131756341 = null;
        view2131756345.setOnClickListener(null);
        view2131756345 = null;
        view2131756349.setOnClickListener(null);
        view2131756349 = null;
        view2131756353.setOnClickListener(null);
        view2131756353 = null;
        view2131756357.setOnClickListener(null);
        view2131756357 = null;
        view2131756360.setOnClickListener(null);
        view2131756360 = null;
        view2131755576.setOnClickListener(null);
        view2131755576 = null;

        // Cleared last, after every other step has succeeded, which is what makes a repeated
        // unbind hit the exception above.
        this.target = null;
    }
}
