/*
 * Lists orders of one status a page at a time, fetched over the network and extended by the
 * adapter's load-more hook. onCreate reads the status, and onCreateView binds views, builds the
 * adapter and requests page 1. Each successful response fills the adapter and the local list,
 * advances pagenum and resets currentCount and totalCount. onLoadMoreRequested compares those two
 * counters to choose between another request and ending load-more. Clicks open course details for
 * purchased orders and a payment screen for unpaid ones.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.PayAgainActivity;
import com.ixneren.dxkt.modules.personal.adapter.MyOrderAdapter;
import com.ixneren.dxkt.modules.personal.domain.MyOrderBean;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private View view;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private MyOrderAdapter myOrderAdapter;
    private ArrayList<MyOrderBean.DataBean> list = new ArrayList<>();
    private String order_status; //"0"-待支付，"1"-已购买
    /**
     * Next page to request; starts at 1 and only grows, once after each successful response.
     */
    private int pagenum = 1;
    private int currentCount;
    /**
     * Set one above the list size when the last page was full, so a later load-more still sees
     * more to fetch; otherwise equal to it.
     */
    private int totalCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding "order_status", as MyOrderActivity supplies; without them
        // getArguments() is null and this line throws.
        order_status = getArguments().getString("order_status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_order, container, false);
        // Binding must come before initView, which uses recycleview. initView must come before
        // getData, whose callback uses myOrderAdapter.
        ButterKnife.bind(this, view);
        initView();
        getData();
        return view;
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(layoutManager);
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, list, getActivity());
        myOrderAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.recycleview_empty_view, null));
        myOrderAdapter.setEnableLoadMore(true);
        myOrderAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        myOrderAdapter.setOnLoadMoreListener(this, recycleview);
        recycleview.setAdapter(myOrderAdapter);
        myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                // Only the first videodata entry of an order decides the target. Its kid, or else
                // its video_id, is sent as "vid" with type 1; if both are empty, the album's "id"
                // is sent with type 2.
                if ("1".equals(order_status)) {//已购买的进入课程详情
                    if (!TextUtils.isEmpty(list.get(position).getVideodata().get(0).getKid())) {
                        intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                        intent.putExtra("vid", list.get(position).getVideodata().get(0).getKid());
                        intent.putExtra("type", 1);

                    } else if (!TextUtils.isEmpty(list.get(position).getVideodata().get(0).getVideo_id())) {
                        intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                        intent.putExtra("vid", list.get(position).getVideodata().get(0).getVideo_id());
                        intent.putExtra("type", 1);

                    } else {
                        intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                        intent.putExtra("vid", list.get(position).getVideodata().get(0).getAlbum().get("id").getAsString());
                        intent.putExtra("type", 2);
                    }
                } else {//未购买的进行付款操作
                    intent = new Intent(getActivity(), PayAgainActivity.class);
                    // Unpaid orders hand the whole order entry to the payment screen under
                    // "orderbean".
                    intent.putExtra("orderbean", list.get(position));

                }
                startActivity(intent);
            }
        });

    }

    private void getData() {

        // The page number and the page size of 10 are sent as strings.
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getMyOrder(uid, order_status, pagenum + "", 10 + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only a state of 1 counts as success; any other state leaves the list,
                    // pagenum and counters unchanged.
                    if (bean.getState() == 1) {
                        if (pagenum == 1) {
                            list.clear();
                            myOrderAdapter.setNewData(bean.getData());
                        } else {
                            myOrderAdapter.addData(bean.getData());
                            myOrderAdapter.loadMoreComplete();
                        }
                        if (bean.getData() != null) {
                            list.addAll(bean.getData());
                        }
                        pagenum++;
                        // Example: page 1 returns 10 items, so totalCount is 11 and currentCount
                        // is 10, and the next load-more fetches page 2. If page 2 returns 4, both
                        // become 14 and the following request ends load-more.
                        if (bean.getData() != null && bean.getData().size() >= 10) {
                            totalCount = list.size() + 1;
                        } else {
                            totalCount = list.size();
                        }
                        currentCount = list.size();
                    }
                    myOrderAdapter.notifyDataSetChanged();
                }, throwable -> {
                    // A failed first page leaves only the empty view; failure is reported to the
                    // load-more footer just for later pages.
                    if (pagenum > 1) {
                        myOrderAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onLoadMoreRequested() {
        // The check runs 500 ms later on the UI thread. When no more items are expected,
        // loadMoreEnd(false) stops further requests and keeps the end-of-list footer shown.
        recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentCount >= totalCount) {
                    myOrderAdapter.loadMoreEnd(false);
                } else {
                    getData();
                }
            }
        }, 500);
    }

}
