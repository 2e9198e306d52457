/*
 * Builds the home screen: a looping banner carousel with indicator dots, a rotating headline
 * ticker, an icon row, a recent-live row, an article list, a package row, a study-progress card
 * and an exam countdown. onCreateView inflates and binds the layout, initView wires each
 * RecyclerView to an adapter backed by a list field, and initData starts the network requests.
 * Those requests run on the io scheduler, and their callbacks refill the lists and adapters on the
 * main thread. One main-thread Handler drives two self-rescheduling timers: the headline rotation
 * (message 4, every 3 s) and the banner auto-advance (RunnableTask, every 5 s). onDestroy cancels
 * both timers.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.UIUtils;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.ImageAdapterWebview;
import com.ixneren.dxkt.modules.home.adapter.ArticleListAdapter;
import com.ixneren.dxkt.modules.home.adapter.ClassificationVideoRecycleviewAdapter;
import com.ixneren.dxkt.modules.home.adapter.GoodPackageAdapter;
import com.ixneren.dxkt.modules.home.adapter.IconAdapter;
import com.ixneren.dxkt.modules.home.adapter.RecentLiveAdapter;
import com.ixneren.dxkt.modules.home.domain.ArticleListBean;
import com.ixneren.dxkt.modules.home.domain.ClassificationVideo;
import com.ixneren.dxkt.modules.home.domain.GoodPackageBean;
import com.ixneren.dxkt.modules.home.domain.IconBean;
import com.ixneren.dxkt.modules.home.domain.RecentLiveBean;
import com.ixneren.dxkt.modules.home.domain.RencentRecordsData;
import com.ixneren.dxkt.modules.home.domain.RollKnowledge;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.main.ui.MainActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.studycenter.ui.EntranceExamTimeActivity;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;
import com.renraro.version.bean.Advertisement;
import com.renraro.version.bean.ExamNews;
import com.renraro.version.bean.PeroidCourses;
import com.renraro.version.bean.RecentRecord;
import com.renraro.version.bean.RecommandCourseBean;
import com.renraro.version.view.PercentLemon;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment kept as a process-wide singleton through getInstance, so the lists, the counters and
 * the handler survive as long as the static reference does.
 */
public class HomePageFragment extends BaseFragment {
    public  static final String TAG = "HomePageFragment";
    private static final int CHANGE_PERCENT = 100;
    @BindView(R.id.ib_toolbar_scan)
    ImageView imageviewScan;

    Unbinder unbinder;
    private OnTabListener mOnTabListener;
    private ViewPager mViewpager;
    private PagerAdapter mPagerAdapter;
    private RelativeLayout mRelativeLayout;
    private ArrayList<RecommandCourseBean> courseList = new ArrayList<>();//课程列表
    /**
     * Indicator dot views, one per banner image and in the same order as imgList, so a page index
     * taken modulo imgList.size() also indexes this list; addPoint rebuilds it.
     */
    private ArrayList<View> pointList = new ArrayList<>();
    private ArrayList<ExamNews> newsList = new ArrayList<>();
    /**
     * Index of the next headline to show; the handler wraps it back to 0 once it reaches
     * zhiShiKuList.size().
     */
    private int newsCount = 0;
    private TextSwitcher tv_headline1;
    /**
     * Application context, used for receiver registration and analytics events so they don't
     * depend on an attached activity.
     */
    private Context mContext = MyApplication.getContext();

    private WindowManager mWindowManager;
    private int peroidId;
    private RecyclerView recyclerView;
    private ClassificationVideoRecycleviewAdapter classifyVideoAdapter;
    private RecyclerView recyclerViewIcon;
    private View contentView;

    /**
     * Lazily creates the shared fragment and returns that same object on every call until
     * deleteInstance clears the static field.
     */
    public static HomePageFragment getInstance(){
        if (homePageFragment == null) {
            homePageFragment = new HomePageFragment();
        }
        return homePageFragment;
    }

    /**
     * Drops the static reference so the next getInstance call builds a fresh fragment; an instance
     * already attached to an activity is not touched.
     */
    public static void deleteInstance(){
        if (homePageFragment != null) {
            homePageFragment = null;
        }
    }
    private static HomePageFragment homePageFragment;
    private IconAdapter iconAdapter;

    /**
     * When the fragment is toggled with show/hide rather than replaced, page-start and page-end
     * analytics are reported here instead of through resume/pause.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {

            JAnalyticsInterface.onPageStart(getActivity(), "首页");
        } else {

            JAnalyticsInterface.onPageEnd(getActivity(), "首页");
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Runs before any view exists, so only the receiver, the WindowManager lookup and the
     * page-start event happen here; getActivity() is non-null because the fragment is attached by
     * this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBroadCastReceiver();
        mWindowManager= (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        JAnalyticsInterface.onPageStart(getActivity(), "主页");

    }

    /**
     * Registers on the application context with a filter for the single custom action; each call
     * creates and registers a new receiver instance.
     */
    private void registerBroadCastReceiver() {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        };
        IntentFilter intentFilter = new IntentFilter("android.intent.action.CHANGE_PERCENT");
        mContext.registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_home_page, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        initData();
        return contentView;
    }

    /**
     * Left empty because all loading happens eagerly in onCreateView and onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    public String choose;

    /**
     * Runs on every resume, so the study card and the icon row are re-fetched each time the page
     * returns. A uid above 0 means a logged-in user and triggers the records request; otherwise
     * the card is hidden.
     */
    @Override
    public void onResume() {
        JAnalyticsInterface.onPageStart(getActivity(), "主页");
        super.onResume();
        // Refreshed from preferences on every resume; defaults to an empty string when the key is
        // absent.
        choose =  SharedPreferenceUtil.getInstance().getString("choose", "");
        if (SharedPreferenceUtil.getInstance().getUser().getUid() > 0) {
            getRencentRecords();
        } else {
            studyCenter.setVisibility(View.GONE);
        }
        getToolBoxInfo();
    }

    /**
     * Toolbar, study-card views and search box are set up first; every view below is then looked
     * up in contentView, which onCreateView has already inflated.
     */
    public void initView() {
        initToolBar();
        initViewPager();
        initStudyCenter();
        initSearchText();
        ll_login = (RelativeLayout) contentView.findViewById(R.id.item_study_center_login);
        mRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_mainpageTop);
        // Found here so that initData can attach the page listener and getNetAdver can later set
        // the adapter.
        mViewpager = (ViewPager) contentView.findViewById(R.id.vp_mainpage);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.home_fragment_page_recycleview);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager1);
        // The adapter starts with classifyVideoList; getClassification has no body, so the list
        // stays as it is initialised.
        classifyVideoAdapter = new ClassificationVideoRecycleviewAdapter(R.layout.item_main_class_video_head, classifyVideoList, getActivity());
        recyclerView.setAdapter(classifyVideoAdapter);
        recyclerViewIcon = (RecyclerView) contentView.findViewById(R.id.recycleview_icon);

        LinearLayoutManager linearLayoutManagerIcon = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewIcon.setLayoutManager(linearLayoutManagerIcon);
        iconAdapter = new IconAdapter(R.layout.item_icon, iconList, getActivity());
        recyclerViewIcon.setAdapter(iconAdapter);
        // position indexes iconList, which getToolBoxInfo refills with the same data it hands to
        // the adapter, so the clicked row and the list entry match. The link opens in the web
        // screen with "isAddIndex" set to "no", and the icon name is logged with the event.
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ImageAdapterWebview.class);
                intent.putExtra("url", iconList.get(position).getLink());
                intent.putExtra("isAddIndex", "no");
                startActivity(intent);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("name", iconList.get(position).getName());
                MobclickAgent.onEvent(mContext, "home_page_fragment_open_eight_kingkong_event", map);
            }
        });
        iv_headline = (ImageView) contentView.findViewById(R.id.iv_headline);
        tv_headline1 = (TextSwitcher) contentView.findViewById(R.id.tv_headline1);
        // Opens the headline currently on screen: firstcount is set by the handler to the index it
        // just displayed. An empty list returns before any index is read.
        tv_headline1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zhiShiKuList != null) {
                    if (zhiShiKuList.size() == 0) {
                        return;
                    }
                    final User user = SharedPreferenceUtil.getInstance().getUser();
                    int uid = 0;
                    if (user.getUid() > 0) {
                        uid = user.getUid();
                    }
                    startWebView(zhiShiKuList.get(firstcount).getUrl());
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("name", zhiShiKuList.get(firstcount).getArticle_title());
                    MobclickAgent.onEvent(mContext, "home_page_fragment_open_strategy_event", map);
                }
            }
        });
        // ViewSwitcher calls this factory twice to get the two TextViews it alternates between.
        // Each one is single-line and ellipsized at the end, so a long title is cut off rather
        // than breaking the fixed-height ticker.
        tv_headline1.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                TextView textView = new TextView(getActivity());
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.color_33));
                textView.setLines(1);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            }
        });

        rvRecentLive = (RecyclerView) contentView.findViewById(R.id.rv_recent_live);
        // getDimension returns pixels as a float; the cast truncates it. The left/right card
        // margin is passed as the middle argument and zero as the other two.
        rvRecentLive.addItemDecoration(new RecycleviewItemLiveDecoration(0, (int) getActivity().getResources().getDimension(R.dimen.card_margin_leftright), 0));
        LinearLayoutManager linearLayoutManagerL = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvRecentLive.setLayoutManager(linearLayoutManagerL);
        rvRecentLive.setFocusable(false);

        recentLiveAdapter = new RecentLiveAdapter(R.layout.item_recent_live, recentLiveList, getActivity());
        rvRecentLive.setAdapter(recentLiveAdapter);
        // Opens the course detail screen with the live item's id as "vid" and type 5. The other
        // openers in this file use type 2 for packages and type 1 for banners and study records.
        recentLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", recentLiveList.get(position).getId());
                intent.putExtra("type", 5);
                getActivity().startActivity(intent);
            }
        });
        recyclerViewArticle = (RecyclerView) contentView.findViewById(R.id.recyclerview_article_list);
        LinearLayoutManager linearLayoutManagerA = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewArticle.setLayoutManager(linearLayoutManagerA);
        recyclerViewArticle.setFocusable(false);
        articleListAdapter = new ArticleListAdapter(R.layout.item_article_list, articlelist, getActivity());
        recyclerViewArticle.setAdapter(articleListAdapter);
        // Unlike the icon click, no "isAddIndex" extra is sent here; only the article url is
        // passed.
        articleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ImageAdapterWebview.class);
                intent.putExtra("url", articlelist.get(position).getUrl());
                startActivity(intent);
            }
        });
        rvGoodPackage = (RecyclerView) contentView.findViewById(R.id.recycleview_good_package);
        // Pixel values truncated from float dimensions; the top/bottom value is passed as both the
        // first and the third argument.
        int topBot = (int) getActivity().getResources().getDimension(R.dimen.card_margin_topbottom);
        int leftRight = (int) getActivity().getResources().getDimension(R.dimen.card_margin_leftright);
        rvGoodPackage.addItemDecoration(new RecycleviewItemLiveDecoration(topBot, leftRight, topBot));
        LinearLayoutManager linearLayoutManagerA1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvGoodPackage.setLayoutManager(linearLayoutManagerA1);
        rvGoodPackage.setFocusable(false);
        goodPackageAdapter = new GoodPackageAdapter(R.layout.item_classify_course, goodPackageList, getActivity());
        rvGoodPackage.setAdapter(goodPackageAdapter);
        // Same detail screen as live items, but with type 2 and the package id as "vid".
        goodPackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", goodPackageList.get(position).getId());
                intent.putExtra("type", 2);
                getActivity().startActivity(intent);
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme, R.color.black);//设置刷新圆圈的颜色
        // The reload runs 1000 ms after the pull, posted through recyclerView. It re-requests
        // every section except the banner, the headlines and the study records. Only
        // getLiveRencent's callbacks turn the spinner off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLiveRencent();
                        getToolBoxInfo();
                        getClassification();
                        getArticleData();
                        getGoodPackageData();
                        getCountDownData();
                    }
                }, 1000);
            }
        });


    }
    /**
     * Banner data, replaced as a whole by getNetAdver; the pager adapter and the page listener
     * read it through a modulo of its size.
     */
    private List<Advertisement.DataBean> imgList = new ArrayList<>();
    private PercentLemon mPercentLemo;
    private TextView mVideoTitle;
    private RelativeLayout ll_login;
    private TextView mJieTitle;
    private TextView mDuration;
    private TextView mJieNum;
    private EditText mSearchText;
    private ImageView iv_headline;

    /**
     * Not focusable, so a tap never opens the soft keyboard here. The tap only launches the search
     * screen with a fade transition.
     */
    private void initSearchText() {
        mSearchText = (EditText) contentView.findViewById(R.id.et_search);
        mSearchText.setFocusable(false);
        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),SearchCenterActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        });

    }

    /**
     * Views of the study-progress card; getRencentRecords fills them.
     */
    private void initStudyCenter() {
        mPercentLemo = (PercentLemon) contentView.findViewById(R.id.pl_studycenter);
        mVideoTitle = (TextView) contentView.findViewById(R.id.tv_studycenter_title);
        mJieTitle = (TextView) contentView.findViewById(R.id.tv_studycenter_jietitle);
        mDuration = (TextView) contentView.findViewById(R.id.tv_studycenter_duration);
        mJieNum = (TextView) contentView.findViewById(R.id.tv_studycenter_jienum);
    }

    /**
     * Headline articles, filled by getRencentNews and read by handler message 4 and by the ticker
     * click listener.
     */
    private ArrayList<RollKnowledge.DataBean> zhiShiKuList = new ArrayList<>();
    private TextView tv_paper;
    private ClassificationVideo classificationVideo = new ClassificationVideo();
    private List<ClassificationVideo.DataBean> list = new ArrayList<>();
    private Toolbar mmToolbar;
    private SharedPreferences preferences;

    @Override
    public void onStart() {

        super.onStart();

    }

    /**
     * Seconds since the epoch, taken once when the fragment object is built.
     */
    private Long currentTime = System.currentTimeMillis() / 1000;

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * The toolbar's menu comes from the mainpage menu resource.
     */
    public void initToolBar() {
        mmToolbar = (Toolbar) contentView.findViewById(R.id.toolbar_MainPageFragment);
        mmToolbar.inflateMenu(R.menu.mainpage);

    }

    private String new_message;

    /**
     * The requests start concurrently, and their callbacks may arrive in any order. The page
     * listener and the auto-advance timer are set up last, after the banner request has been
     * issued.
     */
    public void initData() {
        initRxBus();
        getAdvertisement();
        getRencentNews();
        getLiveRencent();
        getArticleData();
        getGoodPackageData();
        getClassification();
        getCountDownData();
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Maps the virtual page back to an image. For example, with 3 images, page 3001
                // gives 3001 % 3 = 2, so the third dot is highlighted and all the others are
                // greyed.
                int index = i % imgList.size();
                for (int j = 0; j < pointList.size(); j++) {
                    if (j == index) {
                        ((ImageView) pointList.get(index)).setImageResource(R.mipmap.dotgreylager);
                    } else {
                        ((ImageView) pointList.get(j)).setImageResource(R.mipmap.dotgrey);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // The first auto-advance happens 5 s after this point; after that the task reschedules
        // itself.
        pointTransTask = new RunnableTask();
        pointTransTask.start();
    }

    /**
     * Overridden without calling super, so nothing is written into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    /**
     * Has no body; the pager is looked up in initView and its adapter is set in getNetAdver.
     */
    public void initViewPager() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields; the view-dependent callbacks check studyCenter for
        // null for this reason.
        unbinder.unbind();

    }

    /**
     * Request code for the scanner. RESULT_OK is a field of its own with the value 161, and
     * onActivityResult compares against it rather than Activity.RESULT_OK.
     */
    private int REQUEST_CODE = 1;
    private int RESULT_OK = 161;

    /**
     * ButterKnife routes clicks from every id in this list to this method; each case switches on
     * the view id.
     */
    @OnClick({R.id.tv_count_down,R.id.ib_toolbar_scan, R.id.tv_more_live,R.id.tv_more_package,  R.id.tv_more_article_list, R.id.tv_studycenter_more,R.id.bt_studycenter})
    public void onclick(View view) {
        User user;
        switch (view.getId()) {
            case R.id.ib_toolbar_scan:
                // The request emits true once the camera is granted. The scanner then starts for a
                // result with REQUEST_CODE; a refusal only shows a toast.
                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA)
                        .doOnNext(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE);
                                } else {
                                    ToastUtil.showShort("请在设置中打开相机权限");
                                }
                            }
                        }).subscribe();
                break;
            // The cast assumes the host is MainActivity; tab 1 is the target for both "more live"
            // and "more package".
            case R.id.tv_more_live:
                MobclickAgent.onEvent(getActivity(), "home_recentlivelist_more");
                ((MainActivity) getActivity()).changePageToTab(1);
                break;
            case R.id.tv_more_package:
                ((MainActivity) getActivity()).changePageToTab(1);
                break;
            // Opens a fixed knowledge page through startWebView.
            case R.id.tv_more_article_list:
                user = SharedPreferenceUtil.getInstance().getUser();
                int uid = 0;
                if (user.getUid() > 0) {
                    uid = user.getUid();
                }
                startWebView("http://www.school.example/knowledge");
                break;
            case R.id.tv_studycenter_more:
                MobclickAgent.onEvent(getActivity(), "home_page_fragment_open_studycenter_more_event");
                ((MainActivity) getActivity()).changePageToTab(2);
                break;
            // Needs an earlier records response with a non-empty course id. Otherwise a toast is
            // shown and nothing launches.
            case R.id.bt_studycenter:
                MobclickAgent.onEvent(getActivity(), "home_page_fragment_open_studycenter_continuestudy_event");
                if (rencentRecords == null || TextUtils.isEmpty(rencentRecords.getData().getId())) {
                    ToastUtil.showShort("暂无学习记录！");
                    return;
                }
                Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", rencentRecords.getData().getId());
                intent.putExtra("type", 1);
                startActivityForResult(intent,1);
                break;
            // The uid goes into the countdown page's query string, with 0 when logged out; the
            // screen starts with request code 100.
            case R.id.tv_count_down:
                user =  SharedPreferenceUtil.getInstance().getUser();
                uid = user.getUid() > 0 ? user.getUid() : 0;
                Intent intent1 = new Intent(getActivity(), EntranceExamTimeActivity.class);
                intent1.putExtra("url", "http://m.school.example/count_down?uid=" + uid);
                startActivityForResult(intent1, 100);
                break;
        }
    }

    /**
     * Stores the callback in mOnTabListener.
     */
    public void setOnTabListner(OnTabListener tabListner) {
        this.mOnTabListener = tabListner;
    }

    public interface OnTabListener {
        public void changeFragment(int position);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Both timers reschedule themselves on the handler, so without removing the pending runnable
     * and every pending message 4 they would keep firing after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(this.pointTransTask);
        handler.removeMessages(4);
        super.onDestroy();
    }

    /**
     * Time of the first network banner fetch; it is set only while null, so later fetches do not
     * move it.
     */
    private Long timeStamp;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Chooses between the cached banner string and a fresh fetch. Offline, the cache (if any) is
     * sent as message 3 and a toast is shown. Online, the first call always fetches. A later call
     * fetches again once more than 60000 ms have passed since timeStamp; inside that window it
     * uses the cache, or fetches when the cache is empty. For example, a call 30 s after the first
     * with a cached string uses the cache, while a call at 90 s fetches (90000 > 60000).
     */
    private void getAdvertisement() {
        //1.先从内存当中读取数据进行显示
        String adverStr = SharedPreferenceUtil.getInstance().getString("advertisement1", "");
        //先判断是否有网络
        if (!checkNetWorkStatus(getActivity())) {
            if (!TextUtils.isEmpty(adverStr)) {
                Message msg = handler.obtainMessage(3, adverStr);
                handler.sendMessage(msg);
            }
            Toast.makeText(getActivity(), "没有连接网络！", Toast.LENGTH_SHORT).show();
        } else {//有网络
            //如果是第一次进入，获取网络数据
            if (timeStamp == null) {
                timeStamp = System.currentTimeMillis();
                getNetAdver();
            } else {//不是第一次进入比较时间
                if (System.currentTimeMillis() - timeStamp > 1 * 60 * 1000) {
                    getNetAdver();
                } else {
                    if (!TextUtils.isEmpty(adverStr)) {
                        Message msg1 = handler.obtainMessage(3, adverStr);
                        handler.sendMessage(msg1);
                    } else {
                        getNetAdver();
                    }
                }
            }
        }
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread; a null
     * body is ignored. A non-empty list replaces the dots and sets the adapter again, which makes
     * the pager rebuild its pages; an empty list changes only imgList.
     */
    public void getNetAdver() {
        RetrofitSingleton.getInstance().getsApiService().getBannerData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Advertisement>() {
                    @Override
                    public void accept(Advertisement advertisement) throws Exception {
                        if (advertisement == null) {
                            return;
                        }
                        //保存到内存当中
                        imgList = advertisement.getData();
                        if (imgList != null && imgList.size() > 0) {
                            // Dots are rebuilt before the adapter is set, so pointList already
                            // matches the new list when setCurrentItem triggers onPageSelected.
                            addPoint();
                            if (mPagerAdapter == null) {
                                mPagerAdapter = new MyPagerAdapter();
                                mViewpager.setAdapter(mPagerAdapter);
                            } else {
                                mViewpager.setAdapter(mPagerAdapter);
                            }
                            // A multiple of the image count always maps back to image 0, and it
                            // leaves roughly a thousand cycles to swipe backwards. With 4 images
                            // the pager starts at page 4000, and 4000 % 4 = 0.
                            mViewpager.setCurrentItem(imgList.size() * 1000);    //通过这种处理来控制第一次显示第1张图片

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed; the pager keeps whatever it showed before.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Fakes an endless carousel: the count is huge and every page position is folded onto imgList
     * with a modulo.
     */
    public class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the ImageView itself, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Creates a new ImageView for every page position; destroyItem removes it from the
            // container again.
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.load(getActivity(), imgList.get(position % imgList.size()).getBanner(), imageView);
            container.addView(imageView);
            // The size is re-checked at click time because imgList may have been replaced since
            // the page was built. Any exception while opening the target is printed and swallowed
            // by the catch below.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (imgList == null) {
                            return;
                        }
                        if (imgList.size() == 0) {
                            return;
                        }
                        final int imgPosition = position % imgList.size();
                        String bannertitle = imgList.get(imgPosition).getBannertitle();
                        String bannerurl1 = imgList.get(imgPosition).getBannerurl();
                        final User user = SharedPreferenceUtil.getInstance().getUser();
                        int uid = 0;
                        if (user.getUid() > 0) {
                            uid = user.getUid();
                        }
                        // A course link is opened natively, using the last path segment as the id:
                        // for "a/course/detail/123", splitting on "/" yields "123" as vid.
                        if (imgList.get(imgPosition).getBannerurl().contains("course/detail")) {
                            int i = imgList.get(imgPosition).getBannerurl().lastIndexOf("/");
                            String[] split = imgList.get(imgPosition).getBannerurl().split("/");
                            final String vid = split[split.length - 1];
                            Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                            intent.putExtra("vid", vid);
                            intent.putExtra("type", 1);
                            getActivity().startActivity(intent);
                        } else {

                            Intent intent = new Intent(getActivity(), ImageAdapterWebview.class);
                            String url = "";
                            // Picks the joiner from the existing query. For example, "x?a=1"
                            // becomes "x?a=1&host=dxkt&app=1&uid=7", while "x" becomes
                            // "x?host=dxkt&app=1&uid=7"; a logged-out user sends uid=0. Only the
                            // "?" branch sets "isAddIndex".
                            if (bannerurl1.contains("?")) {
                                intent.putExtra("isAddIndex", "no");
                                url = bannerurl1 + "&host=dxkt&app=1&uid=" + (uid > 0 ? uid : 0);
                            } else {
                                url = bannerurl1 + "?host=dxkt&app=1&uid=" + (uid > 0 ? uid : 0);
                            }
                            intent.putExtra("url", url);
                            startActivity(intent);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("name", imgList.get(imgPosition).getBannertitle());
                            MobclickAgent.onEvent(getActivity(), "home_page_fragment_open_banner_event", map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Sends the user's uid string with fixed "dxkt" and "1" arguments. The result replaces
     * iconList and the adapter data, and the item count is passed to the adapter before the new
     * data.
     */
    private void getToolBoxInfo() {
        User user = SharedPreferenceUtil.getInstance().getUser();
        RetrofitSingleton.getInstance().getsApiService().getIcon(user.getUidString(), "dxkt", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IconBean>() {
                    @Override
                    public void accept(IconBean iconBean1) throws Exception {
                        iconList.clear();
                        iconList.addAll(iconBean1.getData());
                        iconAdapter.setItemNum(iconBean1.getData().size());
                        iconAdapter.setNewData(iconBean1.getData());
                    }
                });
    }


    /**
     * Index of the headline currently displayed, written by handler message 4 and read by the
     * ticker click.
     */
    public int firstcount;
    public int secondcount;
    private RecyclerView recyclerViewArticle;
    private ArticleListAdapter articleListAdapter;
    private String examTime;
    private List<Long> peroidTime;
    private RunnableTask pointTransTask;

    /**
     * Advances the banner one page every 5 s. start removes any pending copy first, so calling it
     * twice does not double the rate.
     */
    class RunnableTask implements Runnable {
        public void start() {
            handler.removeCallbacks(this);
            handler.postDelayed(this, 5 * 1000);
        }

        @Override
        public void run() {
            int currentItem = mViewpager.getCurrentItem();
            // With the effectively endless count, +1 always has a next page, and the modulo in the
            // adapter wraps it back to image 0 after the last image.
            mViewpager.setCurrentItem(currentItem + 1);
            handler.removeCallbacks(this);
            handler.postDelayed(this, 5 * 1000);
        }
    }


    private static final int PEROID_DATA = 200;
    private static final int NO_PEROID_DATA = 203;

    /**
     * Last parsed study-record response, read by the continue-study button.
     */
    private RencentRecordsData rencentRecords;

    /**
     * Sends uid, token and two fixed arguments. In the callback the null check on studyCenter
     * stops the UI updates once onDestroyView has unbound the views. A flag of 1 parses the
     * record; any other flag, or missing data, hides the card.
     */
    public void getRencentRecords() {
        User user = SharedPreferenceUtil.getInstance().getUser();
        String token = user.getToken();
        RetrofitSingleton.getInstance().getsApiService().getRencentRecords(user.getUidString(), "2", "1", token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (studyCenter == null) {
                            return;
                        }
                        if (jsonObject.get("flag").getAsInt() == 1) {
                            rencentRecords = new Gson().fromJson(jsonObject, RencentRecordsData.class);
                            studyCenter.setVisibility(View.VISIBLE);
                            if (rencentRecords.getData() != null) {
                                studyCenter.setVisibility(View.VISIBLE);
                                // Progress percent is learned sections × 100 / total sections,
                                // clamped to 0..100. For example, 3 of 12 gives 300 / 12 = 25; a
                                // total of 0 with some learned gives Infinity, which clamps to
                                // 100.
                                float i = rencentRecords.getData().getLearned_count() * 100.0f;
                                float persent = i / rencentRecords.getData().getJieNum();
                                if (persent > 100) {
                                    persent = 100;
                                } else if (persent < 0) {
                                    persent = 0;
                                }
                                if (rencentRecords != null) {
                                    mPercentLemo.animatToPercent(persent);
                                    mJieNum.setText(rencentRecords.getData().getJieNum() + "");
                                    mJieTitle.setText(rencentRecords.getData().getLast_opened_section().getVideo_title());
                                    mVideoTitle.setText(rencentRecords.getData().getVideo_title());
                                    mDuration.setText(rencentRecords.getData().getDuration() + "");
                                } else {
                                    mJieNum.setText(0 + " ");
                                    mJieTitle.setText("暂无数据！");
                                    mVideoTitle.setText("暂无数据！");
                                    mDuration.setText("暂无数据！");
                                }
                            } else {
                                studyCenter.setVisibility(View.GONE);
                            }
                        } else {
                            studyCenter.setVisibility(View.GONE);
                        }


                    }
                });
    }

    /**
     * Replaces the headline list and sends message 4, which shows the first headline at once and
     * starts the 3-second rotation chain.
     */
    public void getRencentNews() {
        RetrofitSingleton.getInstance().getsApiService().getRollKnowledge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RollKnowledge>() {
                    @Override
                    public void accept(RollKnowledge rollKnowledge) throws Exception {
                        zhiShiKuList.clear();
                        zhiShiKuList.addAll(rollKnowledge.getData());
                        handler.sendEmptyMessage(4);
                    }
                });
    }

    /**
     * Created with no looper argument while the fragment is built, so it belongs to the main
     * thread's looper and its messages can touch views. Messages 100 and 5 both reload the study
     * record.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    getRencentRecords();
                    break;
                case 4:
                    // 每3秒滚动一条头条
                    handler.sendEmptyMessageDelayed(4, 3000);
                    if (zhiShiKuList.isEmpty()) {
                        break;
                    }
                    // Wraps the index when the list has shrunk or the end was reached; for
                    // example, with 5 headlines, 5 becomes 0.
                    if (newsCount >= zhiShiKuList.size()) {
                        newsCount = 0;
                    }
                    // Saved before the increment so that a click opens the headline now on screen,
                    // not the next one.
                    firstcount = newsCount;
                    tv_headline1.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom));
                    tv_headline1.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_up));
                    // When a tag exists, it is prefixed and coloured: tag "News" with title "X"
                    // gives "News X", with characters 0 to 4 in the theme colour.
                    if (zhiShiKuList.get(newsCount).getTag_name() != null) {
                        String title = zhiShiKuList.get(newsCount).getTag_name() + " " + zhiShiKuList.get(newsCount).getArticle_title();
                        SpannableString style = new SpannableString(title);
                        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.theme)), 0, zhiShiKuList.get(newsCount).getTag_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_headline1.setText(style);
                    } else {
                        tv_headline1.setText(zhiShiKuList.get(newsCount).getArticle_title());
                    }
                    newsCount++;
                    break;
                case 5:
                    getRencentRecords();
                    break;
            }
        }
    };
    private RecyclerView rvRecentLive;
    private RecentLiveAdapter recentLiveAdapter;
    private ArrayList<RecentLiveBean.DataBean> recentLiveList = new ArrayList<>();
    private ArrayList<ArticleListBean.DataBean> articlelist = new ArrayList<>();
    private ArrayList<ClassificationVideo.DataBean> classifyVideoList = new ArrayList<ClassificationVideo.DataBean>();
    private RecyclerView rvGoodPackage;
    private GoodPackageAdapter goodPackageAdapter;
    private ArrayList<GoodPackageBean.DataBean> goodPackageList = new ArrayList<>();
    private ArrayList<IconBean.DataBean> iconList = new ArrayList<>();


    /**
     * Has no body, so the refresh and the initial load leave classifyVideoList unchanged.
     */
    private void getClassification() {

    }


    /**
     * 添加轮播图指示点
     */
    public void addPoint() {
        // Each call adds a new horizontal LinearLayout at the bottom centre of the banner
        // container. It fills the layout with one dot per image, highlights dot 0 to match the
        // first page, and gives each dot 6 dp right and bottom margins.
        LinearLayout pointLayout = new LinearLayout(MyApplication.getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mRelativeLayout.addView(pointLayout, layoutParams);
        pointList.clear();
        for (int i = 0; i < imgList.size(); i++) {
            ImageView pointImg = new ImageView(MyApplication.getContext());
            if (i == 0) {
                pointImg.setImageResource(R.mipmap.dotgreylager);
            } else {
                pointImg.setImageResource(R.mipmap.dotgrey);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, UIUtils.dip2px(6), UIUtils.dip2px(6));
            pointLayout.addView(pointImg, params);
            pointList.add(pointImg);
        }
    }

    /**
     * A null context returns true, so callers treat it as online. Otherwise the result is true
     * only when an active network exists and reports itself as connected.
     */
    public boolean checkNetWorkStatus(Context context) {
        if (context == null) {
            return true;
        }
        boolean netWorkState = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接信息
        NetworkInfo info = connManager.getActiveNetworkInfo();
        // 判断当前网络是否已经连接
        if (info != null && info.isConnected()) {
            netWorkState = true;
        }
        return netWorkState;
    }

    /**
     * Null or empty urls are ignored; any other url opens in the web screen with a fade
     * transition.
     */
    public void startWebView(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(getActivity(), ImageAdapterWebview.class);
        intent.putExtra("url", url);
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private RecentRecord mRecentRecords;
    private ArrayList<PeroidCourses> mPeroidCourses = new ArrayList<>();

    /**
     * Every LoginStateEvent posted on the bus reloads the recent-live row for the current user.
     */
    private void initRxBus() {
        RxBus.getDefault().toObservable(LoginStateEvent.class)
                .doOnNext(new Consumer<LoginStateEvent>() {
                    @Override
                    public void accept(LoginStateEvent loginEvent) throws Exception {
                        getLiveRencent();
                        loginEvent.isLogin();
                    }
                })
                .subscribe();
    }

    /**
     * The error path only stops the refresh spinner. An empty or null list hides the section and
     * returns before the adapter or the spinner are touched; a non-empty list replaces
     * recentLiveList and the adapter data.
     */
    private void getLiveRencent() {
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService().getHomeLiveRecent(uidString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                })
                .subscribe(new Consumer<RecentLiveBean>() {
                    @Override
                    public void accept(RecentLiveBean recentLiveBean) throws Exception {
                        if (recentLiveBean.getData() == null || recentLiveBean.getData().size() == 0) {
                            llRecentLive.setVisibility(View.GONE);
                            return;
                        }
                        recentLiveList.clear();
                        recentLiveList.addAll(recentLiveBean.getData());
                        recentLiveAdapter.setNewData(recentLiveBean.getData());
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * The list is cleared even when the response has no data, so stale articles never remain. The
     * section is hidden for null or empty data and shown otherwise.
     */
    private void getArticleData() {
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService().getArticleData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArticleListBean>() {
                    @Override
                    public void accept(ArticleListBean articleListBean) throws Exception {
                        articlelist.clear();
                        if (articleListBean.getData() != null) {
                            articlelist.addAll(articleListBean.getData());
                        }
                        articleListAdapter.setNewData(articleListBean.getData());
                        if (articleListBean.getData()==null||articleListBean.getData().size()==0) {
                            rlArticleList.setVisibility(View.GONE);
                        }else {
                            rlArticleList.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Replaces the package list and the adapter data with the response for the current uid.
     */
    private void getGoodPackageData() {
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService().getGoodPackageData(uidString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodPackageBean>() {
                    @Override
                    public void accept(GoodPackageBean goodPackageBean) throws Exception {
                        goodPackageList.clear();
                        goodPackageList.addAll(goodPackageBean.getData());
                        goodPackageAdapter.setNewData(goodPackageBean.getData());
                    }
                });

    }


    /**
     * These views are set by ButterKnife.bind and cleared by unbind; only the request callbacks
     * and onclick use them.
     */
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.bt_studycenter)
    TextView tvStudycenter;
    @BindView(R.id.tv_studycenter_more)
    TextView tvStudycenterMore;
    @BindView(R.id.study_center)
    LinearLayout studyCenter;
    @BindView(R.id.tv_more_article_list)
    TextView tvMoreArticle;
    @BindView(R.id.ll_recent_live)
    LinearLayout llRecentLive;
    @BindView(R.id.rl_article_list)
    RelativeLayout rlArticleList;
    @BindView(R.id.tv_more_package)
    TextView tvMorePackage;


    /**
     * The countdown shows only for 1 to 99 days: 45 is shown, while 0 or 120 hides it. A flag
     * other than 1 leaves the visibility as it was.
     */
    private void getCountDownData() {
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getCountDownData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int flag = jsonObject.get("flag").getAsInt();
                        if (flag == 1) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            int days = data.get("days").getAsInt();
                            if (days < 100&&days > 0) {
                                tvCountDown.setVisibility(View.VISIBLE);
                                tvCountDown.setText("距离考研还有" + days + "天");
                            } else {
                                tvCountDown.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Any result whose code equals the 161 field is treated as a scan: the "qr_scan_result" extra
     * is opened as a url in the web screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String code = data.getExtras().getString("qr_scan_result");
            Intent intent = new Intent(getActivity(), ImageAdapterWebview.class);
            intent.putExtra("url", code);
            startActivity(intent);
        }
    }
}
