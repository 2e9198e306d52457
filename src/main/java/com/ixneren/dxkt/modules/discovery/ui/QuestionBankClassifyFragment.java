/*
 * Shows the question-bank tab: a four-page ViewPager of exercise fragments kept in step with a
 * radio group, a row of the user's study statistics, and an expandable tree of knowledge points
 * for one subject. When the view is created it binds views, builds the pager and the list, then
 * fetches the subject list (cached in shared preferences and refreshed from the network) and the
 * study record. It also subscribes to login events, which repeat both fetches. getKnowledgePoint
 * loads the tree: without a parent item it fills the top level, and with one it attaches children
 * to that item and expands it. Every request that needs a subject id reads it from subjectBean at
 * subjectPosition, so a subject list must have arrived first.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionBankClassifyAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ClassifyParentBean;
import com.ixneren.dxkt.modules.discovery.domain.KnowledgePointBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionToolBean;
import com.ixneren.dxkt.modules.discovery.domain.SubjectBean;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.main.adapter.MyFragmentAdapter;
import com.ixneren.dxkt.modules.main.ui.MainActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.tiku.ui.CoilingExerciseFragment;
import com.ixneren.dxkt.modules.tiku.ui.IntelligentExerciseFragment;
import com.ixneren.dxkt.modules.tiku.ui.MyTikuFragment;
import com.ixneren.dxkt.modules.tiku.ui.SpecialExerciseFragment;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.piwik.sdk.extra.TrackHelper;

public class QuestionBankClassifyFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Pages of the ViewPager. Their order must match the order of the radio buttons, because the
     * two listeners map a radio child index directly to a page index and back.
     */
    public ArrayList<Fragment> fragments;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.rbtn_my_tiku)
    RadioButton rbtnMyTiku;

    /**
     * Latest subject list, from the cache or the network. It stays null until one arrives, and the
     * refresh listener checks for that.
     */
    private SubjectBean subjectBean;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_my_data)
    LinearLayout llMyTikuData;
    @BindView(R.id.tv_line_tikudata)
    TextView tvLineTikudata;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.tv_correct_rate)
    TextView tvCorrectRate;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_tiku_time)
    TextView tvTikuTime;

    private QuestionBankClassifyAdapter questionBankClassifyAdapter;
    /**
     * Backing list handed to the adapter. getKnowledgePoint changes it in place and then notifies
     * the adapter.
     */
    ArrayList<MultiItemEntity> list = new ArrayList<>();
    /**
     * Index into subjectBean's data that picks the subject id for the knowledge-point,
     * special-exercise and intelligent-exercise requests.
     */
    private int subjectPosition = 0;
    private int index = 1;

    /**
     * Login-event subscription created in initRxBus and disposed in onDestroyView.
     */
    private Disposable subscribe;

    private View rootView;
    private Context context;
    private ArrayList<QuestionToolBean.DataBean> toolList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept for building intents and reading the device id in the request
        // methods.
        context = getActivity();
        toolList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_question_bank_classify, container, false);
        // Binding must happen before initView, because initView and the loaders that follow use
        // the bound views such as swipeRefreshLayout and recycleview.
        ButterKnife.bind(this, rootView);
        initView();
        // getSubject runs after initView because a cached subject list leads straight into
        // getKnowledgePoint, which needs the adapter and the refresh layout to exist.
        getSubject();
        getQuestionData();
        initRxBus();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {

            // Three guide pages highlight the camera icon, the guide text and the my-tiku radio
            // button in turn. The "home_tiku" label together with setShowCounts(1) limits how
            // often the guide is shown.
            NewbieGuide.with(getActivity())
                    .setLabel("home_tiku")
                    .setShowCounts(1)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(ivTakePhoto, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                            .setLayoutRes(R.layout.guide_tiku_take_photo))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tvGuide, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                            .setLayoutRes(R.layout.guide_tiku_other_three))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(rbtnMyTiku, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                            .setLayoutRes(R.layout.guide_tiku_mytiku))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            ((MainActivity) getActivity()).setTipsDotHide(1);
                        }
                    }).show();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Each LoginStateEvent reloads both the subjects and the study record. The work is done in
     * doOnNext, and subscribe() is given no error consumer.
     */
    private void initRxBus() {
        subscribe = RxBus.getDefault().toObservable(LoginStateEvent.class)
                .doOnNext(loginEvent -> {
                    getSubject();
                    getQuestionData();
                }).subscribe();
    }

    private void initView() {

        fragments = new ArrayList<>();

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull to refresh before any subject list has loaded just stops the spinner.
            if (subjectBean == null) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // Reloads only the top level: passing a null point and a null item clears the list,
            // and a depth of -1 makes the new roots depth 0.
            getKnowledgePoint(subjectBean.getData().get(subjectPosition).getId(), null, null, -1, -1);
            // Posts a StopRefreshingRunnable on the list view to run 3000 ms later.
            recycleview.postDelayed(new StopRefreshingRunnable(this), 3000L);
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                // The checked button's position among the group's children is used as the page
                // index, so a third button selects the third fragment.
                int index = group.indexOfChild(radioButton);     //获取该RadioButton的index
                viewpager.setCurrentItem(index);
            }
        });
        fragments.add(new SpecialExerciseFragment());
        fragments.add(new IntelligentExerciseFragment());
        fragments.add(new CoilingExerciseFragment());
        fragments.add(new MyTikuFragment());
        viewpager.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), fragments));
        // A limit of 4 is at least the page count minus one, so all four fragments are kept alive.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the radio group in step when the user swipes. The resulting check
                // change then sets the pager to the page it already shows.
                radioGroup.check(radioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycleview.setLayoutManager(manager);
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setHasFixedSize(true);
        questionBankClassifyAdapter = new QuestionBankClassifyAdapter(list);
        // The adapter shows this view while the list is empty, for example after a failed or empty
        // top-level load.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.tiku_empty_view, null);
        ImageView imgEmptyView = emptyView.findViewById(R.id.img_emptyview);
        imgEmptyView.setImageResource(R.mipmap.ktiku_refulse);
        TextView txtEmptyView = emptyView.findViewById(R.id.tv_emptyview);
        txtEmptyView.setText("习题暂未找到,尝试刷新页面吧~");
        questionBankClassifyAdapter.setEmptyView(emptyView);
        recycleview.setAdapter(questionBankClassifyAdapter);
        questionBankClassifyAdapter.setOnGroupitemClickListener(new QuestionBankClassifyAdapter.OnGroupitemClickListener() {
            @Override
            public void onClick(int position, boolean valuepress) {
                // Loads the children of the tapped node. The item and its adapter position are
                // passed so the results are attached under it and expanded there. Its tree depth
                // is passed so the children get that depth plus one.
                ClassifyParentBean item = (ClassifyParentBean) questionBankClassifyAdapter.getItem(position);
                getKnowledgePoint(subjectBean.getData().get(subjectPosition).getId(), item.knowledgePointBean.getPoint_id(), item, position, item.knowledgePointBean.getTreeDepth());

            }

            @Override
            public void onSpecialExercise(String point_id, String title) {
                // Only the point id is used; the title is ignored.
                intoSpecialExercise(point_id);
            }
        });

    }

    @OnClick({R.id.tv_search_center, R.id.iv_take_photo, R.id.ll_exercise_history})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_center:
                startActivity(new Intent(getActivity(), SearchExamQuestionActivity.class));
                break;
            case R.id.iv_take_photo:
                // Camera permission is requested on every tap. When it is granted the photo screen
                // opens; when it is denied a toast is shown.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA)
                        .doOnNext(aBoolean -> {
                            if (aBoolean) {
                                startActivity(new Intent(context, TakePhotoActivity.class));
                            } else {
                                ToastUtil.showShort("请在设置中打开相机权限");
                            }
                        }).subscribe();
                break;
            case R.id.ll_exercise_history:
                // Opens the exercise history through a custom-scheme URI that is resolved by
                // whichever activity declares a matching intent filter. A tracking event is then
                // sent to the application's Piwik tracker.
                Intent exerciseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("doxuewang://ixneren/list/questions/exercise_history"));
                startActivity(exerciseIntent);
                TrackHelper.track().event("frequency", "click").name("做题-做题记录").with(MyApplication.getInstance().getTracker());
                break;
        }
    }

    private void intoSpecialExercise(String point_id) {
        // A uid of zero or less is treated as a guest, and the device id is sent instead. For a
        // logged-in user, device_id stays null.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        String device_id = null;
        if (uid <= 0) {
            device_id = SystemUtils.getDeviceId(context);
        }
        RetrofitSingleton.getInstance().getsApiService().getSpecialExercise(uid + "", subjectBean.getData().get(subjectPosition).getId(), point_id, device_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    int state = jsonObject.get("state").getAsInt();
                    // On state 1 the returned paper id opens DoProblemsActivity with type 2,
                    // together with the point and subject ids. Any other state shows the server's
                    // msg, and a request error shows a generic network toast.
                    if (state == 1) {
                        JsonObject data = jsonObject.get("data").getAsJsonObject();
                        String paper_id = data.get("paper_id").getAsString();
                        String record_id = data.get("record_id").getAsString();
                        Intent intent = new Intent(context, DoProblemsActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("id", paper_id);
                        intent.putExtra("point_id", point_id);
                        intent.putExtra("subject_id", subjectBean.getData().get(subjectPosition).getId());
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    }
                }, throwable -> ToastUtil.showShort("网络异常,请稍后重试"));
    }

    private void getIntellegentPaper() {
        // Follows the same guest and device-id rule as intoSpecialExercise. On success it opens
        // DoProblemsActivity with type 1 and no point id.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        String device_id = null;
        if (uid <= 0) {
            device_id = SystemUtils.getDeviceId(context);
        }
        RetrofitSingleton.getInstance().getsApiService().getIntelligentExercise(subjectBean.getData().get(subjectPosition).getId(), uid + "", device_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    int state = jsonObject.get("state").getAsInt();
                    if (state == 1) {
                        JsonObject data = jsonObject.get("data").getAsJsonObject();
                        String paper_id = data.get("paper_id").getAsString();
                        String record_id = data.get("record_id").getAsString();
                        Intent intent = new Intent(context, DoProblemsActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("id", paper_id);
                        intent.putExtra("subject_id", subjectBean.getData().get(subjectPosition).getId());
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    }
                });
    }

    /**
     * 获取科目
     */
    public void getSubject() {
        // The cache is read first. If a cached list exists, it is parsed and its tree loaded at
        // once, before the network call returns.
        String cacheData = SharedPreferenceUtil.getInstance().getString("question_main_subject", "");
        if (!TextUtils.isEmpty(cacheData)) {
            subjectBean = new Gson().fromJson(cacheData, SubjectBean.class);
            setSubjectData(subjectBean);
        }
        RetrofitSingleton.getInstance().getsApiService().getSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subjectBean -> {
                    int status = subjectBean.getState();
                    if (status == 1) {
                        // A successful response with null data is ignored, so any cached list
                        // stays in use.
                        if (subjectBean.getData() == null) {
                            return;
                        }
                        this.subjectBean = subjectBean;
                        // The fresh list always replaces subjectBean and the cache. The tree is
                        // only reloaded here when there was no cache; otherwise the new list takes
                        // effect on the next refresh or on the next cached load.
                        SharedPreferenceUtil.getInstance().putString("question_main_subject", new Gson().toJson(subjectBean));
                        if (TextUtils.isEmpty(cacheData)) {
                            setSubjectData(subjectBean);
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Always loads the top-level knowledge points of the first subject, at index 0, whatever
     * subjectPosition holds.
     */
    public void setSubjectData(SubjectBean subjectBean) {
        int size = subjectBean.getData().size();
        String[] subjectName = new String[size];
        for (int i = 0; i < subjectBean.getData().size(); i++) {
            subjectName[i] = subjectBean.getData().get(i).getTitle();
        }
        getKnowledgePoint(subjectBean.getData().get(0).getId(), null, null, -1, -1);
    }

    /**
     * Knowledge points of subject_id, optionally below point_id. itembean and position identify
     * the tapped row to expand, and treeDepth is that row's depth, with -1 for the top level. The
     * loading dialog is shown only when the pull-to-refresh spinner is not already running.
     */
    public void getKnowledgePoint(String subject_id, String point_id, ClassifyParentBean itembean, int position, int treeDepth) {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        if (!swipeRefreshLayout.isRefreshing()) {
            ((MainActivity) getActivity()).loadingDialog.show();
        }
        String device_id = null;
        if (uid <= 0) {
            device_id = SystemUtils.getDeviceId(getActivity());
        }
        RetrofitSingleton.getInstance().getsApiService().getKnowledgePoint(uid + "", subject_id, point_id, device_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> ((MainActivity) getActivity()).loadingDismiss())
                .subscribe(jsonObject -> {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        ((MainActivity) getActivity()).loadingDismiss();
                    }
                    Gson gson = new Gson();
                    int state = jsonObject.get("state").getAsInt();
                    if (state == 1) {
                        // A request without a point id is a top-level load, so the old tree is
                        // cleared before the new roots are added.
                        if (TextUtils.isEmpty(point_id)) {
                            list.clear();
                        }
                        JsonArray data = jsonObject.get("data").getAsJsonArray();
                        ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            KnowledgePointBean knowledgePointBean = gson.fromJson(data.get(i), KnowledgePointBean.class);
                            // The depth is one deeper than the caller's depth. Top-level calls
                            // pass -1, so roots are 0, and children of a depth-0 row are 1.
                            knowledgePointBean.setTreeDepth(treeDepth + 1);
                            knowledgePointBean.setIndex(i);
                            // At the top level only the last root is flagged is_last. For
                            // children, the last child is flagged only when its parent was last.
                            // For example, with 3 children under a last parent, indices 0 and 1
                            // are false and 2 is true; under any other parent all three are false.
                            if (itembean == null || itembean.knowledgePointBean.isIs_last()) {
                                if (i == data.size() - 1) {
                                    knowledgePointBean.setIs_last(true);
                                } else {
                                    knowledgePointBean.setIs_last(false);
                                }
                            } else {
                                knowledgePointBean.setIs_last(false);
                            }
                            ClassifyParentBean parentbean = new ClassifyParentBean(knowledgePointBean);
                            // Children are attached as sub-items of the tapped parent rather than
                            // added to list. The adapter then expands that row at its position.
                            if (itembean != null) {
                                itembean.addSubItem(parentbean);
                            } else {
                                arrayList.add(parentbean);
                            }
                        }
                        if (itembean == null) {
                            list.addAll(arrayList);
                        } else {
                            questionBankClassifyAdapter.expand(position);
                        }
                        // The adapter is notified after either path, so that roots added to list
                        // and expanded children both appear.
                        questionBankClassifyAdapter.notifyDataSetChanged();
                    }
                }, throwable -> swipeRefreshLayout.setRefreshing(false));
    }

    private void getQuestionData() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        String uidStr = null;
        // A guest (uid of zero or less) sends a null uid.
        if (uid > 0) {
            uidStr = uid + "";
        }
        RetrofitSingleton.getInstance().getsApiService().getHomeQuestionRecord(uidStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // A response without a JSON-object data field leaves the statistics row
                    // unchanged.
                    if (!jsonObject.has("data") || !jsonObject.get("data").isJsonObject()) {
                        return;
                    }
                    JsonObject data = jsonObject.get("data").getAsJsonObject();
                    if (data == null) {
                        return;
                    }
                    int is_study = data.get("is_study").getAsInt();
                    // is_study of 1 shows the statistics row and its divider line; any other value
                    // hides both.
                    if (is_study == 1) {
                        llMyTikuData.setVisibility(View.VISIBLE);
                        tvLineTikudata.setVisibility(View.VISIBLE);
                        int total_study_question_count = data.get("total_study_question_count").getAsInt();
                        int total_correct_count = data.get("total_correct_count").getAsInt();
                        int total_study_time = data.get("total_study_time").getAsInt();

                        tvTotalNum.setText(total_study_question_count + "");   //完成题量
                        int correctRate = 0;
                        // The rate is an integer percentage, and either count being zero gives 0
                        // without dividing. For example, 37 correct out of 120 gives 3700 / 120 =
                        // 30.
                        if (total_correct_count == 0 || total_study_question_count == 0) {
                            correctRate = 0;
                        } else {
                            correctRate = total_correct_count * 100 / total_study_question_count;
                        }
                        tvCorrectRate.setText(correctRate + "");  //正确率
                        // Seconds are shown as hours plus a two-digit fraction of an hour. For
                        // example, 5430 s gives hour 1, minute 1830 / 60 = 30, and 30 * 100 / 60 =
                        // 50, so "1.50". For 3660 s, minute 1 gives 1, which is padded to "1.01".
                        // Minutes up to 59 give at most 98.
                        int hour = total_study_time / 3600;
                        int minute = total_study_time % 3600 / 60;
                        int tikuTime = minute * 100 / 60;
                        tvTikuTime.setText(hour + "." + (tikuTime < 10 ? "0" : "") + tikuTime);
                    } else {
                        llMyTikuData.setVisibility(View.GONE);
                        tvLineTikudata.setVisibility(View.GONE);
                    }
                }, throwable -> {
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops login events from reloading data into views that have been
        // destroyed.
        subscribe.dispose();
    }
}
