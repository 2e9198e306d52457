/*
 * Builds the home screen: it inflates and binds the layout, attaches adapters to list objects it
 * owns, and then starts several independent network requests whose results fill the banner, recent
 * study, question bank, recent live, free course, headline and category sections. Every request
 * subscribes on the io scheduler and is observed on the main thread. Its error handler only stops
 * the pull-to-refresh spinner. initData reruns the whole batch on pull-to-refresh and on each
 * LoginStateEvent from RxBus. The category section collects its results in a fixed-size array and
 * is shown only after all seven category requests have finished, kept in the order the tags were
 * added.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.component.view.BaseRecycleview;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseCenterActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.ImageAdapterWebview;
import com.ixneren.dxkt.modules.home.adapter.ClassificationVideoRecycleviewAdapter;
import com.ixneren.dxkt.modules.home.adapter.FreeCourseAdapter;
import com.ixneren.dxkt.modules.home.adapter.HomeBannerHolder;
import com.ixneren.dxkt.modules.home.adapter.RecentLiveAdapter;
import com.ixneren.dxkt.modules.home.domain.FreeCourseBean;
import com.ixneren.dxkt.modules.home.domain.HomeClassfiyCourseBean;
import com.ixneren.dxkt.modules.home.domain.HomeTagBean;
import com.ixneren.dxkt.modules.home.domain.RecentLiveBean;
import com.ixneren.dxkt.modules.home.domain.RollKnowledge;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.main.ui.MainActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.studycenter.domain.LatelyStudyBean;
import com.ixneren.dxkt.modules.studycenter.domain.TodayLiveBean;
import com.example.doxue.R;
import com.google.gson.JsonObject;
import com.renraro.version.view.PercentLemon;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.piwik.sdk.extra.TrackHelper;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.classify_recycleview)
    BaseRecycleview classifyRecycleview;
    @BindView(R.id.rv_free_course)
    BaseRecycleview rvFreeCourse;
    @BindView(R.id.ll_free_course)
    LinearLayout llFreeCourse;
    @BindView(R.id.ll_recent_live)
    LinearLayout llRecentLive;
    @BindView(R.id.rolling_view_flipper)
    RollingViewFlipper rollingViewFlipper;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Cached instance handed out by getInstance.
     */
    private static HomeFragment homeFragment;
    private ClassificationVideoRecycleviewAdapter classifyVideoAdapter;
    private TopRightMenu mTopRightMenu;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.percentlemon_progress)
    PercentLemon percentlemonProgress;
    @BindView(R.id.tv_lately_study_desc)
    TextView tvLatelyStudyDesc;
    @BindView(R.id.tv_lately_study_title)
    TextView tvLatelyStudyTitle;
    @BindView(R.id.tv_question_correct_rate)
    TextView tvQuestionCorrectRate;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.tv_question_paper_count)
    TextView tvQuestionPaperCount;
    @BindView(R.id.tv_question_course_time)
    TextView tvQuestionCourseTime;
    @BindView(R.id.tv_question_examination_place)
    TextView tvQuestionExaminationPlace;
    @BindView(R.id.btn_question)
    Button btnQuestion;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * The same list object is passed to convenientBanner.setPages, so responses change it in place
     * with clear/addAll and then call notifyDataSetChanged. Assigning a new list would leave the
     * banner showing the old one.
     */
    private ArrayList<TodayLiveBean.DataBean.CourseBean> bannerList;
    /**
     * Kept as a copy of the recent live adapter's data so that click positions can be looked up
     * here.
     */
    private ArrayList<RecentLiveBean.DataBean> recentLiveList;
    private RecentLiveAdapter recentLiveAdapter;
    /**
     * Kept as a copy of the free course adapter's data so that click positions and kctype can be
     * read here.
     */
    private ArrayList<FreeCourseBean.DataBean> freeCourseList;
    private FreeCourseAdapter freeCourseAdapter;
    /**
     * The value onActivityResult compares resultCode against. It is a field of this class, not the
     * platform's Activity.RESULT_OK.
     */
    private int RESULT_OK = 161;
    /**
     * Headline articles from getRencentNews. The click handling reads them by index through
     * setClickRollKnow.
     */
    private ArrayList<RollKnowledge.DataBean> zhiShiKuList;
    int REQUEST_CODE = 1;
    @BindView(R.id.ll_icon_tool)
    LinearLayout llIconTool;
    @BindView(R.id.ll_nomake_question)
    LinearLayout llNomakeQuestion;
    @BindView(R.id.ll_make_question)
    LinearLayout llMakeQuestion;
    @BindView(R.id.tv_make_question_time)
    TextView tvMakeQuestionTime;
    @BindView(R.id.tv_make_question_count)
    TextView tvMakeQuestionCount;
    @BindView(R.id.ll_lately_study)
    LinearLayout llLatelyStudy;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.rl_mystudy_more)
    RelativeLayout rlMystudyMore;
    @BindView(R.id.rv_recent_live)
    BaseRecycleview rvRecentLive;
    private View rootView;
    /**
     * Subscription to LoginStateEvent. It is created in onCreateView and disposed in
     * onDestroyView.
     */
    private Disposable subscribe;
    /**
     * The last recent study response. It is stored even when flag is not 1, and it stays null
     * until the first response arrives, which onclick checks.
     */
    private LatelyStudyBean latelyStudyBean1;
    /**
     * One slot per category tag index, so responses that arrive in any order still end up in tag
     * order.
     */
    private HomeClassfiyCourseBean[] classifiyArray;
    /**
     * Backing list of the category adapter, rebuilt from classifiyArray once all category requests
     * have finished.
     */
    private ArrayList<HomeClassfiyCourseBean> classifiyList;
    /**
     * A LinkedHashMap, so iteration follows insertion order and each tag gets a stable index from
     * 0 to 6.
     */
    private LinkedHashMap<String, HomeTagBean> tagMap;
    /**
     * Must equal the number of entries getCourseTag puts into tagMap. With fewer entries the
     * counter never reaches it and the section is never filled. With more entries, storing into
     * classifiyArray would go out of bounds.
     */
    public static final int CLASSFIY_COURSE_TAG_COUNT = 7;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static HomeFragment getInstance() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen first, because initView and the response handlers use the bound
        // views.
        ButterKnife.bind(this, rootView);
        // initView creates the lists and adapters that the response handlers started by initData
        // fill, so it must run before initData.
        initView();
        initData();
        // Started after the first load, so only later login changes trigger another initData.
        initRxBus();
        return rootView;
    }

    private void initData() {
        // Reset before each batch so that getMyStudyIsShow hides the section header only when both
        // today live and recent study report no data in this batch.
        ismyStudy = true;
        // The calls below only start requests. Their responses arrive in any order.
        getCountDownData();
        geTodayLive();
        getLatelyStudy();
        getQuestionData();//免费题库数据
        getLiveRencent();
        getFreeCourse();
        getRencentNews();
        getCourseTag();
    }

    private void initRxBus() {
        // Each login state change reloads every section, so the content follows the user now
        // stored in SharedPreferenceUtil.
        subscribe = RxBus.getDefault().toObservable(LoginStateEvent.class)
                .doOnNext(loginStateEvent -> {
                    initData();
                })
                .subscribe();
    }

    /**
     * Pages for rollingViewFlipper, cleared and rebuilt on each headline response.
     */
    List<View> views = new ArrayList<>();

    /**
     * 初始化view
     */
    private void initView() {
        // These list objects are handed to the adapters below and later changed in place by the
        // response handlers.
        bannerList = new ArrayList<>();
        recentLiveList = new ArrayList<>();
        freeCourseList = new ArrayList<>();
        zhiShiKuList = new ArrayList<>();
        classifiyList = new ArrayList<>();
        // Array length is fixed at the tag count. Slots are filled by index in getClassfiy.
        classifiyArray = new HomeClassfiyCourseBean[CLASSFIY_COURSE_TAG_COUNT];
        swipeRefreshLayout.setColorSchemeResources(R.color.theme, R.color.black);
        // A pull reloads every section after 500 ms. A second callback clears the spinner after
        // 2000 ms, in case no response handler has cleared it by then.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);


                // Posted on another view only to run later on the main thread. It does not depend
                // on the category list.
                classifyRecycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        // Menu shown from the iv_menu click in onclick. Its item clicks go to
        // TopRightMenuClickListener, built with this fragment.
        mTopRightMenu = new TopRightMenu(getActivity());
        mTopRightMenu.setOnMenuItemClickListener(new TopRightMenuClickListener(this));
        //轮播图

            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new HomeBannerHolder(itemView,getActivity());
                }

                @Override
                public int getLayoutId() {
                    return R.layout.fragment_live_list;
                }


            }, bannerList)
                    .setPageIndicator(new int[]{R.mipmap.live_banner_n, R.mipmap.live_banner_f})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // position indexes bannerList. The click opens the detail screen with the item id and type
        // 5, then records a tracker impression with the video and section titles.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", bannerList.get(position).getId());
                intent.putExtra("type",5);
                getActivity().startActivity(intent);

                TrackHelper.track().impression("首页-我的学习-观看直播")
                        .piece(bannerList.get(position).getVideo_title())
                        .target(bannerList.get(position).getSection_title())
                        .with(MyApplication.getInstance().getTracker());
            }
        });

        //近期直播
        int recycleviewMargin = (int) getActivity().getResources().getDimension(R.dimen.card_margin_leftright);
        // The margin comes from the card_margin_leftright dimension and is given to the
        // decoration, along with two zeros.
        rvRecentLive.addItemDecoration(new RecycleviewItemLiveDecoration(0, recycleviewMargin, 0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecentLive.setLayoutManager(layoutManager);
        recentLiveAdapter = new RecentLiveAdapter(R.layout.item_recent_live, recentLiveList, getActivity());

        // Inflated without a parent. Its click opens the course center with category "1" and child
        // "1001", the same target as tv_hot_live, and records a click event.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.home_load_more, null, true);
        header.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), CourseCenterActivity.class);
            intent.putExtra("categoryid", "1");
            intent.putExtra("categoryChildrenid", "1001");
            startActivity(intent);
            TrackHelper.track().event("frequency", "click").name("首页-近期直播-查看更多").with(MyApplication.getInstance().getTracker());
        });
        // Added as a footer at index 0 with orientation 0, which equals LinearLayout.HORIZONTAL
        // and matches this list's horizontal layout manager.
        recentLiveAdapter.setFooterView(header,0,0);
        rvRecentLive.setAdapter(recentLiveAdapter);
        // position is read from recentLiveList, which getLiveRencent keeps in step with the
        // adapter data.
        recentLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", recentLiveList.get(position).getId());
                intent.putExtra("type", 5);
                getActivity().startActivity(intent);
                TrackHelper.track().impression("首页-近期直播-进入直播")
                        .piece(recentLiveList.get(position).getVideo_title())
                        .with(MyApplication.getInstance().getTracker());
            }
        });
        // Uses the same decoration and margin as the recent live list.
        rvFreeCourse.addItemDecoration(new RecycleviewItemLiveDecoration(0, recycleviewMargin, 0));
        rvFreeCourse.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Keeps the nested horizontal list from taking focus.
        rvFreeCourse.setFocusable(false);
        freeCourseAdapter = new FreeCourseAdapter(R.layout.item_free_course, freeCourseList, getActivity());

        rvFreeCourse.setAdapter(freeCourseAdapter);
        freeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // kctype chooses the type extra: "0" gives 4, "1" gives 1, "2" gives 5, "3" gives
                // 3 and "5" gives 2. Any other value, for example "4", starts no screen, but the
                // impression below is still recorded.
                Intent intent = new Intent(MyApplication.getContext(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", freeCourseList.get(position).getId());
                switch (freeCourseList.get(position).getKctype()) {
                    case "0":
                        intent.putExtra("type", 4);
                        startActivity(intent);
                        break;
                    case "1":
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case "2":
                        intent.putExtra("type", 5);
                        startActivity(intent);
                        break;
                    case "3":
                        intent.putExtra("type", 3);
                        startActivity(intent);
                        break;
                    case "5":
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        break;
                }

                TrackHelper.track().impression("首页-限免好课-进入课程")
                        .piece(freeCourseList.get(position).getVideo_title())
                        .with(MyApplication.getInstance().getTracker());

            }
        });
        classifyRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        classifyRecycleview.setFocusable(false);
        // Backed by classifiyList, which refreshClassfiyList clears and refills.
        classifyVideoAdapter = new ClassificationVideoRecycleviewAdapter(R.layout.item_main_class_video_head, classifiyList, getActivity());
        classifyRecycleview.setAdapter(classifyVideoAdapter);
        // position indexes classifiyList. The category ids come from that entry's HomeTagBean, so
        // the "大纲配套教材" tag sends a null child id.
        classifyVideoAdapter.setLoadMoreListener(position -> {
            Intent intent = new Intent(getActivity(), CourseCenterActivity.class);
            intent.putExtra("categoryid", classifiyList.get(position).getHomeTagBean().getCategoryid());
            intent.putExtra("categoryChildrenid", classifiyList.get(position).getHomeTagBean().getCategoryChildrenid());

            startActivity(intent);
            TrackHelper.track().event("frequency", "click")
                    .name("首页-" + classifiyList.get(position).getTag() + "-查看更多")
                    .with(MyApplication.getInstance().getTracker());
        });


        ((MainActivity) getActivity()).showGuide(llIconTool);
    }

    /**
     * Branches that end in break set str and fall through to the shared click event at the end.
     * Branches that return record nothing there, or track on their own.
     */
    @OnClick({R.id.iv_menu, R.id.iv_search, R.id.iv_left_menu, R.id.tv_hot_live,
            R.id.ll_lately_study, R.id.continue_study,
            R.id.tv_written_examination, R.id.tv_interview_counselling, R.id.tv_recommend_album,
            R.id.tv_official_textbook,R.id.tv_study_more,R.id.btn_question})
    public void onclick(View view) {
        // Stays empty only for branches that return before the tracking call.
        String str="";
        switch (view.getId()) {
            case R.id.iv_menu:
                //显示菜单
                mTopRightMenu.showAsDropDown(ivMenu, DensityUtil.dp2px(getActivity(), 10), 0);
                return;
            case R.id.iv_search:
                // The search screen opens with the platform's fade in and fade out animations.
                Intent intent = new Intent(getActivity(),SearchCenterActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            // Delegates to the host, so this fragment must be attached to a MainActivity.
            case R.id.iv_left_menu:
                ((MainActivity) getActivity()).openSidebar();
                return;
            case R.id.tv_hot_live:
                str = "热门直播";
                Intent intentHot = new Intent(getActivity(), CourseCenterActivity.class);
                intentHot.putExtra("categoryid", "1");
                intentHot.putExtra("categoryChildrenid", "1001");
                startActivity(intentHot);
                break;
            case R.id.tv_written_examination:
                str = "笔试备考";
                Intent intentwrit = new Intent(getActivity(), CourseCenterActivity.class);
                intentwrit.putExtra("categoryid", "2");
                intentwrit.putExtra("categoryChildrenid", "2001");
                startActivity(intentwrit);
                break;
            case R.id.tv_interview_counselling:
                str = "面试辅导";
                Intent intentcounse = new Intent(getActivity(), CourseCenterActivity.class);
                intentcounse.putExtra("categoryid", "3");
                intentcounse.putExtra("categoryChildrenid", "3001");
                startActivity(intentcounse);
                break;
            case R.id.tv_official_textbook:
                str = "官方教材";
                Intent intentOffical = new Intent(getActivity(), CourseCenterActivity.class);
                // Only the category id is sent here. Unlike the other category shortcuts, there is
                // no child id.
                intentOffical.putExtra("categoryid", "6");
                startActivity(intentOffical);
                break;
            case R.id.tv_recommend_album:
                str = "推荐套餐";
                Intent intentRecomme = new Intent(getActivity(), CourseCenterActivity.class);
                intentRecomme.putExtra("categoryid", "5");
                intentRecomme.putExtra("categoryChildrenid", "5001");
                startActivity(intentRecomme);
                break;
            // Switches the host to tab index 2 and returns, so no click event is recorded.
            case R.id.tv_study_more:
                ((MainActivity)getActivity()).changePageToTab(2);
                return;
            // Both views open the last studied course. They do nothing until getLatelyStudy has
            // stored a response.
            case R.id.continue_study:
            case R.id.ll_lately_study:
                if (latelyStudyBean1 == null) {
                    return;
                }
                Intent intentcon = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                // vid and kid both receive the same course id. type is 1.
                intentcon.putExtra("vid", latelyStudyBean1.getData().getId());
                intentcon.putExtra("imageurl", latelyStudyBean1.getData().getImgurl());
                intentcon.putExtra("video_title", latelyStudyBean1.getData().getVideo_title());
                intentcon.putExtra("kid",latelyStudyBean1.getData().getId());
                intentcon.putExtra("type",1);
                startActivity(intentcon);
                TrackHelper.track().impression("首页-我的学习-观看最近学习课程")
                        .piece(latelyStudyBean1.getData().getVideo_title())
                        .with(MyApplication.getInstance().getTracker());
                return;
            // Switches the host to tab index 1, then breaks so the click event is still recorded.
            case R.id.btn_question:
                ((MainActivity)getActivity()).changePageToTab(1);
                str = "免费题库";
                break;
            default:
                return;
        }

        // The event name is "首页-" followed by the label set in the matched branch.
        TrackHelper.track().event("frequency", "click")
                .name("首页-" + str)
                .with(MyApplication.getInstance().getTracker());

    }

    /**
     * 获取倒计时天数
     */
    private void getCountDownData() {
        // Reads data.days only when flag is 1. For example, {"flag":1,"data":{"days":30}} shows
        // "30". Only the error path touches the spinner here.
        RetrofitSingleton.getInstance().getsApiService().getCountDownData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (jsonObject.get("flag").getAsInt() == 1) {
                            int days = jsonObject.get("data").getAsJsonObject().get("days").getAsInt();
                            tvCountdown.setText(days + "");
                        }
                    }
                }, throwable -> setSwipeRefresh());
    }

    /**
     * Shared by geTodayLive and getLatelyStudy. Each call reads it again from SharedPreferenceUtil
     * before its request.
     */
    private int uid;

    /**
     * When flag is 1 the banner is shown and filled, with the page indicator hidden when num is 1.
     * Otherwise the banner is hidden and emptied. notifyDataSetChanged runs in both branches, so a
     * cleared list is also redrawn.
     */
    private void geTodayLive() {
        uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService().getMyStudyTodayLive(uid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    setSwipeRefresh();
                    if (bean.getFlag() == 1) {
                        getMyStudyIsShow(true);
                        convenientBanner.setVisibility(View.VISIBLE);
                        if (bean.getData().getNum() == 1) {
                            convenientBanner.setPointViewVisible(false);
                        } else {
                            convenientBanner.setPointViewVisible(true);
                        }
                        bannerList.clear();
                        bannerList.addAll(bean.getData().getCourse());
                    } else {
                        getMyStudyIsShow(false);
                        convenientBanner.setVisibility(View.GONE);
                        bannerList.clear();
                    }
                    convenientBanner.notifyDataSetChanged();
                }, throwable -> setSwipeRefresh());
    }

    /**
     * Remembers whether a "no data" report has already been made in the current batch. initData
     * sets it back to true.
     */
    private boolean ismyStudy = true;

    /**
     * 如果我的学习任何一个模块有数据，则显示我的学习标题，否则显示为空
     */
    public void getMyStudyIsShow(boolean b) {
        if (b) {
            rlMystudyMore.setVisibility(View.VISIBLE);
            return;
        } else {
            if (ismyStudy || b) {
                rlMystudyMore.setVisibility(View.VISIBLE);
            } else {
                rlMystudyMore.setVisibility(View.GONE);
            }
        }
        // Reached only when b is false, so the flag can only drop to false here.
        ismyStudy = b;
    }

    private void getQuestionData() {
        // A uid of zero or less is sent as null instead of as a number.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        String uidstr = null;

        if (uid > 0) {
            uidstr = uid + "";
        }
        RetrofitSingleton.getInstance().getsApiService().getHomeQuestionRecord(uidstr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questionBean -> {
                    // Nothing on screen changes unless data is a JSON object.
                    JsonObject jsonObject = questionBean.get("data") != null && questionBean.get("data").isJsonObject() ? questionBean.get("data").getAsJsonObject() : null;
                    if (jsonObject != null) {
                        int is_study = jsonObject.get("is_study").getAsInt();
                        // is_study equal to 1 chooses the studied layout with totals. Any other
                        // value chooses the introductory layout with bank statistics.
                        if (is_study == 1) {
                            //已经做过题
                            llMakeQuestion.setVisibility(View.VISIBLE);
                            llNomakeQuestion.setVisibility(View.GONE);
                            btnQuestion.setText("继续进入做题");
                            int total_study_question_count = jsonObject.get("total_study_question_count").getAsInt();
                            int total_correct_count = jsonObject.get("total_correct_count").getAsInt();
                            int total_time = jsonObject.get("total_study_time").getAsInt();
                            tvMakeQuestionCount.setText(total_study_question_count + "");
                            int correct_rate = 0;
                            // Integer percentage with a guard against dividing by zero. For
                            // example, 37 correct of 50 gives 3700 / 50 = 74.
                            if (total_correct_count != 0 && total_study_question_count != 0) {
                                correct_rate = total_correct_count * 100 / total_study_question_count;
                            }
                            tvQuestionCorrectRate.setText(correct_rate + "");
                            // Seconds are split into hours and leftover minutes. For example, 5400
                            // s gives h = 1 and m = 30, shown as "1." plus 30 * 100 / 60 = 50, so
                            // "1.50".
                            int h = total_time / 3600;
                            int m = (total_time % 3600) / 60;
                            tvMakeQuestionTime.setText(h + "." + m * 100 / 60);
                        } else {
                            //未做过题
                            llMakeQuestion.setVisibility(View.GONE);
                            llNomakeQuestion.setVisibility(View.VISIBLE);
                            btnQuestion.setText("立即畅游题海");
                            // These four fields are shown as the strings the server sent.
                            tvQuestionCount.setText(jsonObject.get("question_count").getAsString());
                            tvQuestionPaperCount.setText(jsonObject.get("paper_count").getAsString());
                            tvQuestionCourseTime.setText(jsonObject.get("course_time").getAsString());
                            tvQuestionExaminationPlace.setText(jsonObject.get("examination_place").getAsString());
                        }


                    }

                }, throwable -> setSwipeRefresh());
    }

    private void getLatelyStudy() {
        // The response is saved to latelyStudyBean1 whatever its flag, so the continue study click
        // can use it.
        uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService().getMyStudyLatelyStudy(uid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    setSwipeRefresh();
                    latelyStudyBean1 = bean;
                    if (bean.getFlag() == 1 && bean.getData() != null) {
                        getMyStudyIsShow(true);
                        llLatelyStudy.setVisibility(View.VISIBLE);
                        // Corners are rounded by GlideRoundTransform(12, 0), and image_default is
                        // used both while loading and on failure.
                        RequestOptions options = new RequestOptions();
                        options.optionalTransform(new GlideRoundTransform(12,0));
                        options.error(R.mipmap.image_default);
                        options.placeholder(R.mipmap.image_default);
                        Glide.with(getActivity()).load(bean.getData().getImgurl()).apply(options).into(ivCover);
                        tvLatelyStudyTitle.setText(bean.getData().getVideo_title());
                        // Progress is learned_count * 100 / jieNum and is kept between 0 and 100.
                        // For example, 3 of 12 animates to 25, 15 of 12 gives 125 and animates to
                        // 100, and a jieNum of 0 sets 0 without dividing.
                        if (bean.getData().getJieNum() != 0) {
                            int model_per = bean.getData().getLearned_count() * 100 / bean.getData().getJieNum();
                            if (model_per > 100) {
                                percentlemonProgress.animatToPercent(100);
                            } else if (model_per >= 0) {
                                percentlemonProgress.animatToPercent(model_per);
                            } else {
                                percentlemonProgress.setPercent(0);
                            }
                        } else {
                            percentlemonProgress.setPercent(0);

                        }
                        // The checks run in order: a learned_count of 0 shows "未开始", total_count
                        // equal to jieNum shows "已学完", and anything else shows the last opened
                        // section as chapter_order.order and title, for example "2.3 title".
                        if (bean.getData().getLearned_count() == 0) {
                            tvLatelyStudyDesc.setText("未开始");
                            tvLatelyStudyDesc.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme));
                        } else if (bean.getData().getTotal_count() == bean.getData().getJieNum()) {
                            tvLatelyStudyDesc.setText("已学完");
                            tvLatelyStudyDesc.setTextColor(ContextCompat.getColor(getActivity(), R.color.being_live_color));
                        } else {
                            tvLatelyStudyDesc.setText(bean.getData().getLast_opened_section().getChapter_order() + "." + bean.getData().getLast_opened_section().getOrder() + " " + bean.getData().getLast_opened_section().getVideo_title());
                            tvLatelyStudyDesc.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_66));
                        }

                    } else {
                        getMyStudyIsShow(false);
                        llLatelyStudy.setVisibility(View.GONE);
                    }
                }, throwable -> setSwipeRefresh());
    }

    /**
     * 获取近期直播
     */
    private void getLiveRencent() {
        String userinfo = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService()
                .getHomeLiveRecent(userinfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    setSwipeRefresh();
                    // An empty or missing list hides the whole section and keeps the previous
                    // items.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        llRecentLive.setVisibility(View.GONE);
                        return;
                    }
                    // The adapter receives the response list, and recentLiveList is refilled with
                    // the same items so click positions line up.
                    recentLiveAdapter.setNewData(bean.getData());
                    recentLiveList.clear();
                    recentLiveList.addAll(bean.getData());
                }, throwable -> setSwipeRefresh());
    }

    /**
     * 获取限免好课
     */
    private void getFreeCourse() {
        RetrofitSingleton.getInstance().getsApiService()
                .getFreeCourse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // As with recent live, an empty response hides the section. The spinner is
                    // cleared only after a non-empty success or an error.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        llFreeCourse.setVisibility(View.GONE);
                        return;
                    }
                    freeCourseList.clear();
                    freeCourseList.addAll(bean.getData());
                    freeCourseAdapter.setNewData(bean.getData());
                    setSwipeRefresh();
                }, throwable -> setSwipeRefresh());
    }

    /**
     * Called by most response handlers, so the first one to finish ends the refresh animation.
     */
    private void setSwipeRefresh() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Puts two headlines on each flipper page. For example, 5 articles give pages for i = 0, 2 and
     * 4, and the last page shows article 4 on top with the lower line hidden. views is cleared
     * first so a refresh does not add duplicate pages.
     */
    public void getRencentNews() {
        RetrofitSingleton.getInstance().getsApiService().getRollKnowledge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rollKnowledge -> {
                    setSwipeRefresh();
                    zhiShiKuList.clear();
                    views.clear();
                    zhiShiKuList.addAll(rollKnowledge.getData());
                    for (int i = 0; i < zhiShiKuList.size(); i = i + 2) {
                        //设置滚动的单个布局
                        LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_view_flipper, null);
                        //初始化布局的控件
                        TextView tv1 = (TextView) moreView.findViewById(R.id.tv_up);
                        TextView tv2 = (TextView) moreView.findViewById(R.id.tv_down);

                        // Both listeners get this fragment and the page's first index i.
                        tv1.setOnClickListener(new RollKnowledgeUpClickListener(this, i));
                        tv2.setOnClickListener(new RollKnowledgeDownClickListener(this, i));
                        //进行设置数据
                        tv1.setText(zhiShiKuList.get(i).getArticle_title());
                        if (zhiShiKuList.size() > i + 1) {
                            tv2.setText(zhiShiKuList.get(i + 1).getArticle_title());
                        } else {
                            tv2.setVisibility(View.GONE);
                        }
                        //添加到循环滚动数组里面去
                        views.add(moreView);
                    }
                    rollingViewFlipper.setViews(views);
                }, throwable -> setSwipeRefresh());
    }

    /**
     * Does nothing while the headline list is empty. Otherwise it opens the article URL for
     * finalI, then reports a MobclickAgent event and a tracker impression, both carrying the
     * article title.
     */
    final void setClickRollKnow(int finalI) {
        if (zhiShiKuList == null||zhiShiKuList.size()==0) {
            return;
        }
        User userinfo = SharedPreferenceUtil.getInstance().getUser();
        int uid = userinfo.getUid();
        if (uid > 0) {
            uid = userinfo.getUid();
        }
        startWebView(zhiShiKuList.get(finalI).getUrl());
        HashMap<String,String> map = new HashMap<>();
        map.put("name",zhiShiKuList.get(finalI).getArticle_title());
        MobclickAgent.onEvent(getActivity(),"home_page_fragment_open_strategy_event",map);

        TrackHelper.track().impression("首页-联考头条")
                .piece(zhiShiKuList.get(finalI).getArticle_title())
                .with(MyApplication.getInstance().getTracker());
    }

    /**
     * Counts finished category requests, whether they succeeded or failed. getCourseTag resets it
     * for each batch.
     */
    private int index_request = 0;

    /**
     * The tags are put in a fixed order, and the loop hands each one its position, so index 0 is
     * "数学" and index 6 is "优选套餐".
     */
    private void getCourseTag() {
        index_request = 0;
        tagMap = new LinkedHashMap<String, HomeTagBean>();
        tagMap.put("数学", new HomeTagBean(2002, "2", "2002"));
        tagMap.put("逻辑", new HomeTagBean(2003, "2", "2003"));
        tagMap.put("写作", new HomeTagBean(2004, "2", "2004"));
        tagMap.put("英语二", new HomeTagBean(2001, "2", "2001"));
        tagMap.put("提前面试", new HomeTagBean(3, "3", "3001"));
        tagMap.put("大纲配套教材", new HomeTagBean(6, "6", null));
        tagMap.put("优选套餐", new HomeTagBean(5, "5", "5001"));
        //记录tag索引
        int index = 0;
        for (Map.Entry<String, HomeTagBean> tagEntity : tagMap.entrySet()) {
            getClassfiy(tagEntity.getValue(), tagEntity.getKey(), index);
            index++;
        }

    }

    /**
     * An empty stored token is sent as null. Both the success and the error path increase the
     * counter and then try to rebuild, so a failed tag still counts toward the seven. The array is
     * not cleared between batches, so a slot filled by an earlier load keeps its entry when the
     * new response leaves it unset.
     */
    private void getClassfiy(HomeTagBean code, String tag, int index) {
        String token = null;
        if (!android.text.TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getUser().getToken())) {
            token = SharedPreferenceUtil.getInstance().getUser().getToken();
        }
        RetrofitSingleton.getInstance().getsApiService()
                .getCourseCenterData(token, 2, code.getId(), 1, 6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(courseCenterBean -> {
                    index_request++;
                    if (courseCenterBean.getFlag() == 1 && courseCenterBean.getData() != null && courseCenterBean.getData().getItems() != null) {
                        HomeClassfiyCourseBean classifiyCourseBean = new HomeClassfiyCourseBean();
                        classifiyCourseBean.setCode(code.getId());
                        classifiyCourseBean.setTag(tag);
                        classifiyCourseBean.setData(courseCenterBean.getData().getItems());
                        classifiyCourseBean.setHomeTagBean(code);
                        // Stored by the tag's index, not by arrival order.
                        classifiyArray[index] = classifiyCourseBean;
                    }
                    refreshClassfiyList();

                }, throwable -> {
                    index_request++;
                    refreshClassfiyList();
                });
    }

    /**
     * Does nothing until all seven responses are in, then copies the non-null slots in index
     * order. For example, if only the "英语二" slot is empty, the adapter shows six sections in tag
     * order without it.
     */
    private void refreshClassfiyList() {
        if (index_request == CLASSFIY_COURSE_TAG_COUNT) {
            classifiyList.clear();
            for (HomeClassfiyCourseBean item : classifiyArray) {
                if (item != null) {
                    classifiyList.add(item);
                }
            }
            classifyVideoAdapter.setNewData(classifiyList);
        }
    }

    /**
     * An empty or null URL is ignored. Otherwise the URL opens in ImageAdapterWebview with a fade
     * transition.
     */
    public void startWebView(String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(getActivity(), ImageAdapterWebview.class);
        intent.putExtra("url", url);
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    protected void lazyLoad() {
    }


    /**
     * On resultCode 161, the "qr_scan_result" string from the returned extras is logged and opened
     * in ImageAdapterWebview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            Logger.e(scanResult);

            Intent intent = new Intent(getActivity(), ImageAdapterWebview.class);
            intent.putExtra("url", scanResult);
            startActivity(intent);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops LoginStateEvent from calling initData once the bound views are gone. onCreateView
        // subscribes again for a new view.
        subscribe.dispose();
    }

}
