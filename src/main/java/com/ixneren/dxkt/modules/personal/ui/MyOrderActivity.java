/*
 * Shows the user's orders as two swipeable tabs, each a MyOrderFragment filtered by an order
 * status passed in its arguments. onCreate binds the views with ButterKnife before setting up the
 * toolbar and tabs, because both use the bound fields.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.example.doxue.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        context = this;
        initToolbar("我的订单");
        initView();
    }

    private void initView() {
        // The fragment list order must match titles. Index 0 gets status "1" and the first title,
        // and index 1 gets status "0" and the second title. MyOrderFragment reads "order_status"
        // in its onCreate.
        final ArrayList<Fragment> list = new ArrayList<>();
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        Bundle bd = new Bundle();
        bd.putString("order_status","1");
        myOrderFragment.setArguments(bd);
        list.add(myOrderFragment);
        MyOrderFragment myOrderFragment2 = new MyOrderFragment();
        Bundle bd1 = new Bundle();
        bd1.putString("order_status","0");
        myOrderFragment2.setArguments(bd1);
        list.add(myOrderFragment2);
        String titles[] = new String[]{"已购买", "待支付"};
        slidingtablayout.setViewPager(viewpager, titles, this, list);

    }
}
