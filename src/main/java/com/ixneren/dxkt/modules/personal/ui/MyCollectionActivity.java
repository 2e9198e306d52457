/*
 * Shows the user's collections in one RecyclerView that switches between two adapters. Collected
 * courses are loaded page by page; collected knowledge articles come in a single request. Both
 * requests start in onCreate with the cached user's uid string. The radio group only swaps the
 * adapter shown and never refetches. Course paging runs on pagenum: getVideoData asks for the
 * current page, and the adapter's load-more callback calls it again for the next one.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.mycourse.adapter.MyCollectionVideoAdapter;
import com.ixneren.dxkt.modules.mycourse.domain.CollectionsBean;
import com.ixneren.dxkt.modules.personal.adapter.KnowledgeRepositoryAdapter;
import com.ixneren.dxkt.modules.personal.domain.KnowledgeRepository;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 我的收藏: 收藏的课程(收藏了其中几节)和收藏的知识点文章
 */
public class MyCollectionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Items per course page; a response shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.rg_collection)
    RadioGroup rgCollection;
    @BindView(R.id.rb_course)
    RadioButton rbCourse;
    @BindView(R.id.rb_knowledge)
    RadioButton rbKnowledge;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private MyCollectionVideoAdapter videoAdapter;
    private KnowledgeRepositoryAdapter knowledgeAdapter;
    private String uid;
    /**
     * 1-based number of the next course page to request. It advances only after a successful
     * response.
     */
    private int pagenum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        initToolbar("我的收藏");
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new MyCollectionVideoAdapter(R.layout.item_my_collection_video, new ArrayList<CollectionsBean.DataBeanX>(), this);
        videoAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.recycleview_empty_view, null));
        videoAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        // Only the course adapter gets load-more; the knowledge list is fetched once without
        // paging.
        videoAdapter.setOnLoadMoreListener(this, recycleview);
        knowledgeAdapter = new KnowledgeRepositoryAdapter(R.layout.item_knowledge_repository, new ArrayList<KnowledgeRepository.DataBean>(), this);
        knowledgeAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.recycleview_empty_view, null));
        rgCollection.setOnCheckedChangeListener(this);
        // The listener was registered on the line above, so this check fires onCheckedChanged,
        // which attaches the course adapter as the first list shown.
        rbCourse.setChecked(true);
        getVideoData();
        getKnowledgeData();
    }

    private void getVideoData() {
        RetrofitSingleton.getInstance().getsApiService().getCollectionList(uid, PAGE_SIZE + "", pagenum + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Page 1 replaces the list and later pages append. After the first response
                    // pagenum is 2, so the next load-more appends page 2.
                    if (pagenum == 1) {
                        videoAdapter.setNewData(bean.getData());
                    } else {
                        videoAdapter.addData(bean.getData());
                    }
                    // With PAGE_SIZE 10, a page of 7 items, or a null list, ends paging with
                    // loadMoreEnd. Exactly 10 items leaves paging open for another request.
                    if (bean.getData() == null || bean.getData().size() < PAGE_SIZE) {
                        videoAdapter.loadMoreEnd(false);
                    } else {
                        videoAdapter.loadMoreComplete();
                    }
                    // Advanced only here. On error the handler below only completes the load-more
                    // state, so a retry asks for the same page again.
                    pagenum++;
                }, throwable -> videoAdapter.loadMoreComplete());
    }

    private void getKnowledgeData() {
        // Errors are ignored, so on failure the knowledge list keeps showing its empty view.
        RetrofitSingleton.getInstance().getsApiService().getCollectionKnowledges(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> knowledgeAdapter.setNewData(bean.getData()), throwable -> { });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the knowledge button, the course button included, selects the course
        // adapter.
        recycleview.setAdapter(checkedId == rbKnowledge.getId() ? knowledgeAdapter : videoAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests page pagenum, which the last successful response has already advanced.
        getVideoData();
    }
}
