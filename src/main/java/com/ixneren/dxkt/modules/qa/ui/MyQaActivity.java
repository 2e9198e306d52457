/*
 * Lists the current user's own questions in pages of ten and, on a second tab, shows saved
 * questions in a MyQAFragment. getData fetches the current page, and page 1 clears the list. A
 * successful response advances page and sets totalCount and currentCount, and onLoadMoreRequested
 * compares those two to decide whether to fetch again. The adapter also calls back into goUrge,
 * which sends an urge request for a question, and into goSectionCourse, which opens the section
 * player.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.ui.SectionPlayerActivity;
import com.ixneren.dxkt.modules.personal.ui.MyQAFragment;
import com.ixneren.dxkt.modules.qa.adapter.MyQAAdapter;
import com.ixneren.dxkt.modules.qa.adapter.MyQAMultipleItem;
import com.ixneren.dxkt.modules.qa.bean.QaListBean;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 我的问答: 我的提问和我收藏的问答
 */
public class MyQaActivity extends BaseActivity implements MyQAAdapter.OnListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_my_question)
    TextView tvMyQuestion;
    @BindView(R.id.tv_my_collection)
    TextView tvMyCollection;
    @BindView(R.id.rv_my_question)
    RecyclerView rvMyQuestion;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.fl_collection)
    FrameLayout flCollection;
    private MyQAAdapter myQAAdapter;
    private ArrayList<MyQAMultipleItem> list = new ArrayList<>();
    private MyQAFragment myQAFragment;
    private int page = 1;
    private int totalCount;
    private int currentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qa);
        ButterKnife.bind(this);
        initToolbar("我的问答");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume also covers the first display after onCreate and
        // any return from the details or player screens, so onCreate starts no load itself.
        page = 1;
        getData();
    }

    private void initView() {
        tvMyQuestion.setText("我的提问");
        tvMyCollection.setText("我的收藏");
        tvMyQuestion.setSelected(true);
        // The collection container starts hidden; its fragment is created only the first time that
        // tab is clicked.
        flCollection.setVisibility(View.GONE);
        swiperefreshlayout.setColorSchemeResources(R.color.theme, R.color.black);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        rvMyQuestion.setLayoutManager(new LinearLayoutManager(context));
        myQAAdapter = new MyQAAdapter(list, context);
        myQAAdapter.setListener(this);
        rvMyQuestion.setAdapter(myQAAdapter);
        myQAAdapter.setEnableLoadMore(true);
        myQAAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        myQAAdapter.setOnLoadMoreListener(this, rvMyQuestion);
        myQAAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, CourseQaDetailsNewActivity.class);
                // Every item built in getData wraps a QuestionListBean as its data, so this cast
                // holds for both item types.
                intent.putExtra("id", ((QaListBean.DataBean.QuestionListBean) list.get(position).getData()).getId());
                startActivity(intent);
            }
        });
    }

    private void getData() {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService()
                .getQaList(uid, 10, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qaListBean -> {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                    if (page == 1) {
                        list.clear();
                    }
                    int count = 0;
                    // A missing data object or question list counts as an empty page. count stays
                    // 0, so totalCount equals the list size and the next load-more ends the list.
                    if (qaListBean.getData() != null && qaListBean.getData().getQuestion_list() != null) {
                        for (QaListBean.DataBean.QuestionListBean question : qaListBean.getData().getQuestion_list()) {
                            // 向老师的提问 (type 3) 和课程上的提问
                            list.add(new MyQAMultipleItem("3".equals(question.getType()) ? 1 : 0, question));
                        }
                        count = qaListBean.getData().getQuestion_list().size();
                    }
                    myQAAdapter.notifyDataSetChanged();
                    myQAAdapter.loadMoreComplete();
                    page++;
                    // Example: a first page of 10 questions gives totalCount 11 against
                    // currentCount 10, so load-more fetches page 2. A page with fewer than 10
                    // questions leaves the two equal and stops paging.
                    totalCount = count >= 10 ? list.size() + 1 : list.size();
                    currentCount = list.size();
                }, throwable -> {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                    // page is not advanced on failure, so a retried load-more requests the same
                    // page.
                    myQAAdapter.loadMoreFail();
                });
    }

    @OnClick({R.id.tv_my_question, R.id.tv_my_collection})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_question:
                tvMyQuestion.setSelected(true);
                tvMyCollection.setSelected(false);
                // Switching back only restores visibility; it does not reload the question list.
                swiperefreshlayout.setVisibility(View.VISIBLE);
                rvMyQuestion.setVisibility(View.VISIBLE);
                flCollection.setVisibility(View.GONE);
                break;
            case R.id.tv_my_collection:
                tvMyQuestion.setSelected(false);
                tvMyCollection.setSelected(true);
                // The fragment is added once and afterwards only shown or hidden through its
                // container, so switching tabs back and forth keeps both its state and the
                // question list's data.
                if (myQAFragment == null) {
                    myQAFragment = new MyQAFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_collection, myQAFragment).commit();
                }
                swiperefreshlayout.setVisibility(View.GONE);
                rvMyQuestion.setVisibility(View.GONE);
                flCollection.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void goUrge(String questionId) {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService().putUrge(uid, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // A code of 1 counts as success and shows the confirmation dialog; any other
                    // code shows the server's info text.
                    if (jsonObject.get("code").getAsInt() == 1) {
                        new UrgeAnswerDialog(context).show();
                    } else {
                        ToastUtil.showShort(jsonObject.get("info").getAsString());
                    }
                }, throwable -> ToastUtil.showShort("网络异常"));
    }

    @Override
    public void goSectionCourse(String videoId, String sectionId) {
        Intent intent = new Intent(context, SectionPlayerActivity.class);
        // as a link: the player finds the section in the course's catalogue and plays it
        intent.setData(Uri.parse("doxuewang://ixneren/play?kid=" + videoId + "&jid=" + sectionId));
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Same 500 ms check as the section question list: pull-to-refresh stays off until the
        // runnable decides between ending the list and fetching the next page.
        swiperefreshlayout.setEnabled(false);
        rvMyQuestion.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentCount >= totalCount) {
                    myQAAdapter.loadMoreEnd(false);
                } else {
                    getData();
                }
                swiperefreshlayout.setEnabled(true);
            }
        }, 500);
    }
}
