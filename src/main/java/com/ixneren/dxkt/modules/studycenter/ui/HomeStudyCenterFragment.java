/*
 * Shows the user's courses in one of two modes. One is a sectioned "by study stage" list with a
 * header for recent study, a banner of today's live courses and a download shortcut. The other is
 * a flat, paged list fetched with a sort order and four filter groups. onCreateView picks the
 * starting mode from the stored user id. After that, the login event, the sort popup, the filter
 * popup, pull-to-refresh and load-more switch between getMyCourseDefault and initData, toggling
 * which of the two RecyclerViews is visible. Filter choices are edited in list and copied into
 * filterList only on confirm, using deepCopy so the two never share objects.
 */
package com.ixneren.dxkt.modules.studycenter.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseCenterActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.download.ui.DownloadManageActivity;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.studycenter.adapter.FilterAdapter;
import com.ixneren.dxkt.modules.studycenter.adapter.HomeStudyCenterFragmentRecycleviewAdapter;
import com.ixneren.dxkt.modules.studycenter.adapter.SectionStudyCenterAdapter;
import com.ixneren.dxkt.modules.studycenter.adapter.SortSelectAdapter;
import com.ixneren.dxkt.modules.studycenter.adapter.StudyCenterBannerHolder;
import com.ixneren.dxkt.modules.studycenter.domain.CourseClassifyBean;
import com.ixneren.dxkt.modules.studycenter.domain.FilterBean;
import com.ixneren.dxkt.modules.studycenter.domain.LatelyStudyBean;
import com.ixneren.dxkt.modules.studycenter.domain.MyCourseBean;
import com.ixneren.dxkt.modules.studycenter.domain.SectionStudyCenterBean;
import com.ixneren.dxkt.modules.studycenter.domain.SortBean;
import com.ixneren.dxkt.modules.studycenter.domain.TodayLiveBean;
import com.ixneren.dxkt.modules.studyplan.ui.StudyPlanActivity;
import com.example.doxue.R;
import com.renraro.version.view.PercentLemon;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.piwik.sdk.extra.TrackHelper;

/**
 * Serves as the load-more listener of the flat list's adapter and as the refresh listener of the
 * swipe layout. Both callbacks send their request to whichever of the two lists is currently
 * visible.
 */
public class HomeStudyCenterFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener , SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "HomeStudyCenterFragment";
    /**
     * Delay in milliseconds before the runnables posted by onLoadMoreRequested and onRefresh
     * actually issue their request.
     */
    private static final int UPDATE_STUDY_RANK_TIME = 1000;
    /**
     * Flat list driven by recycleviewAdapter. It is shown in sort/filter mode, and also as the
     * fallback when the study-stage request returns no course classes.
     */
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    protected Context context;
    @BindView(R.id.tv_course_sort)
    TextView tvCourseSort;
    @BindView(R.id.img_sort_arrow)
    ImageView courseSortArrow;
    @BindView(R.id.tv_course_filter)
    TextView tvCoursefilter;
    @BindView(R.id.img_filter_arrow)
    ImageView coursefilterArrow;
    /**
     * Anchor for both popups. Each popup is opened just below this view through its overridden
     * showAsDropDown.
     */
    @BindView(R.id.rl_popuwindow)
    RelativeLayout rlCoursePopuwindow;
    private PopupWindow sortPopupWindow;
    private PopupWindow screenPopupWindow;
    /**
     * Set to 1 when a stored user with uid > 0 exists and 0 otherwise. The download shortcut reads
     * it to choose between the download manager and the login screen.
     */
    private int loginState = 0;// 登录登录状态
    /**
     * Sectioned list driven by sectionStudyCenterAdapter and carrying the recent-study,
     * live-banner and download header. onRefresh and onLoadMoreRequested check its visibility to
     * decide which request path to take.
     */
    @BindView(R.id.recycleview_default)
    RecyclerView recycleviewDefault;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Mirror of the flat list's loaded items, appended page by page. Click handlers index it by
     * adapter position, and currentCount is taken from its size.
     */
    private ArrayList<MyCourseBean.DataBean> myCourseList;// 条目集合
    private HomeStudyCenterFragmentRecycleviewAdapter recycleviewAdapter;
    private SortSelectAdapter sortSelectAdapter;
    private ArrayList<SortBean> sortlist;
    private FilterAdapter filterAdapter;
    /**
     * Sort key sent to getStudyCenter: "study" for recent study or "purchase" for recent purchase.
     * The login event resets it to "study".
     */
    private String orderby = "study";// 排序条件
    private boolean isSure;// 是否是确定筛选
    /**
     * Next page to request. Page 1 makes the response replace the flat list, and every response
     * with flag 1 increments it, so callers reset it to 1 before a fresh load.
     */
    private int page = 1;// 页数
    /**
     * Total item count reported by the last flat-list response. onLoadMoreRequested stops paging
     * once currentCount reaches it.
     */
    private int totalCount;// 总条目数
    /**
     * Size of myCourseList after the last successful page, compared against totalCount.
     */
    private int currentCount;// 当前条目数
    private TextView tvEmpty;
    /**
     * Last recent-study response, kept so a click on the header card can open that course. It is
     * null until the first response arrives, and the click does nothing in that case.
     */
    private LatelyStudyBean latelyStudyBean1;
    private RelativeLayout rlLatelyStudy, rlLatelyInitLearn, rlLatelyBuy;
    private LinearLayout llTodayLive;
    private ImageView ivCover, ivLatelyStudy, ivCourseSection, ivLatelyInitLearn, ivLatelyBuy;
    private PercentLemon percentlemonProgress;
    private TextView tvLatelyStudyTitle, tvLatelyStudyDesc, tvLatelyInitLearn, tvLatelyBuy;
    private ConvenientBanner convenientBanner;
    /**
     * Backing list for the live banner. It is cleared and refilled in place rather than replaced,
     * and the banner is then told to refresh.
     */
    private ArrayList<TodayLiveBean.DataBean.CourseBean> bannerList;
    private LinearLayout llLatelyStudy;
    /**
     * kctype and the four fields below hold the filter values used by the last initData call, with
     * null meaning no restriction. The filter popup's dismiss and confirm handlers read them to
     * colour the filter label and to set the sort label.
     */
    private String kctype;
    private String cagegory;
    private String subject;
    private String studyRate;
    private String expire;
    private View view;
    /**
     * Applied filter groups, always in the order type, subject, study progress, expiry. initData
     * reads them by index 0 to 3, so that order must not change.
     */
    private ArrayList<FilterBean> filterList = new ArrayList<>();
    /**
     * Working copy of the filter groups, bound to filterAdapter and edited inside the popup. It is
     * rebuilt from filterList each time the popup opens, so choices made before a cancel are
     * dropped.
     */
    private ArrayList<FilterBean> list = new ArrayList<>();
    /**
     * Flattened section rows: a header entry for each course class, followed by one entry per
     * course in that class.
     */
    private List<SectionStudyCenterBean> mData = new ArrayList<>();
    private SectionStudyCenterAdapter sectionStudyCenterAdapter;
    @BindView(R.id.rl_course_sort)
    LinearLayout rlCourseSortRl;
    @BindView(R.id.rl_course_filter)
    LinearLayout rlCoursefilterRl;
    @BindView(R.id.ll_course_sortandfilter)
    RelativeLayout llCourseSortFilter;
    /**
     * Stored user id. It is reread from SharedPreferenceUtil before each request so that a login
     * change is picked up.
     */
    private int uid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_study_center, container, false);
        ButterKnife.bind(this, view);
        // The hosting activity, used for inflation, colours, Glide and intents throughout the
        // fragment.
        context = getActivity();
        myCourseList = new ArrayList<>();
        bannerList = new ArrayList<>();
        // Filter groups are built first because the popups created inside initView bind list to
        // FilterAdapter, and the guest branch below passes filterList to initData.
        initFilterData();
        initRxBus();
        // initView must run before the requests below, because their callbacks write into the
        // adapters, banner and header views that it creates.
        initView();
        uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        // Guests (uid 0 or below) start on the flat filtered list. Signed-in users start on the
        // sectioned study-stage view.
        if (uid <= 0) {
            recycleviewDefault.setVisibility(View.GONE);
            recycleview.setVisibility(View.VISIBLE);
            initData(filterList);
        } else {
            recycleviewDefault.setVisibility(View.VISIBLE);
            recycleview.setVisibility(View.GONE);
            getMyCourseDefault();
        }
        return view;
    }

    /**
     * 初始化筛选数据
     */
    private void initFilterData() {
        // Every group starts with an "all" item whose value is null, so choosing it sends no
        // restriction for that group. The other items carry the string value sent to the server.
        ArrayList<FilterBean.ItemsBean> filterTypeList = new ArrayList<>();
        filterTypeList.add(new FilterBean.ItemsBean("全部", 2, null));
        filterTypeList.add(new FilterBean.ItemsBean("视频课程", 1, "1"));
        filterTypeList.add(new FilterBean.ItemsBean("直播课程", 1, "2"));
        filterList.add(new FilterBean("类型", 1, filterTypeList, 0));
        ArrayList<FilterBean.ItemsBean> filterCagegoryList = new ArrayList<>();
        filterCagegoryList.add(new FilterBean.ItemsBean("全部", 2, null));
        filterCagegoryList.add(new FilterBean.ItemsBean("提前面试", 1, "7"));
        filterCagegoryList.add(new FilterBean.ItemsBean("英语", 1, "1"));
        filterCagegoryList.add(new FilterBean.ItemsBean("数学", 1, "2"));
        filterCagegoryList.add(new FilterBean.ItemsBean("逻辑", 1, "4"));
        filterCagegoryList.add(new FilterBean.ItemsBean("写作", 1, "3"));
        filterList.add(new FilterBean("科目", 1, filterCagegoryList, 0));
        ArrayList<FilterBean.ItemsBean> filterStudyRateList = new ArrayList<>();
        filterStudyRateList.add(new FilterBean.ItemsBean("全部", 2, null));
        filterStudyRateList.add(new FilterBean.ItemsBean("未开始学习", 1, "1"));
        filterStudyRateList.add(new FilterBean.ItemsBean("已开始学习", 1, "2"));
        filterList.add(new FilterBean("学习进度", 1, filterStudyRateList, 0));
        ArrayList<FilterBean.ItemsBean> filterExpireList = new ArrayList<>();
        filterExpireList.add(new FilterBean.ItemsBean("全部", 2, null));
        filterExpireList.add(new FilterBean.ItemsBean("已过期", 1, "1"));
        filterExpireList.add(new FilterBean.ItemsBean("未过期", 1, "2"));
        filterList.add(new FilterBean("过期状态", 1, filterExpireList, 0));
        // Seeds the popup's working copy with an independent copy of the groups. If serialization
        // throws, list stays empty and the filter popup has nothing to show.
        try {
            list.addAll(deepCopy(filterList));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * RxBus监听
     */
    private void initRxBus() {
        // On each login state change, paging, sort and cached filter values are reset and the data
        // is reloaded in the mode matching the new state: sectioned after a login, flat after a
        // logout.
        RxBus.getDefault().toObservable(LoginStateEvent.class).doOnNext(new Consumer<LoginStateEvent>() {
            @Override
            public void accept(LoginStateEvent loginStateEvent) throws Exception {
                // Restarts paging and clears the cached filter fields. The flat branch's initData
                // call then re-derives those fields from filterList, which is not reset here.
                page = 1;
                kctype = null;
                cagegory = null;
                subject = null;
                studyRate = null;
                expire = null;
                orderby = "study";
                tvCoursefilter.setTextColor(ContextCompat.getColor(context, R.color.color_33));
                // Both branches call initUserInfo, so the empty-view text and loginState follow
                // the stored user rather than only the event flag.
                if (loginStateEvent.isLogin()) {
                    loginState = 1;
                    initUserInfo();
                    recycleviewDefault.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                    getMyCourseDefault();
                } else {
                    loginState = 0;
                    initUserInfo();
                    recycleview.setVisibility(View.VISIBLE);
                    recycleviewDefault.setVisibility(View.GONE);
                    initData(filterList);
                }
            }
        }).subscribe();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Empty view for the flat list. Tapping it opens the course center, but initUserInfo
        // disables it for guests.
        View viewCenty = LayoutInflater.from(context).inflate(R.layout.recycleview_custom_empey_view, null);
        tvEmpty = viewCenty.findViewById(R.id.tv_empty);
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CourseCenterActivity.class));
            }
        });
        // Runs once tvEmpty exists, because initUserInfo writes its text and enabled state.
        initUserInfo();
        swipeRefreshLayout.setColorSchemeResources(R.color.theme, R.color.black);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Both lists use their own vertical LinearLayoutManager and the same divider decoration,
        // and have nested scrolling turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.addItemDecoration(new BaseItemDecoration(context, LinearLayoutManager.VERTICAL, 4, ContextCompat.getColor(context, R.color.color_de)));
        recycleview.setNestedScrollingEnabled(false);//禁止滑动

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleviewDefault.setLayoutManager(layoutManager1);
        recycleviewDefault.addItemDecoration(new BaseItemDecoration(context, LinearLayoutManager.VERTICAL, 4, ContextCompat.getColor(context, R.color.color_de)));
        recycleviewDefault.setNestedScrollingEnabled(false);//禁止滑动

        // The section adapter takes the course-row layout, the class-header-row layout and mData,
        // so later clear/refill of mData is what it renders.
        sectionStudyCenterAdapter = new SectionStudyCenterAdapter(R.layout.item_home_study_center_defalut_recycleview, R.layout.item_fragment_home_study_center_recycleview_head, mData, context);
        sectionStudyCenterAdapter.setEnableLoadMore(true);
        sectionStudyCenterAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        View footerView = LayoutInflater.from(context).inflate(R.layout.recycleview_mystudy_footer_view, null);
        sectionStudyCenterAdapter.setFooterView(footerView);
        // Class header rows ignore clicks. Video courses (kctype "1") open the detail screen as
        // type 1 with image, title and kid extras; any other kind opens it as type 5 with only the
        // id.
        sectionStudyCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mData.get(position).isHeader) {
                    if ("1".equals(mData.get(position).t.getKctype())) {
                        Intent intent = new Intent(context, CourseVideoCourseDetailActivity.class);
                        intent.putExtra("vid", mData.get(position).t.getId());
                        intent.putExtra("imageurl", mData.get(position).t.getImgurl());
                        intent.putExtra("video_title", mData.get(position).t.getVideo_title());
                        intent.putExtra("kid", mData.get(position).t.getId());
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        Intent intent1 = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                        intent1.putExtra("vid", mData.get(position).t.getId());
                        intent1.putExtra("type", 5);
                        startActivity(intent1);
                    }
                    TrackHelper.track().impression("学习-进入课程").piece(mData.get(position).t.getVideo_title()).with(MyApplication.getInstance().getTracker());
                }
            }
        });
        // Header of the sectioned list, holding the recent-study card, the today-live banner and
        // the download shortcut. Its views are cached in fields so the response handlers can fill
        // them later.
        View viewHead = LayoutInflater.from(context).inflate(R.layout.studycenter_recycleview_head_view, null);
        llTodayLive = viewHead.findViewById(R.id.ll_today_live);
        llLatelyStudy = viewHead.findViewById(R.id.ll_lately_study);
        llLatelyStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to open until getLatelyStudy has stored a response.
                if (latelyStudyBean1 == null) return;
                Intent intent = new Intent(context, CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", latelyStudyBean1.getData().getId());
                intent.putExtra("imageurl", latelyStudyBean1.getData().getImgurl());
                intent.putExtra("video_title", latelyStudyBean1.getData().getVideo_title());
                intent.putExtra("kid", latelyStudyBean1.getData().getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        ivCover = viewHead.findViewById(R.id.iv_cover);
        ivCourseSection = viewHead.findViewById(R.id.iv_course_section);
        percentlemonProgress = viewHead.findViewById(R.id.percentlemon_progress);
        tvLatelyStudyTitle = viewHead.findViewById(R.id.tv_lately_study_title);
        tvLatelyStudyDesc = viewHead.findViewById(R.id.tv_lately_study_desc);
        // Guests are sent to the login screen instead of the download manager. Both paths record
        // the same analytics events.
        View viewMyDownload = viewHead.findViewById(R.id.tv_my_download);
        viewMyDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (loginState == 1) {
                    intent = new Intent(getActivity(), DownloadManageActivity.class);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "mystudy_mydownload");
                TrackHelper.track().event("frequency", "click").name("学习-我的下载").with(MyApplication.getInstance().getTracker());
            }
        });
        convenientBanner = viewHead.findViewById(R.id.convenientBanner);
        // Banner pages are built from bannerList, each bound through StudyCenterBannerHolder. The
        // two mipmaps supply the indicator dot images, and the dots are centred.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new StudyCenterBannerHolder(itemView, context);
            }

            @Override
            public int getLayoutId() {
                return R.layout.fragment_study_center_live_list;
            }
        }, bannerList).setPageIndicator(new int[]{R.mipmap.live_banner_n, R.mipmap.live_banner_f}).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A banner tap opens the tapped live course's detail screen as type 5, using its id from
        // bannerList.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", bannerList.get(position).getId());
                intent.putExtra("type", 5);
                getActivity().startActivity(intent);
            }
        });
        // The header belongs to the section adapter, so it only appears in study-stage mode.
        sectionStudyCenterAdapter.addHeaderView(viewHead);
        recycleviewDefault.setAdapter(sectionStudyCenterAdapter);

        // The flat adapter is constructed with myCourseList. After the first page, initData gives
        // the adapter the response list itself and keeps myCourseList in step by appending to it.
        recycleviewAdapter = new HomeStudyCenterFragmentRecycleviewAdapter(R.layout.item_fragment_home_study_center_recycleview, myCourseList, context);
        // Logs the course title to both analytics services. It then opens video courses (kctype
        // "1") as type 1 with full extras and any other kind as type 5 with only the id.
        recycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> map = new HashMap<>();
                map.put("课程名称", myCourseList.get(position).getVideo_title());
                MobclickAgent.onEvent(context, "mystudy_enter_course", map);
                TrackHelper.track().impression("学习-进入课程").piece(myCourseList.get(position).getVideo_title()).with(MyApplication.getInstance().getTracker());
                if ("1".equals(myCourseList.get(position).getKctype())) {
                    Intent intent = new Intent(context, CourseVideoCourseDetailActivity.class);
                    intent.putExtra("vid", myCourseList.get(position).getId());
                    intent.putExtra("imageurl", myCourseList.get(position).getImgurl());
                    intent.putExtra("video_title", myCourseList.get(position).getVideo_title());
                    intent.putExtra("kid", myCourseList.get(position).getId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                    intent.putExtra("vid", myCourseList.get(position).getId());
                    intent.putExtra("type", 5);
                    startActivity(intent);
                }
            }
        });
        recycleviewAdapter.setEmptyView(viewCenty);
        recycleviewAdapter.setEnableLoadMore(true);
        recycleviewAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        // Only the flat list registers for load-more, so onLoadMoreRequested is always triggered
        // from recycleview.
        recycleviewAdapter.setOnLoadMoreListener(this, recycleview);
        recycleview.setAdapter(recycleviewAdapter);
        initPopupWindow();
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {
        // The sort popup's root view fills the screen, and a tap on it anywhere outside a handled
        // child closes the popup.
        View contentView = LayoutInflater.from(context).inflate(R.layout.fragment_home_study_center_sort_popupwindow_sort, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortPopupWindow.dismiss();
            }
        });
        // A full-screen sort popup whose show and dismiss overrides also recolour the sort label
        // and flip its arrow. This keeps the tab in step however the popup is opened or closed.
        sortPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void dismiss() {
                super.dismiss();
                tvCourseSort.setTextColor(ContextCompat.getColor(context, R.color.color_15));
                courseSortArrow.setImageResource(R.mipmap.fragment_home_study_center_downarrow);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                // From API 24 the popup is placed with showAtLocation, directly below the anchor,
                // using the anchor's window position. Older versions fall back to the default
                // drop-down.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int[] a = new int[2];
                    anchor.getLocationInWindow(a);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        WindowManager windowManager = (WindowManager) getContentView().getContext()
                                .getSystemService(Context.WINDOW_SERVICE);
                        // The height is the space left below the anchor. Example: display 1920,
                        // anchor top 300, anchor height 100, yoff -2 gives 1920 - 300 - 100 + 2 =
                        // 1522, and the popup is placed at y = -2 + 300 + 100 = 398.
                        int height = windowManager.getDefaultDisplay().getHeight() - a[1] - anchor.getHeight() - yoff;
                        setHeight(height);
                    }
                    showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, yoff + a[1] + anchor.getHeight());
                } else {
                    super.showAsDropDown(anchor, xoff, yoff);
                }
                tvCourseSort.setTextColor(ContextCompat.getColor(context, R.color.theme));
                courseSortArrow.setImageResource(R.mipmap.fragment_home_study_center_downarrow_up);
                MobclickAgent.onEvent(getActivity(), "mystudy_open_sort");
                TrackHelper.track().event("frequency", "click").name("学习-点击展开排序").with(MyApplication.getInstance().getTracker());
            }
        };
        sortPopupWindow.setContentView(contentView);
        // Not focusable, and outside touches do not close it. It closes through the background
        // tap, a second tap on its tab, a tap on the other tab, or a choice.
        sortPopupWindow.setFocusable(false);
        sortPopupWindow.setTouchable(true);
        sortPopupWindow.setOutsideTouchable(false);
        // Sort options in display order, which the switch below relies on. The third option, by
        // study stage, starts selected.
        sortlist = new ArrayList<>();
        sortlist.add(new SortBean(false, "按最近学习"));
        sortlist.add(new SortBean(false, "按最近购买"));
        sortlist.add(new SortBean(true, "按学习阶段"));

        RecyclerView recycleview_sort = contentView.findViewById(R.id.recycleview_sort);
        LinearLayoutManager llTagManger = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleview_sort.setLayoutManager(llTagManger);
        sortSelectAdapter = new SortSelectAdapter(R.layout.item_sort_select, sortlist, getActivity());
        recycleview_sort.setAdapter(sortSelectAdapter);

        sortSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //0：按最近学习 1：按最近购买 2：按学习阶段
                if (!sortlist.get(position).isSelect()) {
                    sortPopupWindow.dismiss();
                    for (int i = 0; i < sortlist.size(); i++) {
                        sortlist.get(i).setSelect(false);
                    }
                    sortlist.get(position).setSelect(true);
                    sortSelectAdapter.notifyDataSetChanged();
                } else {
                    sortPopupWindow.dismiss();
                    return;
                }
                // Positions 0 and 1 restart the flat list at page 1 with the matching orderby and
                // show the spinner. Position 2 switches to the sectioned view without touching
                // orderby or page.
                switch (position) {
                    case 0:
                        page = 1;
                        orderby = "study";
                        swipeRefreshLayout.setRefreshing(true);
                        // Safety timeout that turns the spinner off after 3000 ms if no response
                        // has already done so.
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }, 3000);
                        // filterList still holds the applied filters, so a sort change keeps the
                        // current filter choices.
                        initData(filterList);
                        tvCourseSort.setText("最近学习");
                        sortPopupWindow.dismiss();
                        Map<String, String> map = new HashMap<>();
                        map.put("排序条件", "按最近学习");
                        MobclickAgent.onEvent(context, "mystudy_select_sort", map);
                        TrackHelper.track().impression("学习-选择排序").piece("按最近学习").with(MyApplication.getInstance().getTracker());
                        break;
                    case 1:
                        page = 1;
                        orderby = "purchase";
                        swipeRefreshLayout.setRefreshing(true);
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }, 3000);
                        initData(filterList);
                        tvCourseSort.setText("最近购买");
                        sortPopupWindow.dismiss();
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("排序条件", "按最近购买");
                        MobclickAgent.onEvent(context, "mystudy_select_sort", map1);
                        TrackHelper.track().impression("学习-选择排序").piece("按最近购买").with(MyApplication.getInstance().getTracker());
                        break;
                    case 2:
                        // Study-stage mode needs no orderby or page; getMyCourseDefault shows the
                        // sectioned list and fetches its data.
                        tvCourseSort.setText("学习阶段");
                        sortPopupWindow.dismiss();
                        getMyCourseDefault();
                        TrackHelper.track().impression("学习-选择排序").piece("按学习阶段").with(MyApplication.getInstance().getTracker());
                        break;
                    default:
                        break;
                }
                isSure = false;
            }
        });

        // Filter popup content. Its background and its cancel button close it; its confirm button
        // applies the working copy and then closes it.
        View contentViewFeliter = LayoutInflater.from(context).inflate(R.layout.fragment_home_study_center_popupwindow_filter, null);
        contentViewFeliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenPopupWindow.dismiss();
            }
        });
        // Cancel only closes the popup. Because list is rebuilt from filterList on the next open,
        // the edits made before cancelling are discarded.
        contentViewFeliter.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenPopupWindow.dismiss();
                MobclickAgent.onEvent(getActivity(), "mystudy_filter_cancel");
                TrackHelper.track().event("frequency", "click").name("学习-筛选-取消").with(MyApplication.getInstance().getTracker());
            }
        });
        // Confirm applies the popup's working copy, restarts paging at page 1 and reloads the flat
        // list.
        contentViewFeliter.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSure = true;
                page = 1;
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 3000);
                // filterList is refilled with a fresh copy of list instead of sharing its objects,
                // so further edits in the popup cannot change the applied filters before the next
                // confirm. If the copy fails, filterList is left empty.
                filterList.clear();
                try {
                    filterList.addAll(deepCopy(list));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // initData rewrites kctype and the other cached values, so the colour and label
                // checks below see the values that were just applied.
                initData(filterList);
                if (kctype != null || cagegory != null || subject != null || studyRate != null || expire != null) {
                    tvCoursefilter.setTextColor(ContextCompat.getColor(context, R.color.theme));
                } else {
                    tvCoursefilter.setTextColor(ContextCompat.getColor(context, R.color.color_33));
                }
                // The sort label and highlighted row follow the type filter: no type or video
                // ("1") selects recent study, and live ("2") selects recent purchase. orderby
                // itself is not changed here.
                if (kctype == null) {
                    tvCourseSort.setText("最近学习");
                    for (int i = 0; i < sortlist.size(); i++) {
                        sortlist.get(i).setSelect(false);
                    }
                    sortlist.get(0).setSelect(true);
                    sortSelectAdapter.notifyDataSetChanged();
                } else if ("1".equals(kctype)) {
                    tvCourseSort.setText("最近学习");
                    for (int i = 0; i < sortlist.size(); i++) {
                        sortlist.get(i).setSelect(false);
                    }
                    sortlist.get(0).setSelect(true);
                    sortSelectAdapter.notifyDataSetChanged();
                } else if ("2".equals(kctype)) {
                    tvCourseSort.setText("最近购买");
                    for (int i = 0; i < sortlist.size(); i++) {
                        sortlist.get(i).setSelect(false);
                    }
                    sortlist.get(1).setSelect(true);
                    sortSelectAdapter.notifyDataSetChanged();
                }
                screenPopupWindow.dismiss();
            }
        });
        // A full-screen filter popup placed the same way as the sort popup. Opening it also resets
        // the working copy and highlights the filter tab.
        screenPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int[] a = new int[2];
                    anchor.getLocationInWindow(a);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        WindowManager windowManager = (WindowManager) getContentView().getContext()
                                .getSystemService(Context.WINDOW_SERVICE);
                        int height = windowManager.getDefaultDisplay().getHeight() - a[1] - anchor.getHeight() - yoff;
                        setHeight(height);
                    }
                    showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, yoff + a[1] + anchor.getHeight());
                } else {
                    super.showAsDropDown(anchor, xoff, yoff);
                }
                tvCoursefilter.setTextColor(ContextCompat.getColor(context, R.color.theme));
                coursefilterArrow.setImageResource(R.mipmap.fragment_home_study_center_filler_f);
                // Rebuilds the working copy from the applied groups on every open, so the popup
                // always starts from what is currently applied.
                list.clear();
                try {
                    list.addAll(deepCopy(filterList));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                filterAdapter.notifyDataSetChanged();
                MobclickAgent.onEvent(getActivity(), "mystudy_open_filter");
                TrackHelper.track().event("frequency", "click").name("学习-点击展开筛选").with(MyApplication.getInstance().getTracker());
            }

            @Override
            public void dismiss() {
                super.dismiss();
                // After closing, the filter tab stays highlighted only while at least one cached
                // filter value is non-null.
                if (kctype == null && cagegory == null && subject == null && studyRate == null && expire == null) {
                    tvCoursefilter.setTextColor(ContextCompat.getColor(context, R.color.color_33));
                    coursefilterArrow.setImageResource(R.mipmap.fragment_home_study_center_filler_n);
                } else {
                    tvCoursefilter.setTextColor(ContextCompat.getColor(context, R.color.theme));
                    coursefilterArrow.setImageResource(R.mipmap.fragment_home_study_center_filler_f);
                }
            }
        };
        screenPopupWindow.setContentView(contentViewFeliter);
        screenPopupWindow.setFocusable(false);
        screenPopupWindow.setTouchable(true);
        screenPopupWindow.setOutsideTouchable(false);
        RecyclerView recycleviewFilter = contentViewFeliter.findViewById(R.id.recycleview_feliter);
        LinearLayoutManager llFilterTagManger = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleviewFilter.setLayoutManager(llFilterTagManger);
        // The filter adapter is bound to list, the working copy, never to filterList.
        filterAdapter = new FilterAdapter(R.layout.item_filter, list, context);
        recycleviewFilter.setAdapter(filterAdapter);
    }

    /**
     * 获取--学习中心--最近学习数据
     */
    private void getLatelyStudy() {
        // Loads the recent-study card for the current user and fills the header views from the
        // response.
        uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getMyStudyLatelyStudy(uid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LatelyStudyBean>() {
                    @Override
                    public void accept(LatelyStudyBean latelyStudyBean) throws Exception {
                        // The response is stored even when it carries no data, so the header click
                        // reads whatever arrived last.
                        latelyStudyBean1 = latelyStudyBean;
                        // The card is shown only when flag is 1 and data is present; otherwise it
                        // is hidden.
                        if (latelyStudyBean.getFlag() == 1 && latelyStudyBean.getData() != null) {
                            llLatelyStudy.setVisibility(View.VISIBLE);
                            RequestOptions options = new RequestOptions();
                            // Rounded-corner cover image, with the same default image used as
                            // placeholder and on error.
                            options.optionalTransform(new GlideRoundTransform(6, 0));
                            options.error(R.mipmap.image_default).placeholder(R.mipmap.image_default);
                            Glide.with(context).load(latelyStudyBean.getData().getImgurl()).apply(options).into(ivCover);

                            tvLatelyStudyTitle.setText(latelyStudyBean.getData().getVideo_title());
                            // A section count of 0 is checked first to avoid division by zero.
                            if (latelyStudyBean.getData().getJieNum() == 0) {
                                percentlemonProgress.setPercent(0);
                            } else {
                                // Percent is learned * 100 / sections, using integer division.
                                // Example: 3 of 12 gives 300 / 12 = 25; 15 of 12 gives 125 and is
                                // capped at 100; a negative result shows 0.
                                int learnedCount = latelyStudyBean.getData().getLearned_count() * 100;// 已学课时数
                                int count = learnedCount / latelyStudyBean.getData().getJieNum();// 学习进度百分比
                                if (count > 100) {
                                    percentlemonProgress.animatToPercent(100);
                                } else if (count >= 0) {
                                    percentlemonProgress.animatToPercent(count);
                                } else {
                                    percentlemonProgress.setPercent(0);
                                }
                            }
                            // The description shows "not started" when nothing is learned, and
                            // "finished" when total_count equals the section count. Otherwise it
                            // shows the last opened section as chapter, dot, order and title, for
                            // example chapter 2, order 3 gives "2.3" followed by the title.
                            if (latelyStudyBean.getData().getLearned_count() == 0) {
                                ivCourseSection.setVisibility(View.GONE);
                                tvLatelyStudyDesc.setText("未开始");
                                tvLatelyStudyDesc.setTextColor(ContextCompat.getColor(context, R.color.theme));
                            }else if(latelyStudyBean.getData().getTotal_count()==latelyStudyBean.getData().getJieNum()){
                                //已经学完
                                ivCourseSection.setVisibility(View.GONE);
                                tvLatelyStudyDesc.setText("已学完");
                                tvLatelyStudyDesc.setTextColor(ContextCompat.getColor(context, R.color.being_live_color));
                            } else {
                                ivCourseSection.setVisibility(View.VISIBLE);
                                tvLatelyStudyDesc.setText((latelyStudyBean.getData().getLast_opened_section().getChapter_order() + "." + latelyStudyBean.getData().getLast_opened_section().getOrder() + latelyStudyBean.getData().getLast_opened_section().getVideo_title()));
                                tvLatelyStudyDesc.setTextColor(ContextCompat.getColor(context, R.color.color_66));
                            }
                        } else {
                            llLatelyStudy.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error only the spinner stops, and the card keeps its previous
                        // content.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * 获取默认排序条件下数据
     */
    private void getMyCourseDefault() {
        // Recent study is refreshed on every call, including calls that only switch the view.
        getLatelyStudy();
        // If the sectioned list is hidden, this call only makes it visible and fetches nothing
        // else, so the banner and sections keep their previous content. The live and section
        // requests run only when it is already visible.
        if (recycleviewDefault.getVisibility() == View.GONE) {
            recycleview.setVisibility(View.GONE);
            recycleviewDefault.setVisibility(View.VISIBLE);
        } else {
            uid = SharedPreferenceUtil.getInstance().getUser().getUid();
            RetrofitSingleton.getInstance()
                    .getsApiService()
                    .getMyStudyTodayLive(uid + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<TodayLiveBean>() {
                        @Override
                        public void accept(TodayLiveBean bean) throws Exception {
                            // With flag 1 the banner is refilled from the response, and the
                            // indicator dots are hidden when the count is exactly 1.
                            if (bean.getFlag() == 1) {
                                if (bean.getData().getNum() == 1) {
                                    convenientBanner.setPointViewVisible(false);
                                } else {
                                    convenientBanner.setPointViewVisible(true);
                                }
                                bannerList.clear();
                                bannerList.addAll(bean.getData().getCourse());
                                convenientBanner.notifyDataSetChanged();
                                llTodayLive.setVisibility(View.VISIBLE);
                            } else {
                                // Any other flag hides the live block and empties the banner.
                                llTodayLive.setVisibility(View.GONE);
                                bannerList.clear();
                                convenientBanner.notifyDataSetChanged();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
            //按学习阶段排序
            RetrofitSingleton.getInstance()
                    .getsApiService()
                    .getMyStudyCourseClass(uid + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<CourseClassifyBean>() {
                        @Override
                        public void accept(CourseClassifyBean bean) throws Exception {
                            // This response is the one that ends the spinner in study-stage mode.
                            swipeRefreshLayout.setRefreshing(false);
                            if (bean.getFlag() == 1) {
                                // An empty class list falls back to the flat list and hides the
                                // sort/filter bar. Otherwise the sectioned list and the bar are
                                // shown.
                                if (bean.getData().size() == 0 || bean.getData() == null) {
                                    recycleviewDefault.setVisibility(View.GONE);
                                    recycleview.setVisibility(View.VISIBLE);
                                    llCourseSortFilter.setVisibility(View.GONE);
                                } else {
                                    recycleviewDefault.setVisibility(View.VISIBLE);
                                    recycleview.setVisibility(View.GONE);
                                    llCourseSortFilter.setVisibility(View.VISIBLE);
                                }
                                // Rows are flattened in server order. Example: classes A with two
                                // courses and B with one course give five rows: header A, course,
                                // course, header B, course.
                                mData.clear();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    SectionStudyCenterBean sectionStudyCenterBean = new SectionStudyCenterBean(true, bean.getData().get(i).getName());
                                    mData.add(sectionStudyCenterBean);
                                    for (int m = 0; m < bean.getData().get(i).getList().size(); m++) {
                                        SectionStudyCenterBean sectionStudyCenterBean1 = new SectionStudyCenterBean(bean.getData().get(i).getList().get(m));
                                        mData.add(sectionStudyCenterBean1);
                                    }
                                }
                                // The adapter is handed the same mData instance, which its click
                                // handler also reads by position.
                                sectionStudyCenterAdapter.setNewData(mData);
                            } else {
                                // A non-1 flag empties the sections and shows the flat list
                                // instead.
                                mData.clear();
                                sectionStudyCenterAdapter.notifyDataSetChanged();
                                recycleviewDefault.setVisibility(View.GONE);
                                recycleview.setVisibility(View.VISIBLE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
        }
    }

    /**
     * 获取筛选数据(按最近学习,最近购买)数据
     */
    private void initData(ArrayList<FilterBean> filterList) {
        // Every call makes the flat list the visible one, even when triggered from study-stage
        // mode.
        if (recycleview.getVisibility() == View.GONE) {
            recycleview.setVisibility(View.VISIBLE);
            recycleviewDefault.setVisibility(View.GONE);
        }
        // The type is taken from the group-0 item at select_which, whatever the group's select
        // flag. The "all" item at index 0 therefore yields null.
        String type = filterList.get(0).getItems().get(filterList.get(0).getSelect_which()).getValue();
        String cateory = null;
        String subject = null;
        String studyRate = null;
        String expire = null;
        // Group 1 contributes nothing when its select flag is 0. Otherwise the item at index 1 is
        // sent as cateory and any other item as subject; for example, picking index 3 sends
        // subject "2" with cateory null.
        if (filterList.get(1).getSelect() == 0) {

        } else {
            if (filterList.get(1).getSelect_which() == 1) {
                cateory = filterList.get(1).getItems().get(filterList.get(1).getSelect_which()).getValue();
            } else {
                subject = filterList.get(1).getItems().get(filterList.get(1).getSelect_which()).getValue();
            }
        }
        // Groups 2 and 3 follow the same rule, each contributing its selected item's value only
        // when the select flag is non-zero.
        if (filterList.get(2).getSelect() == 0) {

        } else {
            studyRate = filterList.get(2).getItems().get(filterList.get(2).getSelect_which()).getValue();
        }
        if (filterList.get(3).getSelect() == 0) {

        } else {
            expire = filterList.get(3).getItems().get(filterList.get(3).getSelect_which()).getValue();
        }
        // The derived values are cached in fields for the popup dismiss and confirm handlers. The
        // local variables shadow the fields of the same names.
        kctype = type;
        this.cagegory = cateory;
        this.subject = subject;
        this.studyRate = studyRate;
        this.expire = expire;
        // Analytics only. When no type is selected, a comma-joined summary of labels is built from
        // the derived values; otherwise a fixed summary string is sent.
        if ((TextUtils.isEmpty(type) && !"2".equals(type))) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(TextUtils.isEmpty(type) && !"1".equals(type) ? "全部," : "视频课程,");
            buffer.append(TextUtils.isEmpty(cateory) && !"7".equals(cateory) ? TextUtils.isEmpty(subject) && !"1".equals(subject) ? TextUtils.isEmpty(subject) && !"2".equals(subject) ? TextUtils.isEmpty(subject) && !"3".equals(subject) ? TextUtils.isEmpty(subject) && !"4".equals(subject) ? "全部," : "逻辑," : "写作," : "数学," : "英语二," : "提前面试,");
            buffer.append(TextUtils.isEmpty(expire) && !"1".equals(expire) ? TextUtils.isEmpty(expire) && !"2".equals(expire) ? "全部," : "未过期," : "已过期,");
            TrackHelper.track().impression("学习-筛选-确定").piece(buffer.toString()).with(MyApplication.getInstance().getTracker());
        } else {
            TrackHelper.track().impression("学习-筛选-确定").piece("直播课程，全部，全部").with(MyApplication.getInstance().getTracker());
        }
        uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        // Requests page `page` with a page size of 10, the current orderby, and the five filter
        // values, any of which may be null.
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getStudyCenter(uid, page, 10, orderby, type, cateory, subject, studyRate, expire)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<MyCourseBean>() {
                    @Override
                    public void accept(MyCourseBean bean) throws Exception {
                        swipeRefreshLayout.setRefreshing(false);
                        if (bean.getFlag() == 1) {
                            // Page 1 replaces the adapter data and clears the mirror. Later pages
                            // append and end the adapter's load-more state.
                            if (page == 1) {
                                myCourseList.clear();
                                recycleviewAdapter.setNewData(bean.getData());
                            } else {
                                recycleviewAdapter.addData(bean.getData());
                                recycleviewAdapter.loadMoreComplete();
                            }
                            // The mirror is appended after the adapter update, so currentCount
                            // counts every item loaded so far.
                            if (bean.getData() != null && bean.getData().size() != 0) {
                                myCourseList.addAll(bean.getData());
                            }
                            // The page number advances on every flag-1 response, so each refresh
                            // path must reset it to 1 before calling initData.
                            page++;
                            totalCount = bean.getTotal_count();
                            currentCount = myCourseList.size();
                        } else {
                            // A non-1 flag hides the sort/filter bar but leaves the current list
                            // untouched.
                            llCourseSortFilter.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        // The stored user may be null, which is treated the same as a guest.
        User user = SharedPreferenceUtil.getInstance().getUser();
        if (user != null && user.getUid() > 0) {
            loginState = 1;
            // The text is 11 characters, so the span range 7 to 11 covers the line break and the
            // final three-character purchase link. That part is coloured green and scaled to 80
            // percent.
            SpannableString spannableString = new SpannableString("还没有购买课程\n去购买");
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#1cb877"));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            spannableString.setSpan(foregroundSpan, 7, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan, 7, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvEmpty.setText(spannableString);
            tvEmpty.setEnabled(true);
        } else {
            loginState = 0;
            // Guests get a sign-in hint, and the empty view is disabled so it does not open the
            // course center.
            tvEmpty.setText("登录后多设备可同步学习进度");
            tvEmpty.setEnabled(false);
        }
    }

    /**
     * Each tab toggles its own popup and closes the other one, so at most one popup is showing at
     * a time.
     */
    @OnClick({R.id.tv_start_study, R.id.rl_course_sort, R.id.rl_course_filter})
    public void onclickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_start_study:
                startActivity(new Intent(context, StudyPlanActivity.class));
                break;
            case R.id.rl_course_sort:
                if (sortPopupWindow.isShowing()) {
                    sortPopupWindow.dismiss();
                } else {
                    // With the overridden showAsDropDown these offsets move the popup 1 px left
                    // and 2 px up from the anchor's lower edge.
                    sortPopupWindow.showAsDropDown(rlCoursePopuwindow, -1, -2);
                }
                if (screenPopupWindow.isShowing()) {
                    screenPopupWindow.dismiss();
                }
                break;
            case R.id.rl_course_filter:
                if (screenPopupWindow.isShowing()) {
                    screenPopupWindow.dismiss();
                } else {
                    screenPopupWindow.showAsDropDown(rlCoursePopuwindow, -1, -2);
                }
                if (sortPopupWindow.isShowing()) {
                    sortPopupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is deferred here; loading happens in onCreateView and in the event handlers.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Reports page start and end to JAnalytics as the fragment is shown and hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            JAnalyticsInterface.onPageStart(getContext(), "我的课程");
        } else {
            JAnalyticsInterface.onPageEnd(getContext(), "我的课程");
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        JAnalyticsInterface.onPageStart(getContext(), "我的课程");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pull-to-refresh is disabled while the delayed load-more runs and is re-enabled after it,
     * whichever path was taken.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeRefreshLayout.setEnabled(false);
        recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the mirror holds as many items as the server total, load-more is marked
                // finished and no request is sent.
                if (currentCount >= totalCount) {
                    recycleviewAdapter.loadMoreEnd(false);
                } else {
                    if (recycleviewDefault.getVisibility()==View.VISIBLE){
                        getMyCourseDefault();
                    }else{
                        initData(filterList);
                    }
                }
                swipeRefreshLayout.setEnabled(true);
            }
        }, UPDATE_STUDY_RANK_TIME);
    }

    /**
     * 深度clone
     */
    public static <T> ArrayList<T> deepCopy(ArrayList<T> src) throws IOException, ClassNotFoundException {
        // Copies the list by writing it to bytes with Java serialization and reading it back, so
        // the result shares no objects with src. Every element must be Serializable, or an
        // IOException is thrown; the unchecked cast relies on src having been an ArrayList.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        ArrayList<T> dest = (ArrayList<T>) in.readObject();
        return dest;
    }

    /**
     * After 1000 ms the page is reset to 1 and the visible mode is reloaded. After 3000 ms the
     * spinner is forced off if it is still running.
     */
    @Override
    public void onRefresh() {
        recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                if (recycleviewDefault.getVisibility()==View.VISIBLE){
                    getMyCourseDefault();
                }else{
                    initData(filterList);
                }
            }
        }, UPDATE_STUDY_RANK_TIME);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 3000);
    }
}
