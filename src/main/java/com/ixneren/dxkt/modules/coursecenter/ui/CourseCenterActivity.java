/*
 * Shows a paged, filterable course list whose filter bar is built from a tab definition fetched
 * from the server. onCreate reads optional category codes from the launching intent, subscribes to
 * login events and sets up the list, then getTab loads the tab definition (using a cached copy if
 * the request fails) and setData and setTabData turn it into three tab rows. Each list request
 * goes through getData, which reads the shared categoryIndex, categoryChildrenIndex and majorIndex
 * fields and the page counter; onLoadMoreRequested pages forward using page, currentCount and
 * totalCount. A scroll listener fades in a compact title bar and slides the filter bar out as the
 * list scrolls, and tapping the title bar brings the filter bar back.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.component.view.FilterTabFlayout;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseCenterAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCenterBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCenterSelectTabBean;
import com.ixneren.dxkt.modules.coursecenter.listener.RecycleviewScrollListener;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.piwik.sdk.extra.TrackHelper;

public class CourseCenterActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Mirror of the rows shown by the adapter. Item clicks index into it, so it has to stay in
     * step with the adapter's data after each refresh and page load.
     */
    private ArrayList<CourseCenterBean.DataBean.ItemsBean> list = new ArrayList<>();

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CourseCenterAdapter courseCenterAdapter;
    /**
     * Next page number to request. A page-1 request resets it to 1 and each successful response
     * advances it, so after the first page it already points at page 2.
     */
    private int page = 1;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private View view;
    private TextView tvEmpty;
    private ImageView imgEmpty;
    /**
     * currentCount is the number of rows in list after the last success, and totalCount is the
     * server's count. Load-more stops once currentCount reaches totalCount.
     */
    private int currentCount;
    private int totalCount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private int REQUEST_CODE = 1;
    private int RESULT_OK = 161;
    /**
     * True while the filter bar sits at its normal position. A page-1 refresh checks it to decide
     * whether the bar has to be animated back.
     */
    private boolean isShowTop = true;
    private String kctype;
    private String major;
    private String live;
    private String subject;
    private int uid;
    private String categoryid;
    private String categoryChildrenid;
    /**
     * While true, the tab listeners skip fetching, so preselecting tabs from intent codes ends in
     * a single request. The success and error callbacks in getData clear it.
     */
    private boolean isJumpTab = false;
    private Disposable loginDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_course_center);
        ButterKnife.bind(this);
        initToolbar("课程");
        TrackHelper.track().screen(this).title("课程中心").with(MyApplication.getInstance().getTracker());
        Intent intent = getIntent();

        //当有categoryid或者categoryChildrenid时才跳转到对应的tab
        categoryid = intent.getStringExtra("categoryid");
        categoryChildrenid = intent.getStringExtra("categoryChildrenid");
        if (TextUtils.isEmpty(categoryid)&&TextUtils.isEmpty(categoryChildrenid)){
            isJumpTab = false;
        }else {
            isJumpTab = true;
        }
        // A non-positive user id is stored as 0.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        this.uid = uid <= 0 ? 0 : uid;

        initRxBus();
        initView();
        getTab();

    }

    private void initRxBus() {
        // Any login state change reloads the list from page 1 with the current filters. The
        // subscription is disposed in onDestroy.
        loginDisposable = RxBus.getDefault().toObservable(LoginStateEvent.class).doOnNext(new Consumer<LoginStateEvent>() {
            @Override
            public void accept(LoginStateEvent stateEvent) throws Exception {
                page = 1;
                getData(page);
            }
        }).subscribe();
    }

    /**
     * 获取tab数据
     */
    private void getTab() {
        // On success the raw JSON is cached under course_center_tag before it is applied. On
        // failure the cached copy, if there is one, is parsed and applied instead, so the filters
        // still appear after a failed request once one request has succeeded. The trailing empty
        // error consumer handles the error so it is not rethrown as unhandled.
        RetrofitSingleton.getInstance().getsApiService().getCourseSelectTab()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String course_center_tag = SharedPreferenceUtil.getInstance().getString("course_center_tag", "");
                        if (!TextUtils.isEmpty(course_center_tag)){
                            setData(new Gson().fromJson(course_center_tag,JsonObject.class));
                        }

                    }
                })

                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {

                        String toJson = new Gson().toJson(object);
                        SharedPreferenceUtil.getInstance().putString("course_center_tag",toJson);
                        setData(object);


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Stays null until tab data arrives; getData and setSelectTabLayout both check it before using
     * the filters.
     */
    private CourseCenterSelectTabBean mCourseCenterSelectTabBean;
    private String[] majorsString;
    @BindView(R.id.category_tab)
    FilterTabFlayout categoryTab;
    @BindView(R.id.category_children_tab)
    FilterTabFlayout categoryChildrenTab;
    @BindView(R.id.majors_tab)
    FilterTabFlayout majorsTab;
    private ArrayList<String> categoryList = new ArrayList<>();
    private ArrayList<ArrayList<String>> categoryChildrenList = new ArrayList<>();
    private boolean isSelectTab = false;
    private int majorIndex;
    private int categoryIndex = 0;
    private int categoryChildrenIndex = 0;


    /**
     * Flattens the tab definition into parallel lists. categoryList holds the category names.
     * categoryChildrenList holds, at the same index, one list of child names per category, which
     * is empty when a category has no children. majorsString holds the major names. For example,
     * categories A (children x, y) and B (no children) give categoryList [A, B] and
     * categoryChildrenList [[x, y], []]. The parsed bean is kept in mCourseCenterSelectTabBean,
     * which getData and upTvTitle read by index.
     */
    private void setData(JsonObject object) {
        CourseCenterSelectTabBean courseCenterSelectTabBean = new Gson().fromJson(object, CourseCenterSelectTabBean.class);
        mCourseCenterSelectTabBean = courseCenterSelectTabBean;
        categoryList.clear();
        for (int i = 0; i < courseCenterSelectTabBean.getCategory().size(); i++) {
            categoryList.add(courseCenterSelectTabBean.getCategory().get(i).getName());
            ArrayList<String> temList = new ArrayList<>();
            if (courseCenterSelectTabBean.getCategory().get(i).getChildren() == null) {
                categoryChildrenList.add(temList);
            } else {
                for (int i1 = 0; i1 < courseCenterSelectTabBean.getCategory().get(i).getChildren().size(); i1++) {
                    temList.add(courseCenterSelectTabBean.getCategory().get(i).getChildren().get(i1).getName());
                }
                categoryChildrenList.add(temList);
            }
        }
        majorsString = new String[courseCenterSelectTabBean.getMajors().size()];
        for (int i = 0; i < courseCenterSelectTabBean.getMajors().size(); i++) {
            majorsString[i] = courseCenterSelectTabBean.getMajors().get(i).getName();
        }

        setTabData();
    }


    /**
     * Height in pixels of the visible filter rows. It is used as the list's top padding and as the
     * scroll distance over which the title bar fades in.
     */
    private int topViewHeight;

    /**
     * Index 0 is read from the categories, and later from the majors, so at least one of each has
     * to exist.
     */
    private void setTabData() {
        categoryTab.setTitles(categoryList);
        majorsTab.setTitles(majorsString);
        categoryChildrenTab.setTitles(categoryChildrenList.get(0));
        categoryChildrenTab.setCurrentTab(0);

        // The bar is 53dp when the children row is hidden and 96dp when all three rows show. The
        // list's top padding and the scroll listener's height follow it, so the first row starts
        // below the bar.
        if (mCourseCenterSelectTabBean.getCategory().get(0).getChildren() == null || mCourseCenterSelectTabBean.getCategory().get(0).getChildren().size() == 0) {
            categoryChildrenTab.setVisibility(View.GONE);
            topViewHeight = DensityUtil.dip2px(context, 53);
            recycleview.setPadding(0, topViewHeight, 0, 0);
            recycleviewScrollListener.setToolbarHeight(topViewHeight);

        } else {
            categoryChildrenTab.setVisibility(View.VISIBLE);
            categoryChildrenTab.setTitles(categoryChildrenList.get(0));
            categoryChildrenTab.setCurrentTab(0);
            topViewHeight = DensityUtil.dip2px(context, 96);
            recycleview.setPadding(0, topViewHeight, 0, 0);
            recycleviewScrollListener.setToolbarHeight(topViewHeight);
        }
        categoryTab.setOnTabSelectListener(new FilterTabFlayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a category resets the child selection to its first entry. The indexes
                // set here are the ones getData and upTvTitle read.
                kctype = categoryList.get(position);
                categoryIndex = position;
                categoryChildrenIndex = 0;
                // The category named 第二学士 swaps the majors row for the children row, so the bar
                // keeps two rows and stays 53dp high. Its header title also leaves out the major.
                if (mCourseCenterSelectTabBean.getCategory().get(position).getName().equals("第二学士")) {
                    majorsTab.setVisibility(View.GONE);
                    categoryChildrenTab.setVisibility(View.VISIBLE);
                    categoryChildrenTab.setTitles(categoryChildrenList.get(position));
                    // While a jump to a child code is pending, the child tab is left for
                    // setSelectTabLayout to choose instead of being reset to the first entry.
                    if (isJumpTab == false || categoryChildrenid == null) {
                        categoryChildrenTab.setCurrentTab(0);
                    }
                    topViewHeight = DensityUtil.dip2px(context, 53);
                    recycleview.setPadding(0, topViewHeight, 0, 0);
                    recycleviewScrollListener.setToolbarHeight(topViewHeight);
                } else {
                    majorsTab.setVisibility(View.VISIBLE);
                    if (mCourseCenterSelectTabBean.getCategory().get(position).getChildren() == null || mCourseCenterSelectTabBean.getCategory().get(position).getChildren().size() == 0) {
                        categoryChildrenTab.setVisibility(View.GONE);
                        topViewHeight = DensityUtil.dip2px(context, 53);
                        recycleview.setPadding(0, topViewHeight, 0, 0);
                        recycleviewScrollListener.setToolbarHeight(topViewHeight);
                    } else {
                        categoryChildrenTab.setVisibility(View.VISIBLE);
                        categoryChildrenTab.setTitles(categoryChildrenList.get(position));
                        if (isJumpTab == false || categoryChildrenid == null) {
                            categoryChildrenTab.setCurrentTab(0);
                        }
                        topViewHeight = DensityUtil.dip2px(context, 96);
                        recycleview.setPadding(0, topViewHeight, 0, 0);
                        recycleviewScrollListener.setToolbarHeight(topViewHeight);
                    }
                }
                // During a preselection jump no request is sent here; setSelectTabLayout sends one
                // after all the tabs are set.
                if (isJumpTab == false) {
                    getData(1);
                    upTvTitle();
                }
            }
        });
        categoryChildrenTab.setOnTabSelectListener(new FilterTabFlayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                categoryChildrenIndex = position;
                if (isJumpTab == false) {
                    getData(1);
                    upTvTitle();
                }
            }
        });
        majorsTab.setOnTabSelectListener(new FilterTabFlayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                majorIndex = position;
                if (isJumpTab == false) {
                    getData(1);
                    upTvTitle();
                }
            }
        });

        // When the intent carries codes, the matching tabs are selected before the first request.
        // Otherwise the first tabs are loaded straight away.
        if (isJumpTab == true) {
            setSelectTabLayout(categoryid, categoryChildrenid);
        } else {
            getData(1);
            upTvTitle();
        }

    }


    /**
     * 按分类编号选中对应的tab并刷新课程列表
     */
    public void setSelectTabLayout(final String categoryid, final String categoryChildrenid) {
        // Compares categoryid with each category code as text, so code 12 matches the string "12".
        // Within the matching category it compares categoryChildrenid with the child codes the
        // same way. A code with no match leaves the tabs unchanged. This work runs 100 ms later
        // through a Handler on the calling thread's looper, and ends with one page-1 request and a
        // title update.
        if (mCourseCenterSelectTabBean != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mCourseCenterSelectTabBean.getCategory().size(); i++) {
                        if ((mCourseCenterSelectTabBean.getCategory().get(i).getCode() + "").equals(categoryid)) {
                            categoryTab.setCurrentTab(i);
                            if (mCourseCenterSelectTabBean.getCategory().get(i).getChildren() != null) {
                                for (int i1 = 0; i1 < mCourseCenterSelectTabBean.getCategory().get(i).getChildren().size(); i1++) {
                                    if ((mCourseCenterSelectTabBean.getCategory().get(i).getChildren().get(i1).getCode() + "").equals(categoryChildrenid)) {
                                        categoryChildrenTab.setCurrentTab(i1);
                                    }
                                }
                            }
                        }
                    }

                    getData(1);
                    upTvTitle();

                }
            }, 100);
        } else {
            // Without tab data this sets isSelectTab, which makes getData return at once for as
            // long as it stays set.
            isSelectTab = true;
        }
    }

    /**
     * Builds the header text from the current indexes. When the category has children the text is
     * category • child • major, with the major left out for 第二学士; otherwise it is category •
     * major. For example, category A with child x and major M gives "A • x • M".
     */
    private void upTvTitle() {
        StringBuffer stringBuffer = new StringBuffer();

        if (mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren() == null || mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren().size() == 0) {
            stringBuffer.append(mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getName() + " • ");
            stringBuffer.append(mCourseCenterSelectTabBean.getMajors().get(majorIndex).getName());

        } else {
            stringBuffer.append(mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getName() + " • ");
            stringBuffer.append(mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren().get(categoryChildrenIndex).getName());
            if (!mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getName().equals("第二学士")) {
                stringBuffer.append(" • " + mCourseCenterSelectTabBean.getMajors().get(majorIndex).getName());

            }
        }
        tvTitle.setText(stringBuffer);
    }


    private void initView() {
        swiperefreshlayout.setColorSchemeResources(R.color.theme, R.color.black);
        // Pull-to-refresh waits one second, then reloads page 1 with the current filters.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(1);
                    }

                }, 1000);
            }
        });
        // The adapter shows this view when there are no rows. getData switches its image and text
        // between the no-content and network-error states, and tapping it retries page 1.
        View view = LayoutInflater.from(context).inflate(R.layout.empey_view_course_center, null);
        imgEmpty = view.findViewById(R.id.img_emptyview);
        tvEmpty = view.findViewById(R.id.tv_emptyview);
        //再次重新获取数据
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData(1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        courseCenterAdapter = new CourseCenterAdapter(R.layout.item_course_center, list, context);
        recycleview.setAdapter(courseCenterAdapter);

        //加载更多
        courseCenterAdapter.setEnableLoadMore(true);
        courseCenterAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        // The adapter calls onLoadMoreRequested when the list reaches its end.
        courseCenterAdapter.setOnLoadMoreListener(this, recycleview);
        courseCenterAdapter.setEmptyView(view);
        courseCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's kctype string picks the numeric type extra passed to the detail
                // screen: "0"→4, "1"→1, "2"→5, "3"→3 and "5"→2. Any other value opens nothing.
                Intent intent = new Intent(MyApplication.getContext(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", list.get(position).getId());
                switch (list.get(position).getKctype()) {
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
            }
        });

        //滚动时控制顶部筛选栏的显示和隐藏
        recycleviewScrollListener = new RecycleviewScrollListener(context) {
            @Override
            public void onMoved(int distanceY1) {
                distanceY = distanceY1;

                // A page-1 refresh sets isScrollTo just before scrolling to the top, so the next
                // move only hides the title bar instead of applying the offset; the flag is
                // cleared after that one callback. For example, with topViewHeight at 106 px and a
                // distance of 53 px, the title alpha is 0.5 and the bar moves up 53 px.
                if (!isScrollTo) {
                    llTitle.setAlpha(((float) distanceY) / topViewHeight);
                    llTop.setTranslationY(-distanceY);

                } else {
                    llTitle.setAlpha(0);
                }
                isScrollTo = false;
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onSortViewHide() {
                isShowTop = false;
                llTitle.setAlpha(1);
                llTitle.setClickable(true);
                llTop.animate()
                        .translationY(-DensityUtil.dip2px(context, topViewHeight))
                        .setInterpolator(new AccelerateInterpolator(2))
                        .start();
            }

            @Override
            public void onSortViewShow() {
                isShowTop = true;
                llTitle.setAlpha(0);
                llTitle.setClickable(false);
                llTop.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2))
                        .start();
            }
        };

        // Starting height used before the tab definition arrives; setTabData replaces it once the
        // rows are known.
        topViewHeight = DensityUtil.dip2px(context, 53);
        recycleviewScrollListener.setToolbarHeight(topViewHeight);

        recycleview.addOnScrollListener(recycleviewScrollListener);
    }

    /**
     * 获取数据
     *
     * @param pagenum
     */

    private void getData(final int pagenum) {
        // Returns at once while isSelectTab is set.
        if (isSelectTab == true) {
            return;
        }

        // A page-1 request shows the refresh spinner and restarts paging; requests for later pages
        // leave page unchanged.
        if (pagenum == 1) {
            swiperefreshlayout.setRefreshing(true);
            page = 1;
        }
        // Without tab data there are no filters to send, so the spinner is stopped and nothing is
        // requested.
        if (mCourseCenterSelectTabBean == null) {
            swiperefreshlayout.setRefreshing(false);
            return;
        }

        // A category with children is filtered by the selected child's code, and a category
        // without children by its own code. The major filter always comes from majorIndex. An
        // empty token is sent as null.
        int categoryid = mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren() != null && mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren().size() != 0 ?
                mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren().get(categoryChildrenIndex).getCode() : mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getCode();
        int majors = mCourseCenterSelectTabBean.getMajors().get(majorIndex).getCode();
        String token = TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getUser().getToken()) ?
                null : SharedPreferenceUtil.getInstance().getUser().getToken();
        RetrofitSingleton.getInstance().getsApiService().getCourseCenterData(
                token, 2, categoryid, majors, pagenum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    // On failure the list is emptied and the empty view switches to the
                    // network-error image and text. The trailing empty error consumer then handles
                    // the error.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (swiperefreshlayout.isRefreshing()) {
                            swiperefreshlayout.setRefreshing(false);
                        }
                        list.clear();
                        courseCenterAdapter.setNewData(list);
                        imgEmpty.setImageResource(R.mipmap.img_connection_failure);
                        tvEmpty.setText(R.string.tv_neterror_course_center);

                        isJumpTab = false;
                    }
                })
                .subscribe(new Consumer<CourseCenterBean>() {
                    @Override
                    public void accept(CourseCenterBean courseCenterBean) throws Exception {
                        isJumpTab = false;
                        if (swiperefreshlayout.isRefreshing()) {
                            swiperefreshlayout.setRefreshing(false);
                        }
                        // Only a response with flag 1 changes the list; any other flag just stops
                        // the spinner.
                        if (courseCenterBean.getFlag() == 1) {

                            if (pagenum == 1) {
                                // Null data empties the list and returns without touching the
                                // paging counters. An empty item list shows the no-content empty
                                // view but still runs the code below, which sets an empty page.
                                if (courseCenterBean.getData() == null || courseCenterBean.getData().getItems().size() == 0) {
                                    imgEmpty.setImageResource(R.mipmap.img_no_content);
                                    tvEmpty.setText(R.string.tv_emptyview_course_center);
                                    if (courseCenterBean.getData() == null) {
                                        list.clear();
                                        courseCenterAdapter.setNewData(list);
                                        return;
                                    }
                                }
                                list.clear();
                                // The adapter receives the response's list, while list is refilled
                                // by the addAll below, so both end up holding the same rows. The
                                // jump to the top is flagged so the scroll callback does not fade
                                // the title bar in, and a hidden filter bar is animated back.
                                courseCenterAdapter.setNewData(courseCenterBean.getData().getItems());

                                isScrollTo = true;
                                recycleview.scrollToPosition(0);
                                if (!isShowTop) {
                                    llTop.animate()
                                            .translationY(0)
                                            .setInterpolator(new DecelerateInterpolator(2))
                                            .start();
                                    llTitle.setAlpha(0);
                                    llTitle.setClickable(false);
                                    isShowTop = true;
                                }
                            } else {
                                // Later pages are appended to the adapter, and the load-more
                                // footer is told that this page has finished.
                                courseCenterAdapter.addData(courseCenterBean.getData().getItems());
                                courseCenterAdapter.loadMoreComplete();

                            }
                            // As an example, with count "25" and ten rows per response, the first
                            // load leaves list at 10 rows and page at 2, the next at 20 and 3, and
                            // the next at 25 and 4. At that point currentCount equals totalCount
                            // and load-more ends.
                            list.addAll(courseCenterBean.getData().getItems());
                            page++;

                            totalCount = Integer.parseInt(courseCenterBean.getData().getCount());
                            currentCount = list.size();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        //加载期间禁止下拉刷新
        swiperefreshlayout.setEnabled(false);
        // Pull-to-refresh is disabled for the 500 ms wait and turned back on when the task runs,
        // which is before any requested page has arrived. If every counted row is already loaded,
        // the footer switches to its end state; otherwise the page held in page is requested.
        recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentCount >= totalCount) {
                    courseCenterAdapter.loadMoreEnd(false);
                } else {
                    getData(page);
                }
                swiperefreshlayout.setEnabled(true);
            }
        }, 500);
    }

    private int distanceY;
    private RecycleviewScrollListener recycleviewScrollListener;
    /**
     * Set by a page-1 refresh before it scrolls to the top, and cleared by the next onMoved call.
     */
    private boolean isScrollTo;


    /**
     * Tapping the compact title bar brings the filter bar back and disables the title bar until
     * the filter bar is scrolled away again.
     */
    @OnClick({R.id.ll_title})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_title:
                llTop.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2))
                        .start();
                llTitle.setAlpha(0);
                llTitle.setClickable(false);
                isShowTop = true;

                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops login events from reloading the list after the screen is destroyed.
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared with this class's RESULT_OK field, whose value is 161. On a
        // match, the qr_scan_result extra is opened as the url in ImageAdapterWebview.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();

            Intent intent = new Intent(context, ImageAdapterWebview.class);
            intent.putExtra("url", bundle.getString("qr_scan_result"));
            startActivity(intent);


        }
    }
}
