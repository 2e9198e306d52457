/*
 * Shows the user's coupons under three tabs. Each tab maps to a status string sent to getMyCoupon:
 * unused "1", used "2", expired "3". Unused coupons go to a ListView with its own adapter and
 * empty text. Used and expired coupons share one RecyclerView adapter. Every tab change sends a
 * new request, and the response handler shows the matching list and parses the JSON into that
 * list's bean with Gson.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.personal.adapter.MyExpireAndUsedCouponAdapter;
import com.ixneren.dxkt.modules.personal.adapter.MyUnuseCouponAdapter;
import com.ixneren.dxkt.modules.personal.domain.MyUnuseCoupon;
import com.ixneren.dxkt.modules.personal.domain.MyUsedCoupon;
import com.example.doxue.R;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 我的优惠券: 未使用、已使用、已过期(status 1、2、3)
 */
public class MyCouponActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_coupon)
    RadioGroup rgCoupon;
    @BindView(R.id.rb_unused)
    RadioButton rbUnused;
    @BindView(R.id.rb_used)
    RadioButton rbUsed;
    @BindView(R.id.rb_expired)
    RadioButton rbExpired;
    @BindView(R.id.lv_coupon)
    ListView lvCoupon;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private MyUnuseCouponAdapter unuseCouponAdapter;
    private MyExpireAndUsedCouponAdapter usedCouponAdapter;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        initToolbar("我的优惠券");
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        unuseCouponAdapter = new MyUnuseCouponAdapter(this);
        lvCoupon.setAdapter(unuseCouponAdapter);
        // The ListView shows tv_no_coupon while the unused adapter has no rows.
        lvCoupon.setEmptyView(findViewById(R.id.tv_no_coupon));
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        usedCouponAdapter = new MyExpireAndUsedCouponAdapter(R.layout.item_used_coupon, new ArrayList<MyUsedCoupon.DataBean>());
        usedCouponAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.recycleview_empty_view, null));
        // Attached once and reused for both the used and expired statuses; each response replaces
        // its data.
        recycleview.setAdapter(usedCouponAdapter);
        rgCoupon.setOnCheckedChangeListener(this);
        // The listener is already registered, so this check fires onCheckedChanged and loads
        // status "1". This is the only request made at start.
        rbUnused.setChecked(true);
    }

    private void getData(final String status) {
        RetrofitSingleton.getInstance().getsApiService().getMyCoupon(uid, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // A flag other than 1 only shows the server's msg; both lists and their
                    // visibility stay as they were.
                    if (jsonObject.get("flag").getAsInt() != 1) {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                        return;
                    }
                    // Which list is shown and filled follows the status captured for this request.
                    boolean unused = "1".equals(status);
                    lvCoupon.setVisibility(unused ? View.VISIBLE : View.GONE);
                    recycleview.setVisibility(unused ? View.GONE : View.VISIBLE);
                    if (unused) {
                        // This adapter needs an explicit notifyDataSetChanged after setList;
                        // setNewData on the other adapter refreshes by itself.
                        unuseCouponAdapter.setList(new Gson().fromJson(jsonObject, MyUnuseCoupon.class).getData());
                        unuseCouponAdapter.notifyDataSetChanged();
                    } else {
                        usedCouponAdapter.setNewData(new Gson().fromJson(jsonObject, MyUsedCoupon.class).getData());
                    }
                }, throwable -> ToastUtil.showShort("网络错误"));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a status. Tapping the expired button sends "3". Any other id,
        // the unused button included, sends "1".
        getData(checkedId == rbUsed.getId() ? "2" : checkedId == rbExpired.getId() ? "3" : "1");
    }
}
