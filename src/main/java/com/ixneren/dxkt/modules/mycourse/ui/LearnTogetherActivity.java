/*
 * Shows a paged list for the video id passed in the intent, titled with the course title. onCreate
 * creates the list that backs the adapter, sets up the RecyclerView with a custom load-more
 * footer, and requests page 1. Each successful response advances page and sets totalCount and
 * currentCount. onLoadMoreRequested compares those two counts to decide whether to fetch the next
 * page or end loading.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.mycourse.adapter.TogetherLearnAdapter;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;
import com.renraro.cuplmba.utils.LearnTogetherData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LearnTogetherActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ImageView imgBack;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private String course_title;
    private String vid;
    /**
     * Next page to request, starting at 1. getData always asks for 10 items per page.
     */
    private int page = 1;
    private List<LearnTogetherData.DataBean> list;
    private TogetherLearnAdapter togetherLearnAdapter;
    /**
     * Both counts start at 0, so a load-more request that arrives before the first response ends
     * loading.
     */
    private int totalCount;
    private int currentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_together);
        course_title = getIntent().getStringExtra("course_title");
        vid=getIntent().getStringExtra("vid");
        list=new ArrayList<>();
        initView();
        getData();
    }

    private void initView() {
        imgBack = (ImageView)findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(course_title);
        recyclerView = (RecyclerView)findViewById(R.id.recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        togetherLearnAdapter = new TogetherLearnAdapter(R.layout.learn_together_adapter,list);
        togetherLearnAdapter.setEnableLoadMore(true);
        togetherLearnAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        togetherLearnAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(togetherLearnAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void getData() {
        RetrofitSingleton.getInstance().getsApiService().getTogetherLearn(vid, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LearnTogetherData>() {
                    @Override
                    public void accept(LearnTogetherData data) throws Exception {
                        // Page 1 replaces the adapter's data. Later pages append and close the
                        // footer's loading state.
                        if (page == 1) {
                            list.clear();
                            togetherLearnAdapter.setNewData(data.getData());
                        } else {
                            togetherLearnAdapter.addData(data.getData());
                            togetherLearnAdapter.loadMoreComplete();
                        }
                        // page only advances on success, so after an error the next attempt asks
                        // for the same page again.
                        page++;
                        // A page of 10 or more items sets totalCount one above the list size, so
                        // the next load-more fetches again; a shorter or null page makes the two
                        // counts equal and ends paging. Example: 10 items back with the list
                        // holding 10 gives 11 against 10, so page 2 is fetched. 4 items back with
                        // the list holding 14 gives 14 against 14, so paging stops.
                        totalCount = data.getData() != null && data.getData().size() >= 10 ? list.size() + 1 : list.size();
                        currentCount = list.size();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The footer switches to its failed state, and page and both counts stay
                        // unchanged.
                        togetherLearnAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The decision runs after a one-second delay posted on the RecyclerView.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentCount >= totalCount) {
                    togetherLearnAdapter.loadMoreEnd(false);
                } else {
                    getData();
                }
            }
        },1000);
    }
}
