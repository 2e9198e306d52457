/*
 * Shows a paged list of exam papers of one type, ten per request, and opens a paper in
 * DoProblemsActivity when it is tapped. getData fetches the next page and appends it to listData,
 * the list the adapter displays, then sets currentCount and totalCount. After a short delay,
 * onLoadMoreRequested compares the two counts and either fetches again or marks the list finished.
 * While pages come back full, totalCount is set one above the loaded count, which keeps loading
 * going until a short page arrives.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.adapter.ExamPaperFragmentAdapter;
import com.ixneren.dxkt.modules.discovery.adapter.SelectExamPaperAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperListBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionPaperListBean;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 试卷列表页
 */

public class ExaminationPaperActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    public ExamPaperListBean examPaperListBean;
    private ArrayList<Fragment> mListfrsgment = new ArrayList<>();
    private String[] mTitles;
    private Context context;
    private SelectExamPaperAdapter paperAdapter;
    private ArrayList<QuestionPaperListBean.DataBean> listData = new ArrayList<>();
    /**
     * The next page to request, 1-based; it advances only on a response with state 1.
     */
    private int page = 1;
    /**
     * Comes from the intent and is used both for the title and as the query parameter of every
     * request.
     */
    private String type;//试卷类型
    private String stype;
    private int currentCount;//当前已加载数量
    private int totalCount;//总数量

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private ExamPaperFragmentAdapter examPaperFragmentAdapter;

    public ExamPaperListBean getExamPaperListBean() {
        return examPaperListBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_paper);
        context = this;
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // The "type" extra is required. It sets the title: "模拟试卷" keeps its name, "真题试卷" shows
        // "真题演练", and anything else shows "做试卷".
        initToolbar(type.equals("模拟试卷") ? "模拟试卷" : type.equals("真题试卷") ? "真题演练" : "做试卷");
        initView();
        getData();
    }


    private void getData() {
        RetrofitSingleton.getInstance().getsApiService()
                .getPaper(type, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExamPaper -> {
                    if (ExamPaper.getState() == 1) {
                        if (ExamPaper.getData() != null) listData.addAll(ExamPaper.getData());
                        paperAdapter.loadMoreComplete();
                        page++;
                        // Example: page 1 returns 10 papers, so totalCount is 11 and currentCount
                        // is 10, and the next load-more fetches page 2. If page 2 returns 4, both
                        // become 14 and the next request ends loading.
                        if (ExamPaper.getData() == null || ExamPaper.getData().size() < 10) {
                            totalCount = listData.size();
                        } else {
                            totalCount = listData.size() + 1;
                        }
                        currentCount = listData.size();
                    }
                    // The list is refreshed even when state is not 1; in that case page, the
                    // counts and the load-more state stay unchanged.
                    paperAdapter.notifyDataSetChanged();
                }, throwable -> paperAdapter.loadMoreFail());
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        // The adapter holds listData itself, so papers appended in getData show up after
        // notifyDataSetChanged.
        paperAdapter = new SelectExamPaperAdapter(R.layout.item_select_exampaper, (ArrayList) listData);
        paperAdapter.setEnableLoadMore(true);
        //使用自定义View
        paperAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        paperAdapter.setOnLoadMoreListener(this, recycleview);
        paperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, DoProblemsActivity.class);
                // position indexes listData directly; DoProblemsActivity receives the paper id and
                // a type of 0.
                intent.putExtra("id", listData.get(position).getPaper_id());
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        recycleview.setAdapter(paperAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counts are checked 500 ms after the request instead of at once.
        recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // currentCount reaches totalCount only after a short or empty page, so loading
                // ends there.
                if (currentCount >= totalCount) {
                    paperAdapter.loadMoreEnd(false);//true is gone,false is visible
                } else {
                    getData();
                }
            }
        }, 500);
    }
}
