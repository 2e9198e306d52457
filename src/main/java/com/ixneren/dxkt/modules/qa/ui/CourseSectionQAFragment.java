/*
 * Shows the questions for the current section, or for the whole course, on the player screen, ten
 * per page. The page, list, totalCount and currentCount fields are shared by initData, the tab
 * clicks, pull-to-refresh, refresh(), the ask-question result and load-more. Every reload path
 * sets page to 1 before calling initData, which clears the list only on page 1 and advances page
 * only after a successful response. The adapter was built on the same list object, so the list is
 * cleared and refilled in place rather than reassigned.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.qa.adapter.CourseQAAdapter;
import com.ixneren.dxkt.modules.qa.bean.CourseQAListBean;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 播放页的问答: 本节或整个课程的问题, 在此提问
 */
public class CourseSectionQAFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final int PUT_QUESTION = 1;

    @BindView(R.id.tv_section_qa)
    TextView tvSectionQa;
    @BindView(R.id.tv_course_qa)
    TextView tvCourseQa;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private View view;
    private String sectionId;
    private String kid;
    // 1: 本节问答, 2: 整个课程的问答
    private String type = "1";
    private CourseQAAdapter courseQAAdapter;
    private ArrayList<CourseQAListBean.DataBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * totalCount is not a server total. It is one more than the list size while another page may
     * exist, and equal to the list size once a short page arrives.
     */
    private int totalCount;
    private int currentCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_section_qa, container, false);
        ButterKnife.bind(this, view);
        // Expects arguments carrying section_id and kid. sectionId goes into every list request,
        // while kid is only forwarded to the details screen.
        sectionId = getArguments().getString("section_id");
        kid = getArguments().getString("kid");
        initView();
        initData();
        return view;
    }

    @OnClick({R.id.tv_section_qa, R.id.tv_course_qa, R.id.btn_put_question})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_section_qa:
            case R.id.tv_course_qa:
                // Both tabs share one branch. The chosen type sets the selected state of both
                // labels, and page is reset to 1 so initData replaces the list instead of
                // appending to it.
                type = view.getId() == R.id.tv_section_qa ? "1" : "2";
                tvSectionQa.setSelected("1".equals(type));
                tvCourseQa.setSelected("2".equals(type));
                page = 1;
                initData();
                break;
            case R.id.btn_put_question:
                Intent intent = new Intent(getActivity(), CoursePutQuestionActivity.class);
                intent.putExtra("section_id", sectionId);
                intent.putExtra("type", type);
                startActivityForResult(intent, PUT_QUESTION);
                break;
        }
    }

    private void initView() {
        tvSectionQa.setText("本节问答");
        tvCourseQa.setText("全部问答");
        tvSectionQa.setSelected(true);
        swiperefreshlayout.setColorSchemeResources(R.color.theme, R.color.black);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseQAAdapter = new CourseQAAdapter(R.layout.item_course_qa, list, getActivity());
        recycleview.setAdapter(courseQAAdapter);
        courseQAAdapter.setEnableLoadMore(true);
        courseQAAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        courseQAAdapter.setOnLoadMoreListener(this, recycleview);
        courseQAAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CourseQADetailsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("kid", kid);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService()
                .getCourseQAData(uid, sectionId, type, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                    // On page 1 the old rows are dropped first, so a refresh or tab switch shows
                    // only the fresh page.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(dataBean.getData());
                    courseQAAdapter.notifyDataSetChanged();
                    courseQAAdapter.loadMoreComplete();
                    // page advances only here, after success. The error branch leaves it
                    // unchanged, so the next load-more asks for the same page again.
                    page++;
                    // Example: page 1 returns 10 items, so totalCount becomes 11 and currentCount
                    // 10, and load-more then fetches page 2. If page 2 returns 4 items, both
                    // become 14 and the next load-more ends the list. A last page of exactly 10
                    // items costs one further request that returns nothing new.
                    totalCount = dataBean.getData().size() >= 10 ? list.size() + 1 : list.size();
                    currentCount = list.size();
                }, throwable -> {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                    courseQAAdapter.loadMoreFail();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the ask-question screen triggers a reload, starting again
        // at page 1 so the new question appears.
        if (requestCode == PUT_QUESTION && resultCode == Activity.RESULT_OK) {
            page = 1;
            initData();
        }
    }

    /**
     * Switches to another section while keeping the selected tab, then reloads from page 1.
     */
    public void refresh(String sectionid) {
        sectionId = sectionid;
        page = 1;
        initData();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off for the 500 ms wait and turned back on at the end of the
        // runnable, whichever branch runs, so a refresh and a load-more do not start together.
        swiperefreshlayout.setEnabled(false);
        recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentCount >= totalCount) {
                    // Marks the list as complete; passing false keeps the end-of-list footer
                    // visible.
                    courseQAAdapter.loadMoreEnd(false);
                } else {
                    initData();
                }
                swiperefreshlayout.setEnabled(true);
            }
        }, 500);
    }
}
