/*
 * Lists the coupons usable for one order and returns the user's choice to the launching screen.
 * The intent supplies the total price, goods ids, category list and any coupon already chosen.
 * getRequest sends these, the stored user id and an optional typed code to the coupon API, then
 * fills the adapter and the count text. The loaded list unusedlist and the selection isselected
 * are shared by the load callback, the item click and the "no coupon" row. Each choice ends the
 * screen with result code 300.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.ui.ImageAdapterWebview;
import com.ixneren.dxkt.modules.mycourse.domain.OrderUseabledCouponsBean;
import com.ixneren.dxkt.modules.personal.adapter.CouponAdapter;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */

public class CouponActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.rl_non_red)
	RelativeLayout rlNonRed;
	@BindView(R.id.tv_number_red_packet)
	TextView tvNumberRedPacket;
	@BindView(R.id.lv_coupon)
	ListView lvCoupon;
	@BindView(R.id.iv_non_red_packet)
	ImageView ivNonRedPacket;
	@BindView(R.id.et_input_couponid)
	EditText etInputCouponid;
	@BindView(R.id.tv_use_coupon)
	TextView tvUseCoupon;
	/**
	 * Largest discount among the loaded coupons, reset to 0 on each load; discounts "5", "20" and
	 * "10" leave 20.
	 */
	public double maxmoney;

	public CouponAdapter couponAdapter;
	private String uid;
	private String goodsIds;
	private String totalPrice;
	/**
	 * Replaced by the server data on every load; onItemClick indexes it by list position.
	 */
	private List<OrderUseabledCouponsBean.DataBean> unusedlist = new ArrayList<>();
	/**
	 * Coupons shown as selected; the adapter gets this list, and a tap leaves exactly one entry in
	 * it.
	 */
	private List<OrderUseabledCouponsBean.DataBean> isselected = new ArrayList<>();
	private String couponCode;
	/**
	 * Id of a coupon chosen earlier, used after a load to mark matching coupons as selected.
	 */
	private String couponId;
	private String categoryArr;
	@BindView(R.id.coupon_rule)
	LinearLayout llCouponRule;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		ButterKnife.bind(this);

		couponAdapter = new CouponAdapter(this);
		lvCoupon.setAdapter(couponAdapter);

		Intent intent = getIntent();
		totalPrice = intent.getStringExtra("total_price");
		uid = intent.getStringExtra("uid");
		goodsIds = intent.getStringExtra("goods_id");
		categoryArr = intent.getStringExtra("category_arr");
		couponId = intent.getStringExtra("coupon_id");
		initData();

		lvCoupon.setOnItemClickListener(this);
	}

	@OnClick({R.id.iv_back, R.id.coupon_rule, R.id.rl_non_red, R.id.tv_use_coupon})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.coupon_rule:
				Intent intent1 = new Intent(this, ImageAdapterWebview.class);
				intent1.putExtra("url", "http://www.learning-portal.example/baike/stale_dated_discount");
				startActivity(intent1);
				break;
			case R.id.rl_non_red:
//				不使用优惠券
				ivNonRedPacket.setBackgroundResource(R.drawable.coupon_selected_bg);
				// Choosing "no coupon" clears the selection and returns "couponPrice" "0" with no
				// "couponId" extra.
				isselected.clear();
				couponAdapter.notifyDataSetChanged();

				Intent intent = new Intent();
				intent.putExtra("couponPrice", "0");
				// Both ways of choosing use code 300; only picking a coupon adds "couponId".
				setResult(300, intent);
				finish();
				break;
			case R.id.tv_use_coupon:
				// The code is trimmed, so input of only spaces counts as empty, shows a toast and
				// sends no request.
				couponCode = etInputCouponid.getText().toString().trim();
				if (TextUtils.isEmpty(couponCode)) {
					ToastUtil.showShort("优惠码不能为空");
				} else {
					hintKbTwo();
					getRequest(couponCode);
				}
				break;
		}
	}

	/**
	 * 收起键盘
	 */
	private void hintKbTwo() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);      //得到InputMethodManager的实例
		// The keyboard can only be hidden through the window token of the focused view, so nothing
		// is done when no view has focus.
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	private void initData() {
		// The first load passes a null code; a typed code later reruns the same request with that
		// code.
		getRequest(null);
	}

	private void getRequest(String couponcode) {
		String sid = SharedPreferenceUtil.getInstance().getUser().getUidString();
		RetrofitSingleton.getInstance().getsApiService()
				.getCoupons(sid, totalPrice, goodsIds, categoryArr, couponcode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError(throwable -> {
					ToastUtil.showShort(throwable.toString());
				})
				.subscribe(orderUseabledCouponsBean -> {
					unusedlist = orderUseabledCouponsBean.getData();

					// With no data, only the count changes to 0; the adapter keeps whatever rows
					// it already had.
					if (unusedlist == null) {
						tvNumberRedPacket.setText("0");
						return;
					}
					maxmoney = 0;
					for (OrderUseabledCouponsBean.DataBean dataBean : unusedlist) {
						// Each discount string is parsed as a double, so it must hold a number.
						double discount = Double.parseDouble(dataBean.getDiscount());
						if (discount > maxmoney) {
							maxmoney = discount;
						}
					}
					// With no earlier coupon the selection is cleared; otherwise every loaded
					// coupon whose id equals couponId is added.
					if (TextUtils.isEmpty(couponId)) {
						isselected.clear();
					} else {
						for (OrderUseabledCouponsBean.DataBean bean : unusedlist) {
							if (bean.getId().equals(couponId)) {
								isselected.add(bean);
							}
						}
					}
					tvNumberRedPacket.setText("" + unusedlist.size());
					couponAdapter.setList(unusedlist, isselected);
					couponAdapter.notifyDataSetChanged();

				}, throwable -> {
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap replaces the selection with the tapped coupon and resets the "no coupon" icon to
		// unchecked.
		isselected.clear();
		isselected.add(unusedlist.get(position));
		couponAdapter.setIsselected(isselected);
		ivNonRedPacket.setBackgroundResource(R.drawable.coupon_nocheck_mark);
		couponAdapter.notifyDataSetChanged();

		Intent intent = new Intent();
		intent.putExtra("couponPrice", isselected.get(0).getDiscount());
		String couponId;
		// The returned couponId is the coupon's code when it has one, else its id; for code "" and
		// id "17" the result is "17".
		if (!TextUtils.isEmpty(isselected.get(0).getCode())){
			couponId = isselected.get(0).getCode();
		}else {
			couponId = isselected.get(0).getId();
		}
		intent.putExtra("couponId", couponId);
		setResult(300, intent);
		finish();
	}

}
