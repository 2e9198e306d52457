/*
 * Shows the user's favourited questions page by page, with pull-to-refresh and load-more driving
 * the same request method. The success callback of initData stops any refresh spinner, replaces or
 * appends adapter data and mirrors it in list. It then advances page and sets currentCount and
 * totalCount, which onLoadMoreRequested compares before requesting again. A refresh resets page to
 * 1 so the next response replaces everything, and tapping an item opens that question's details by
 * its id.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.mycourse.domain.CollectionsBean;
import com.ixneren.dxkt.modules.qa.adapter.CourseQAAdapter;
import com.ixneren.dxkt.modules.qa.bean.CourseQAListBean;
import com.ixneren.dxkt.modules.qa.ui.CourseQADetailsActivity;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心我的问答收藏
 */
public class MyQAFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    private static final String TAG = "MyQACollections";
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private View view;
    private Context mContext;
//    uid和page
    private String uid;
    private List<CollectionsBean.DataBeanX> collectionsList = new ArrayList<>();
    /**
     * Next page to request. Refresh sets it back to 1, each successful response increments it, and
     * failures leave it unchanged.
     */
    private int page = 1;
    private CourseQAAdapter courseQAAdapter;
    /**
     * Mirrors what the adapter shows; item clicks read entries from here by adapter position.
     */
    private ArrayList<CourseQAListBean.DataBean> list = new ArrayList<>();
    private int currentCount;
    /**
     * One above the list size after a full page of 10, so load-more still fetches; equal to it
     * otherwise.
     */
    private int totalCount;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_myqa_collection,container,false);
        mContext = getActivity();
        // Views are bound before initView and initData use them, and initView creates
        // courseQAAdapter, which the callback in initData needs.
        ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        //设置刷新颜色
        swiperefreshlayout.setColorSchemeResources(R.color.theme, R.color.black);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits one second and resets page only inside the delayed task. The
                // spinner keeps showing until a callback of initData turns it off.
                recycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重置页码
                        page = 1;
                        initData();
                    }
                }, 1000);
            }
        });
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        courseQAAdapter = new CourseQAAdapter(R.layout.item_course_qa, list, getActivity());
        recycleview.setAdapter(courseQAAdapter);
        courseQAAdapter.setEnableLoadMore(true);
        courseQAAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        courseQAAdapter.setOnLoadMoreListener(MyQAFragment.this, recycleview);
        courseQAAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CourseQADetailsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }


    private void initData() {
        /*收藏后台传入uid
            通过sharePreference 使用uid
         */
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();


        RetrofitSingleton.getInstance().getsApiService()
                .getQAFavorite(uid+"",page,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    // Both callbacks stop the spinner, so a refresh ends whether the request
                    // succeeds or fails.
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                    // Page 1 covers both the first load and a refresh, so old entries are dropped
                    // before the new page is shown.
                    if (page == 1) {
                        list.clear();
                        courseQAAdapter.setNewData(dataBean.getData());
                    } else {
                        courseQAAdapter.addData(dataBean.getData());
                        courseQAAdapter.loadMoreComplete();
                    }
                    if (dataBean.getData() != null) {
                        list.addAll(dataBean.getData());
                    }
                    page++;
                    // Example: 10 items on page 1 give totalCount 11 and currentCount 10, so
                    // load-more asks for page 2. If page 2 returns 7 items, both become 17 and the
                    // next request ends load-more.
                    if (dataBean.getData() != null && dataBean.getData().size() >= 10) {
                        totalCount = list.size() + 1;
                    } else {
                        totalCount = list.size();
                    }
                    currentCount = list.size();
                }, throwable -> {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                    // Failure is reported to the load-more footer only for pages after the first.
                    if (page > 1) {
                        courseQAAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the delayed check is pending, so a refresh cannot
        // reset page in that window. It is re-enabled right after initData starts, before its
        // response arrives.
        swiperefreshlayout.setEnabled(false);
        recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentCount >= totalCount) {
                    courseQAAdapter.loadMoreEnd(false);
                } else {
                    initData();
                }
                swiperefreshlayout.setEnabled(true);
            }
        }, 500);

    }


}
