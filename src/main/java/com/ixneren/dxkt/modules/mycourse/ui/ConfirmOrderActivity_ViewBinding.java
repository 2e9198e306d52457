/*
 * Connects a ConfirmOrderActivity to its inflated layout: the constructor finds each view in
 * source by id, stores it in the matching target field and checks its type, failing with the
 * quoted field description when a view is missing or of the wrong type. Four views get debounced
 * click listeners that all call target.onViewClicked, and the binder keeps those four views so
 * unbind can detach them. unbind clears every field it set and may run only once, since it throws
 * on a second call.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * Each of these four fields keeps one view that received a click listener, so unbind can
     * remove it later.
     */
    private View view2131755295;
    private View view2131755311;
    private View view2131755288;
    private View view2131755289;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvScores = Utils.findRequiredViewAsType(source, R.id.tv_scores, "field 'tvScores'", TextView.class);
        target.tvCountBuy = Utils.findRequiredViewAsType(source, R.id.tv_count_buy, "field 'tvCountBuy'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
        // Found untyped first so the same view can be both cast into the field and given a
        // listener; the description names both uses in case the lookup fails.
        View view = Utils.findRequiredView(source, R.id.rl_discount_coupon, "field 'rlDiscountCoupon' and method 'onViewClicked'");
        target.rlDiscountCoupon = Utils.castView(view, R.id.rl_discount_coupon, "field 'rlDiscountCoupon'", RelativeLayout.class);
        this.view2131755295 = view;
        // DebouncingOnClickListener filters out clicks arriving in quick succession before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onViewClicked, which has to tell the views
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvPriceCalculation = Utils.findRequiredViewAsType(source, R.id.tv_price_calculation, "field 'tvPriceCalculation'", TextView.class);
        target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
        target.tvPayable = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'tvPayable'", TextView.class);
        target.tvTotalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_total_price1, "field 'tvTotalPrice1'", TextView.class);
        // The submit button follows the same find, cast, store and listen steps as the coupon row.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.view2131755311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbtnZhifubaoPay = Utils.findRequiredViewAsType(source, R.id.rbtn_zhifubao_Pay, "field 'rbtnZhifubaoPay'", RadioButton.class);
        target.rbtnWechatPay = Utils.findRequiredViewAsType(source, R.id.rbtn_wechat_Pay, "field 'rbtnWechatPay'", RadioButton.class);
        target.rbtnYinlianPay = Utils.findRequiredViewAsType(source, R.id.rbtn_yinlian_Pay, "field 'rbtnYinlianPay'", RadioButton.class);
        target.RadioGroupPay = Utils.findRequiredViewAsType(source, R.id.RadioGroup_pay, "field 'RadioGroupPay'", RadioGroup.class);
        target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCouponAvailable = Utils.findRequiredViewAsType(source, R.id.tv_coupon_available, "field 'tvCouponAvailable'", TextView.class);
        // The create-address view is likewise both stored in a field and given the shared click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_create_adress, "field 'tvCreateAdress' and method 'onViewClicked'");
        target.tvCreateAdress = Utils.castView(view, R.id.tv_create_adress, "field 'tvCreateAdress'", TextView.class);
        this.view2131755288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlWholeAddress = Utils.findRequiredViewAsType(source, R.id.rl_whole_address, "field 'rlWholeAddress'", RelativeLayout.class);
        target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        // The edit-address view has no field in the activity; it is bound only for its click
        // listener, so only this binder keeps a reference to it.
        View tv = Utils.findRequiredView(source, R.id.tv_edit_adress, "method 'onViewClicked'");
        this.view2131755289 = tv;
        tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields drops the activity's references to the views; activity code that
        // touches them after unbind sees null.
        target.ivLogo = null;
        target.tvName = null;
        target.tvScores = null;
        target.tvCountBuy = null;
        target.tvUnitPrice = null;
        target.tvAmount = null;
        target.lvList = null;
        target.tvDiscountCoupon = null;
        target.rlDiscountCoupon = null;
        target.tvPriceCalculation = null;
        target.tvDeduction = null;
        target.tvPayable = null;
        target.tvTotalPrice1 = null;
        target.tvSubmit = null;
        target.rbtnZhifubaoPay = null;
        target.rbtnWechatPay = null;
        target.rbtnYinlianPay = null;
        target.RadioGroupPay = null;
        target.tvConsignee = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvCouponAvailable = null;
        target.tvCreateAdress = null;
        target.rlWholeAddress = null;
        target.etCouponCode = null;
        target.etNote = null;
        // Listeners are removed before the references are dropped, so the views stop calling
        // onViewClicked on a target that is being released.
        this.view2131755295.setOnClickListener(null);
        this.view2131755295 = null;
        this.view2131755311.setOnClickListener(null);
        this.view2131755311 = null;
        this.view2131755288.setOnClickListener(null);
        this.view2131755288 = null;
        this.view2131755289.setOnClickListener(null);
        this.view2131755289 = null;
        // Clearing target marks the binding as released for the check at the top.
        this.target = null;
    }
}
