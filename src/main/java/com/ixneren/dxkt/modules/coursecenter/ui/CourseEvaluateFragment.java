/*
 * Shows a course's evaluations as a paged list and, for a buyer, a button that opens the evaluate
 * screen. onCreateView reads vid and isbuy from the arguments, wires the adapter's load-more
 * callback to onLoadMoreRequested and fetches page 1. Each load-more asks getEvaluateData for page
 * + 1. getEvaluateData is the one place that changes page and the rows: it replaces them on page 1
 * and appends on later pages. A successful evaluation reported back through onActivityResult
 * reloads from page 1.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseEvaluateAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCommentsBean;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情的评价页：分页列出课程的评价，已购买的用户可去评价，评价成功后刷新列表
 */
public class CourseEvaluateFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Rows asked for per request; a reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    private static final int REQUEST_EVALUATE = 100;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private String vid;
    private int isbuy;
    /**
     * Last page that loaded. It is set only on success, so a failed load-more asks for the same
     * next page again.
     */
    private int page = 1;
    private List<CourseCommentsBean.DataBean> list = new ArrayList<>();
    private CourseEvaluateAdapter courseEvaluateAdapter;

    public CourseEvaluateFragment() {
    }

    /**
     * Also puts vid and isbuy into the arguments, because onCreateView reads them from there; a
     * fragment recreated through the empty constructor keeps only its arguments, not these fields.
     */
    public CourseEvaluateFragment(String vid, int isbuy) {
        this.vid = vid;
        this.isbuy = isbuy;
        Bundle bundle = new Bundle();
        bundle.putString("vid", vid);
        bundle.putInt("isbuy", isbuy);
        setArguments(bundle);
    }

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_evaluate, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            vid = getArguments().getString("vid");
            isbuy = getArguments().getInt("isbuy");
        }
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseEvaluateAdapter = new CourseEvaluateAdapter(R.layout.item_course_evaluate, list, getActivity());
        courseEvaluateAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        courseEvaluateAdapter.setOnLoadMoreListener(this, recycleview);
        recycleview.setAdapter(courseEvaluateAdapter);
        tvEvaluate.setText("我要评价");
        tvEmpty.setText("暂无评价");
        // Only isbuy == 1 shows the button; any other value, including 0 when the arguments lack
        // it, hides it.
        tvEvaluate.setVisibility(isbuy == 1 ? View.VISIBLE : View.GONE);
        getEvaluateData(1);
        return view;
    }

    private void getEvaluateData(int pageIndex) {
        RetrofitSingleton.getInstance().getsApiService()
                .getCourseEvaluate(vid, pageIndex, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(courseCommentsBean -> {
                    page = pageIndex;
                    // A null data field is treated as an empty page, so page 1 shows the empty
                    // text and paging ends.
                    List<CourseCommentsBean.DataBean> data = courseCommentsBean.getData() == null ? new ArrayList<>() : courseCommentsBean.getData();
                    if (pageIndex == 1) {
                        courseEvaluateAdapter.setNewData(data);
                        // Points the field at the adapter's current list after setNewData has
                        // swapped it.
                        list = courseEvaluateAdapter.getData();
                        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        courseEvaluateAdapter.addData(data);
                    }
                    // With PAGE_SIZE 10, a reply of 10 rows leaves load-more on, while a reply of
                    // 7 or 0 rows calls loadMoreEnd, so no further page is requested.
                    if (data.size() < PAGE_SIZE) {
                        courseEvaluateAdapter.loadMoreEnd(false);
                    } else {
                        courseEvaluateAdapter.loadMoreComplete();
                    }
                }, throwable -> courseEvaluateAdapter.loadMoreComplete());
    }

    @Override
    public void onLoadMoreRequested() {
        getEvaluateData(page + 1);
    }

    @OnClick(R.id.tv_evaluate)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
        intent.putExtra("id", vid);
        startActivityForResult(intent, REQUEST_EVALUATE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the evaluate screen returned is_success true; leaving it without a
        // result intent leaves the list alone.
        if (requestCode == REQUEST_EVALUATE && data != null && data.getBooleanExtra("is_success", false)) {
            getEvaluateData(1);
        }
    }
}
