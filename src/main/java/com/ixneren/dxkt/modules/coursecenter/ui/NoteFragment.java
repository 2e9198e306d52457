/*
 * Shows the notes of one course, whose id comes from the fragment arguments under "id", in a paged
 * list with pull-to-refresh and load-more. initData fetches the current page of 10 notes on an IO
 * thread and handles the result on the main thread. Page 1 replaces the adapter data, later pages
 * are appended, and page advances after each successful response. totalCount and currentCount are
 * set from each response and tell onLoadMoreRequested whether to fetch again or end. refresh and
 * the swipe gesture both reset page to 1 before fetching.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Context;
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
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.adapter.LiveNoteAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseNoteBean;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NoteFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private View view;
    private ArrayList<CourseNoteBean.DataBean.NotesBean> list;
    private LiveNoteAdapter liveNoteAdapter;
    private String id;
    /**
     * Next page to request, starting at 1; it only advances on a successful response, so a failed
     * request repeats the same page.
     */
    private int page = 1;
    private int totalCount;//当前数据的总条数
    private int currentCount;//当前的数据数

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_liveing_note, container, false);
        ButterKnife.bind(this, view);
        list = new ArrayList<>();
        // Requires arguments carrying the course id under "id"; the id is read before initData,
        // which uses it.
        id = getArguments().getString("id");
        initView();
        initData();
        return view;
    }

    private void initData() {
        RetrofitSingleton.getInstance().getsApiService()
                .getCourseNoteData(id, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CourseNoteBean>() {
                    @Override
                    public void accept(CourseNoteBean courseNoteBean) throws Exception {
                        // The refresh spinner is stopped before the flag check, so it also stops
                        // when the server reports failure.
                        if (swiperefreshlayout.isRefreshing()) swiperefreshlayout.setRefreshing(false);
                        // A flag other than 1 leaves the data and page unchanged.
                        if (courseNoteBean.getFlag() != 1) return;
                        if (page == 1) {
                            list.clear();
                            liveNoteAdapter.setNewData(courseNoteBean.getData().getNotes());
                        } else {
                            liveNoteAdapter.addData(courseNoteBean.getData().getNotes());
                            liveNoteAdapter.loadMoreComplete();
                        }
                        page++;
                        // totalCount is one above currentCount exactly when this response held at
                        // least 10 notes. For example, a full page of 10 keeps loading possible,
                        // while a page of 7 makes the two equal and ends it.
                        totalCount = courseNoteBean.getData() != null && courseNoteBean.getData().getNotes().size() >= 10 ? list.size() + 1 : list.size();
                        currentCount = list.size();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (swiperefreshlayout.isRefreshing()) swiperefreshlayout.setRefreshing(false);
                        // Failure is reported to the load-more footer only when page is above 1,
                        // that is after a page has loaded.
                        if (page > 1) liveNoteAdapter.loadMoreFail();
                    }
                });
    }

    public void refresh() {
        page = 1;
        initData();
    }

    private void initView() {
        swiperefreshlayout.setColorSchemeResources(R.color.theme, R.color.black);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts one second after the pull and restarts from the first page.
                recycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initData();
                    }
                }, 1000);

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(layoutManager);
        liveNoteAdapter = new LiveNoteAdapter(R.layout.item_live_note, list,getActivity());
        liveNoteAdapter.setEnableLoadMore(true);
        liveNoteAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        liveNoteAdapter.setOnLoadMoreListener(this, recycleview);
        recycleview.setAdapter(liveNoteAdapter);
        //无数据视图
        View empteyview = LayoutInflater.from(getActivity()).inflate(R.layout.course_note_empey_view, null);
        liveNoteAdapter.setEmptyView(empteyview);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the delayed load-more check runs, so a refresh does
        // not start during it; it is re-enabled once the check has run.
        swiperefreshlayout.setEnabled(false);
        recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Equal counts mean the last response had fewer than 10 notes, so loading ends
                // instead of fetching.
                if (currentCount >= totalCount) {
                    liveNoteAdapter.loadMoreEnd(false);
                } else {
                    initData();
                }
                swiperefreshlayout.setEnabled(true);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
