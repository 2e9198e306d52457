/*
 * Shows the question bank's special-exercise screen: a row of subject tabs over an expandable list
 * of knowledge points, each of which can start a practice paper. onCreateView sets up the views in
 * initView and then calls getSubject, which fills the tabs from a cached subject list and from a
 * network fetch. setSubjectData builds the tabs and loads the first subject's points. Tab
 * selection, pull-to-refresh and group taps all go through getKnowledgePoint, which either
 * replaces the top-level list or attaches children under a tapped node. subjectBean and
 * subjectPosition are the shared state that later requests read to pick the current subject id.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionBankClassifyAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ClassifyParentBean;
import com.ixneren.dxkt.modules.discovery.domain.KnowledgePointBean;
import com.ixneren.dxkt.modules.discovery.domain.SubjectBean;
import com.ixneren.dxkt.modules.discovery.ui.DoProblemsActivity;
import com.ixneren.dxkt.modules.main.ui.MainActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.piwik.sdk.extra.TrackHelper;

public class SpecialExerciseFragment extends BaseFragment {



    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.category_tablayout)
    CommonTabLayout category_tablayout;

    /**
     * Flat backing list handed to the adapter; top-level knowledge points live here, and children
     * hang off their parent item as sub-items.
     */
    private ArrayList<MultiItemEntity> list;
    private QuestionBankClassifyAdapter questionBankClassifyAdapter;
    /**
     * Subject list from the cache or the network; it stays null until getSubject has data, which
     * the refresh listener checks for.
     */
    private SubjectBean subjectBean;
    /**
     * Index of the selected tab into subjectBean's data; it stays 0 until a tab is selected.
     */
    private int subjectPosition = 0;
    /**
     * Tab entries appended by setSubjectData; nothing here removes them.
     */
    private ArrayList<CustomTabEntity> mTabEntities;
    private View rootView;
    /**
     * Holds only the knowledge-point requests, so onDestroyView can dispose of them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.special_exercise_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // initView must run before getSubject, because with a cached subject list getSubject
        // renders synchronously and needs the mTabEntities, list and adapter created there.
        initView();
        getSubject();
        return rootView;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        // Disposing of pending knowledge-point requests keeps their callbacks from touching the
        // views and the host activity after the view is gone; the subject and exercise requests
        // are not tracked here.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    private void initView() {
        list = new ArrayList<>();
        mTabEntities = new ArrayList<>();
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // There is nothing to reload before subjects arrive, so the spinner is stopped at
                // once.
                if (subjectBean == null || subjectBean.getData() == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // A null parent reloads the top level of the current subject, which replaces the
                // list.
                getKnowledgePoint(subjectBean.getData().get(subjectPosition).getId(), null, null, -1, -1);
                // Stops the spinner after 3 seconds if no response has done so, since the error
                // path of getKnowledgePoint leaves it spinning.
                recycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 3000);
            }
        });
        /**学科**/
        category_tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored first so that later refreshes, group taps and exercise starts use the
                // newly selected subject.
                subjectPosition = position;
                getKnowledgePoint(subjectBean.getData().get(position).getId(), null, null, -1, -1);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(manager);
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setHasFixedSize(true);
        questionBankClassifyAdapter = new QuestionBankClassifyAdapter(list);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tiku_empty_view, null);
        ImageView img_emptyview = (ImageView) view.findViewById(R.id.img_emptyview);
        img_emptyview.setImageResource(R.mipmap.ktiku_refulse);
        TextView tv_emptyview = (TextView) view.findViewById(R.id.tv_emptyview);
        tv_emptyview.setText("习题暂未找到,尝试刷新页面吧~");
        questionBankClassifyAdapter.setEmptyView(view);
        recycleview.setAdapter(questionBankClassifyAdapter);
        questionBankClassifyAdapter.setOnGroupitemClickListener(new QuestionBankClassifyAdapter.OnGroupitemClickListener() {
            @Override
            public void onClick(int position, boolean isExpand) {
                ClassifyParentBean item = (ClassifyParentBean) questionBankClassifyAdapter.getItem(position);
                // Asks for the children of the tapped point. Passing the item and its adapter
                // position makes getKnowledgePoint attach the results under it and expand it, and
                // passing its depth makes the children one level deeper.
                getKnowledgePoint((subjectBean.getData().get(subjectPosition).getId()), item.knowledgePointBean.getPoint_id(), item, position, item.knowledgePointBean.getTreeDepth());

            }

            @Override
            public void onSpecialExercise(String id, String subject) {
                intoSpecialExercise(id);
                // Records the impression as the subject title and the point's subject name joined
                // by a colon.
                TrackHelper.track().impression("做题_专项训练").piece(subjectBean.getData().get(subjectPosition).getTitle() + ":" + subject)
                        .with(MyApplication.getInstance().getTracker());
            }
        });
    }
    /** 进入专项训练*/
    private void intoSpecialExercise(final String id) {
        // A uid of zero or below means no user is logged in, so the device id is sent instead; for
        // a logged-in user device_id stays null.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        String device_id = null;
        if (uid <= 0) {
            device_id = SystemUtils.getDeviceId(getActivity());
        }
        RetrofitSingleton.getInstance().getsApiService().getSpecialExercise("" + uid, subjectBean.getData().get(subjectPosition).getId(), id, device_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int state = jsonObject.get("state").getAsInt();
                        // On success the server returns a paper to practise, and
                        // DoProblemsActivity is opened with type 2, the paper id, the knowledge
                        // point id and the current subject id; otherwise the server's msg is shown
                        // as a toast.
                        if (state == 1) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            String paper_id = data.get("paper_id").getAsString();
                            String record_id = data.get("record_id").getAsString();
                            Intent intent = new Intent(getActivity(), DoProblemsActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("id", paper_id);
                            intent.putExtra("point_id",id);
                            intent.putExtra("subject_id",subjectBean.getData().get(subjectPosition).getId());
                            startActivity(intent);
                        } else {
                            ToastUtil.showShort(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    public void getSubject() {
        // The last subject list is cached as JSON under this key, so tabs can appear before the
        // network answers.
        final String questionMainSubject = SharedPreferenceUtil.getInstance().getString("question_main_subject", "");
        if (!TextUtils.isEmpty(questionMainSubject)) {
            subjectBean = new Gson().fromJson(questionMainSubject, SubjectBean.class);
            setSubjectData(subjectBean);
        }
        // The fetch runs whether or not a cache exists; a state other than 1, or null data, keeps
        // the current subjects.
        RetrofitSingleton.getInstance().getsApiService().getSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubjectBean>() {
                    @Override public void accept(SubjectBean bean) throws Exception {
                        if (bean.getState() == 1) {
                            if (bean.getData() == null) return;
                            subjectBean = bean;
                            SharedPreferenceUtil.getInstance().putString("question_main_subject", new Gson().toJson(bean));
                            // Tabs are built only if nothing was cached at the start, because
                            // setSubjectData appends to mTabEntities and a second call would
                            // duplicate every tab. With a cache, the fresh list is stored and used
                            // for later id lookups, but the tabs are not rebuilt.
                            if (TextUtils.isEmpty(questionMainSubject)) {
                                setSubjectData(subjectBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Loads the first subject's top-level points and builds one text-only tab per subject, with
     * icon ids of 0. It reads index 0 directly, so the data needs at least one subject.
     */
    public void setSubjectData(SubjectBean subjectBean) {
        List<SubjectBean.DataBean> data = subjectBean.getData();
        getKnowledgePoint(data.get(0).getId(), null, null, -1, -1);
        for (int i = 0; i < subjectBean.getData().size(); i++) {
            final int position = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    // Whenever the tab layout asks, the title is read at the captured index from
                    // the bean passed in, because the parameter shadows the field.
                    return subjectBean.getData().get(position).getTitle();
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        category_tablayout.setTabData(mTabEntities);
    }

    /**
     * Fetches the knowledge points of subject id under parentId. With parentId and bean null it
     * replaces the top level; otherwise it adds the results as sub-items of bean and expands bean
     * at position. treeDepth is the parent's depth, -1 for the top level, so top-level points get
     * depth 0. The host must be a MainActivity, whose loading dialog is used.
     */
    public void getKnowledgePoint(final String id, String parentId, final ClassifyParentBean bean, final int position, final int treeDepth) {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        // The blocking dialog is skipped during pull-to-refresh, where the spinner already shows
        // progress; the response closes whichever indicator is showing.
        if (!swipeRefreshLayout.isRefreshing()) {
            ((MainActivity) getActivity()).loadingDialog.show();
        }
        String device_id = null;
        if (uid <= 0) {
            device_id = SystemUtils.getDeviceId(getActivity());
        }
        compositeDisposable.add(RetrofitSingleton.getInstance().getsApiService().getKnowledgePoint("" + uid, id, parentId, device_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((MainActivity) getActivity()).loadingDismiss();
                    }
                })
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            ((MainActivity) getActivity()).loadingDismiss();
                        }
                        Gson gson = new Gson();
                        int state = jsonObject.get("state").getAsInt();
                        if (state == 1) {
                            // Only a top-level load, with no parentId, clears the list; child
                            // loads keep the existing tree.
                            if (TextUtils.isEmpty(parentId)) {
                                list.clear();
                            }
                            JsonArray data = jsonObject.get("data").getAsJsonArray();
                            ArrayList<ClassifyParentBean> childlist = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                KnowledgePointBean knowledgePointBean = gson.fromJson(data.get(i), KnowledgePointBean.class);
                                knowledgePointBean.setTreeDepth(treeDepth + 1);
                                knowledgePointBean.setIndex(i);
                                // Because && binds tighter than ||, a point is marked last only
                                // when it is the final entry and it is either top level or under a
                                // parent that is last. For example, three children of a parent
                                // that is not last all get false, three children of a last parent
                                // mark only index 2 as true, and four top-level points mark only
                                // index 3.
                                if (bean != null && !bean.knowledgePointBean.isIs_last() || i != data.size() - 1) {
                                    knowledgePointBean.setIs_last(false);
                                } else {
                                    knowledgePointBean.setIs_last(true);
                                }
                                ClassifyParentBean classifyParentBean = new ClassifyParentBean(knowledgePointBean);
                                // Top-level points are gathered first and added to the list in one
                                // step, while children go straight onto the parent item.
                                if (bean == null) {
                                    childlist.add(classifyParentBean);
                                } else {
                                    bean.addSubItem(classifyParentBean);
                                }
                            }
                            if (bean == null) {
                                list.addAll(childlist);
                            } else {
                                // Expanding the parent at its adapter position inserts its new
                                // sub-items into the visible list.
                                questionBankClassifyAdapter.expand(position);
                            }
                            questionBankClassifyAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }
}
