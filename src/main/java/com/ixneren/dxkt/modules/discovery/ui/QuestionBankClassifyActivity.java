/*
 * Shows a question-bank screen with a subject tab strip, a horizontal row of tool icons and an
 * expandable tree of knowledge points. onCreate binds the views, initView wires the adapters and
 * listeners, and then getSubject fills the tabs from a SharedPreferences cache or the network.
 * setSubjectData and the tab listener load tools and root points for a subject, tapping a tree row
 * fetches that row's children, and a special-exercise request opens DoProblemsActivity. The
 * methods share subjectBean, subjectPosition and the two backing lists, and all results are
 * handled on the main thread.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.view.FilterTabFlayout;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionBankClassifyAdapter;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionClassifyHorAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ClassifyParentBean;
import com.ixneren.dxkt.modules.discovery.domain.KnowledgePointBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionToolBean;
import com.ixneren.dxkt.modules.discovery.domain.SubjectBean;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 题库的科目选择,知识点分类,专项练习,智能出卷
 */
public class QuestionBankClassifyActivity extends BaseActivity {

    /**
     * 科目tab
     */
    @BindView(R.id.category_tab)
    FilterTabFlayout categoryTab;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Holds this activity. It is set in onCreate before initView, which uses it for layout
     * managers, adapters and Intents.
     */
    private Context context;
    /**
     * Set from the cache or the network. The handlers index getData() by subjectPosition, so it
     * must be loaded before any tab or row is clicked.
     */
    private SubjectBean subjectBean;

    /**
     * Backing list of questionBankClassifyAdapter holding only top-level rows. Root loads clear
     * and refill it, while children are attached to their parent with addSubItem instead.
     */
    ArrayList<MultiItemEntity> list = new ArrayList<>();
    private QuestionBankClassifyAdapter questionBankClassifyAdapter;
    /**
     * Index of the selected tab, changed only by the tab listener. It starts at 0, matching the
     * first tab.
     */
    private int subjectPosition = 0;
    private int index = 1;
    private QuestionClassifyHorAdapter iconAdapter;
    /**
     * The same list instance is given to iconAdapter and passed again to setNewData on each
     * refresh.
     */
    private ArrayList<QuestionToolBean.DataBean> toolList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question_bank_classify);
        this.context = this;
        // Binding must follow setContentView so the views exist, and precede initView, which uses
        // categoryTab and recycleview.
        ButterKnife.bind(this);

        // Created before initView because the icon adapter's constructor takes this list.
        toolList = new ArrayList<>();
        initView();

        // Runs last because a cached subject list is applied at once, and that touches categoryTab
        // and iconAdapter.
        getSubject();
    }

    private void initView() {
        RecyclerView toolView = (RecyclerView) findViewById(R.id.recycleview_tool);
        toolView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        toolView.setAdapter(iconAdapter = new QuestionClassifyHorAdapter(R.layout.item_question_classify_hor, toolList, context));
        // Null point_id, null parent, position -1 and depth -1 make getKnowledgePoint clear the
        // list and rebuild the top level at depth 0 for the chosen subject.
        categoryTab.setOnTabSelectListener(position -> {
            subjectPosition = position;
            getTool(subjectBean.getData().get(subjectPosition).getId());

            getKnowledgePoint(subjectBean.getData().get(position).getId(), null, null, -1, -1);
        });

        /**
         * 知识点分类
         */
        LinearLayoutManager managers = new LinearLayoutManager(context);
        recycleview.setLayoutManager(managers);
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setHasFixedSize(true);
        questionBankClassifyAdapter = new QuestionBankClassifyAdapter(list);
        recycleview.setAdapter(questionBankClassifyAdapter);
        questionBankClassifyAdapter.setOnGroupitemClickListener(new QuestionBankClassifyAdapter.OnGroupitemClickListener() {

            /**
             * list 的点击
             * @param position item 的位置
             * @param hasChildrens 是否包含了子类
             */
            @Override
            public void onClick(int position, boolean hasChildrens) {
                // The adapter's rows are all built as ClassifyParentBean in getKnowledgePoint, so
                // the cast holds for them. The row's point_id selects the children, and its
                // position and depth let the result expand under it at depth plus one; this runs
                // whatever hasChildrens is.
                ClassifyParentBean cpb = (ClassifyParentBean) questionBankClassifyAdapter.getItem(position);
                KnowledgePointBean kb = cpb.knowledgePointBean;
                getKnowledgePoint(subjectBean.getData().get(subjectPosition).getId(), kb.getPoint_id(), cpb, position, kb.getTreeDepth());
            }

            @Override
            public void onSpecialExercise(String point_id, String count) {
                // Only the point id is used; count is ignored.
                intoSpecialExercise(point_id);

            }
        });
    }

    private void intoSpecialExercise(String point_id) {

        // The dialog is dismissed in the success handler, or by doOnError when the request fails.
        loadingDialog.show();
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        // The uid goes as a string, with the selected subject id and the tapped point id.
        RetrofitSingleton.getInstance().getsApiService().getSpecialExercise("" + uid,
                subjectBean.getData().get(subjectPosition).getId(), point_id, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> loadingDismiss())
                .subscribe(jsonObject -> {
                    loadingDismiss();
                    // State 1 means success and a data object carrying paper_id. Any other state
                    // shows the server's msg as a toast.
                    int state = jsonObject.get("state").getAsInt();
                    if (state == 1) {
                        JsonObject data = jsonObject.get("data").getAsJsonObject();
                        String paper_id = data.get("paper_id").getAsString();
                        String record_id = data.get("record_id").getAsString();
                        //进入卷子详情
                        Intent intent = new Intent(context, DoProblemsActivity.class);
                        // Type 2 marks a special exercise, so point_id is passed along with the
                        // paper and subject ids.
                        intent.putExtra("type", 2);
                        intent.putExtra("id", paper_id);
                        intent.putExtra("point_id", point_id);
                        intent.putExtra("subject_id", subjectBean.getData().get(subjectPosition).getId());
                        startActivity(intent);
                    } else {
                        String message = jsonObject.get("msg").getAsString();
                        ToastUtil.showShort(message);
                    }

                }, throwable -> {
                });
    }


    private void getIntellegentPaper() {
        // A uid of 0 or below sends the device id as mac. Otherwise mac stays null.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        String mac = null;
        if (uid <= 0) {
            mac = SystemUtils.getDeviceId(context);
        }
        RetrofitSingleton.getInstance().getsApiService().getIntelligentExercise( subjectBean.getData().get(subjectPosition)
                .getId(), ""+uid, mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    int state = jsonObject.get("state").getAsInt();
                    if (state == 1) {
                        JsonObject data = jsonObject.get("data").getAsJsonObject();
                        String paper_id = data.get("paper_id").getAsString();
                        String record_id = data.get("record_id").getAsString();
                        //进入卷子详情
                        Intent intent = new Intent(context, DoProblemsActivity.class);
                        // Type 1 marks an intelligent paper, and no point_id is sent.
                        intent.putExtra("type", 1);
                        intent.putExtra("id", paper_id);
                        intent.putExtra("subject_id", subjectBean.getData().get(subjectPosition).getId());
                        startActivity(intent);
                    } else {
                        String message = jsonObject.get("msg").getAsString();
                        ToastUtil.showShort(message);
                    }

                }, throwable -> {
                });
    }

    @OnClick(R.id.back)
    public void onclick(View view) {
        // Only the back button is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Works cache-then-network. With a cached list the UI is filled at once, and the network reply
     * only refreshes subjectBean and the cache. With no cache, for example on the first launch,
     * the reply fills the UI.
     */
    public void getSubject() {
        /**
         * 先获取缓存数据
         */
        String subject = SharedPreferenceUtil.getInstance().getString("question_main_subject", "");
        if (!TextUtils.isEmpty(subject)) {
            Gson gson = new Gson();
            subjectBean = gson.fromJson(subject, SubjectBean.class);
            setSubjectData(subjectBean);
        }

        RetrofitSingleton.getInstance().getsApiService().getSubject().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubjectBean>() {
                    @Override
                    public void accept(SubjectBean bean) throws Exception {
                        // Replies with a state other than 1, or with null data, are dropped and
                        // leave the cache as it was.
                        if (bean.getState() == 1) {
                            if (bean.getData() == null) {
                                return;
                            }
                            // Replaced even when the tabs show cached titles, so later lookups by
                            // subjectPosition read this newer list.
                            subjectBean = bean;
                            SharedPreferenceUtil.getInstance().putString("question_main_subject", new Gson().toJson(bean));

                            if (TextUtils.isEmpty(subject)) {
                                setSubjectData(bean);
                            }
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * 设置科目
     *
     * @param bean
     */
    public void setSubjectData(SubjectBean bean) {
        // Titles keep the order of data, so tab position i maps to getData().get(i).
        String[] subjectss = new String[bean.getData().size()];
        for (int i = 0; i < bean.getData().size(); i++) {
            subjectss[i] = bean.getData().get(i).getTitle();
        }
        categoryTab.setTitles(subjectss);
        // Tools use subjectPosition but root points always use entry 0; both are 0 on the first
        // call.
        getTool(bean.getData().get(subjectPosition).getId());
        getKnowledgePoint(bean.getData().get(0).getId(), null, null, -1, -1);
    }

    /**
     * 小功能
     *
     * @param subject_id
     */
    public void getTool(String subject_id) {
        /**
         * 先获取缓存数据
         */
        String tool = SharedPreferenceUtil.getInstance().getString("question_main_tool", "");
        if (!TextUtils.isEmpty(tool)) {
            Gson gson = new Gson();
            QuestionToolBean bean = gson.fromJson(tool, QuestionToolBean.class);
            toolList.clear();
            toolList.addAll(bean.getData());
            iconAdapter.setNewData(toolList);
        }

        RetrofitSingleton.getInstance().getsApiService().getTool(subject_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuestionToolBean>() {
                    @Override
                    public void accept(QuestionToolBean bean) throws Exception {
                        if (bean.getState() == 1) {
                            if (bean.getData() == null) {
                                return;
                            }
                            // Null or empty tool lists are ignored, keeping whatever is cached and
                            // shown.
                            if (bean.getData().size() == 0) {
                                return;
                            }
                            String json = new Gson().toJson(bean);
                            SharedPreferenceUtil.getInstance().putString("question_main_tool", json);

                            // The serialized reply is compared with the cached string. Identical
                            // JSON skips resetting the adapter, and any difference replaces the
                            // icons.
                            if (!json.equals(tool)) {
                                toolList.clear();
                                toolList.addAll(bean.getData());
                                iconAdapter.setNewData(toolList);
                            }
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * 获取知识点
     *
     * @param subject_id
     * @param point_id
     */
    public void getKnowledgePoint(String subject_id, String point_id, final ClassifyParentBean cpb, int position, int treeDepth) {
        loadingDialog.show();
        RetrofitSingleton.getInstance().getsApiService().getKnowledgePoint(SharedPreferenceUtil.getInstance()
                .getUser().getUidString(), subject_id, point_id, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> loadingDismiss())
                .subscribe(jsonObject -> {
                    loadingDismiss();
                    Gson gson = new Gson();
                    int state = jsonObject.get("state").getAsInt();
                    if (state == 1) {
                        // TextUtils.isEmpty is also true for null, so every root load starts from
                        // an empty list.
                        if (TextUtils.isEmpty(point_id)) {
                            list.clear();
                        }

                        JsonArray data = jsonObject.get("data").getAsJsonArray();
                        ArrayList<ClassifyParentBean> list1 = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            KnowledgePointBean knowledgePointBean = gson.fromJson(data.get(i), KnowledgePointBean.class);
                            // Depth counts from the caller's value: root calls pass -1, giving 0,
                            // and children of a depth-0 row get 1.
                            knowledgePointBean.setTreeDepth(treeDepth + 1);
                            knowledgePointBean.setIndex(i);
                            // Only the last item of a batch can be marked last, and only when
                            // there is no parent or the parent is itself last. For example, with 3
                            // root items only the third is true, and children of a non-last parent
                            // are all false.
                            if ((cpb == null || cpb.knowledgePointBean.isIs_last()) && i == data.size() - 1) {
                                knowledgePointBean.setIs_last(true);
                            } else {
                                knowledgePointBean.setIs_last(false);
                            }
                            ClassifyParentBean classifyParentBean = new ClassifyParentBean(knowledgePointBean);
                            if (cpb != null) {
                                cpb.addSubItem(classifyParentBean);
                            } else {
                                list1.add(classifyParentBean);
                            }
                        }
                        if (cpb == null) {
                            list.addAll(list1);
                        } else {
                            // Children already sit in cpb's sub-items, so expanding the clicked
                            // position shows them.
                            questionBankClassifyAdapter.expand(position);
                        }
                        // Refreshes the list for both the root path and the child path.
                        questionBankClassifyAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
