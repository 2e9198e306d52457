/*
 * Shows a filterable, paged course list with three rows of filter tabs. onCreateView binds the
 * views, subscribes to login events and builds the list and scroll listener, then getTab fetches
 * the tab config (or falls back to the JSON cached in SharedPreferences). setData turns the config
 * into name lists and setTabData fills the tabs, wires their listeners and starts getData, which
 * loads pages of 10 for the selected category or child code and major code. page, totalCount and
 * currentCount are shared between getData and onLoadMoreRequested, while the scroll listener moves
 * the filter block and fades the collapsed title bar.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.component.view.FilterTabFlayout;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseCenterAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCenterBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCenterSelectTabBean;
import com.ixneren.dxkt.modules.coursecenter.listener.RecycleviewScrollListener;
import com.ixneren.dxkt.modules.home.ui.SearchCenterActivity;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 课程中心
 */
public class CourseCenterFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    public static final String TAG = "CourseCenterFragment";
    /**
     * Shared instance created lazily by getSingleTon and dropped by deleteInstance.
     */
    private static CourseCenterFragment singleTon;
    //专业
    private String[] majorsString = {"全部专业", "MBA", "MPAcc", "EMBA", "MPA", "MTA", "MLIS", "MAud", "MEM"};
    private String live;
    /**
     * Name of the category tab most recently chosen.
     */
    private String kctype;//课程类型
    /**
     * Mirrors the items loaded so far: the item click handler reads positions from it and its size
     * becomes currentCount.
     */
    private ArrayList<CourseCenterBean.DataBean.ItemsBean> list = new ArrayList<>();
    /**
     * Parallel to categoryChildrenList: index i here is the name of category i, and index i there
     * holds that category's child names.
     */
    private ArrayList<String> categoryList = new ArrayList<>();
    private ArrayList<ArrayList<String>> categoryChildrenList = new ArrayList<>();
    private CourseCenterAdapter courseCenterAdapter;
    /**
     * Parsed tab config; null until getTab succeeds or the cache is read, and getData returns
     * early while it is null.
     */
    private CourseCenterSelectTabBean mCourseCenterSelectTabBean;
    private TextView tvEmpty;
    private ImageView imgEmpty;
    /**
     * Total item count reported by the server, compared with currentCount to decide whether more
     * pages exist.
     */
    private int totalCount;
    private int currentCount;
    /**
     * Next page to request; reset to 1 for first-page loads and incremented after each successful
     * response.
     */
    private int page = 1;
    /**
     * Request code passed when starting the QR scanner.
     */
    private int REQUEST_CODE = 1;
    /**
     * Result code that onActivityResult treats as a successful scan.
     */
    private int RESULT_OK = 161;
    private String major;
    private String subject;
    private int uid;
    /**
     * Last scroll distance reported by the scroll listener's onMoved.
     */
    private int distanceY;
    /**
     * Set just before the list is scrolled to the top in code, so the next onMoved hides the title
     * instead of moving the filter block; onMoved clears it after one call.
     */
    private boolean isScrollTo;

    private View view;
    /**
     * Whether the filter block is currently shown; page-1 loads use it to slide the block back if
     * it was hidden.
     */
    private boolean isShowTop=true;
    /**
     * Height of the filter block in pixels (53dp with one tab row, 96dp with the child row); used
     * as the list's top padding, as the scroll listener's toolbar height and as the divisor for
     * the title alpha.
     */
    private int topViewHeight ;

    /**
     * These three indices read mCourseCenterSelectTabBean's lists in getData and upTvTitle, so
     * they must stay within the current config's sizes.
     */
    private int categoryIndex=0;//一级分类
    private int categoryChildrenIndex=0;//二级分类
    private int majorIndex=0;//专业
    /**
     * Codes are stored as strings and matched against getCode()+"", so "12" matches a category
     * whose code is 12.
     */
    private String categoryChildrenid;
    private String categoryid;
    /**
     * True when a jump was requested before the config loaded; while it is true getData returns at
     * once, and setTabData performs the deferred selection.
     */
    private boolean isSelectTab=false;
    /**
     * Set by setSelectTabLayout so the category listener keeps the jump's child selection and
     * skips its own reload once.
     */
    private boolean isJumpTab= false;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.majors_tab)
    FilterTabFlayout majorsTab;
    @BindView(R.id.ib_toolbar_scan)
    ImageView imgScan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.category_tab)
    FilterTabFlayout categoryTab;
    @BindView(R.id.category_children_tab)
    FilterTabFlayout categoryChildrenTab;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private RecycleviewScrollListener recycleviewScrollListener;


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static CourseCenterFragment getSingleTon() {
        if (null == singleTon) {
            synchronized (CourseCenterFragment.class) {
                if (null == singleTon) {
                    singleTon = new CourseCenterFragment();
                }
            }
        }
        return singleTon;
    }
    /**
     * Dropping the reference makes the next getSingleTon call build a new fragment.
     */
    public static void deleteInstance() {
        if (null != singleTon) {
            singleTon = null;
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_center,container, false);
        ButterKnife.bind(this,view);
        // Negative user ids are stored as 0.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        this.uid = uid>0?uid:0;
        // initView must run before getTab's results arrive, because setTabData uses
        // recycleviewScrollListener and the adapter that initView creates.
        initRxBus();
        initView();
        getTab();
        return view;
    }
    private void initRxBus() {
         // Every login state change reloads page 1, because getData sends the user's token with
         // the request.
         RxBus.getDefault().toObservable(LoginStateEvent.class).
                 doOnNext(new Consumer<LoginStateEvent>() {
                     @Override
                     public void accept(LoginStateEvent result) throws Exception {
                             page = 1;
                             getData(page);
                     }
                 }).subscribe();
    }

    /**
     * On success the JSON is cached under "course_center_tag" and the tabs are built; on failure
     * the cached JSON, if any, builds them instead. The empty error consumer gives RxJava a
     * handler, so the failure does not go unhandled.
     */
    private void getTab() {
        RetrofitSingleton.getInstance().getsApiService().getCourseSelectTab().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                String cache = SharedPreferenceUtil.getInstance().getString("course_center_tag", "");
                if(!TextUtils.isEmpty(cache)){
                    JsonObject jsonObject = new Gson().fromJson(cache, JsonObject.class);
                    setData(jsonObject);
                }
            }
        }).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                // The object is serialised back to a string so it can be stored and parsed again
                // offline.
                String jsonString = new Gson().toJson(jsonObject);
                SharedPreferenceUtil.getInstance().putString("course_center_tag",jsonString);
                setData(jsonObject);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
            }
        });
    }

    private void setData(JsonObject jsonObject) {
        // Rebuilds the category names, each category's child names and the major names from the
        // config, then hands off to setTabData.
        CourseCenterSelectTabBean courseCenterSelectTabBean = new Gson().fromJson(jsonObject, CourseCenterSelectTabBean.class);
        mCourseCenterSelectTabBean =courseCenterSelectTabBean;
        categoryList.clear();
        for (int i=0;i<courseCenterSelectTabBean.getCategory().size();i++){
            categoryList.add(courseCenterSelectTabBean.getCategory().get(i).getName());
            ArrayList<String> children = new ArrayList<>();
            // A category without children still gets an empty list, so index i of
            // categoryChildrenList keeps lining up with category i.
            if(courseCenterSelectTabBean.getCategory().get(i).getChildren() == null){
                categoryChildrenList.add(children);
            }else{
                for (int p=0;p<courseCenterSelectTabBean.getCategory().get(i).getChildren().size();p++){
                    children.add(courseCenterSelectTabBean.getCategory().get(i).getChildren().get(p).getName());
                }
                categoryChildrenList.add(children);
            }
        }
        // The array is resized to the number of majors, so majorIndex ranges over exactly the
        // config's majors.
        majorsString = new String[courseCenterSelectTabBean.getMajors().size()];
        for (int i=0;i<courseCenterSelectTabBean.getMajors().size();i++){
            majorsString[i] =courseCenterSelectTabBean.getMajors().get(i).getName();
        }
        setTabData();
    }

    /**
     * Starts the first load and title while the indices are still at their starting values, then
     * sets the tab titles and sizes the filter block from the first category. It also installs the
     * three tab listeners and finally applies any jump that setSelectTabLayout deferred.
     */
    private void setTabData() {
        getData(page);
        upTvTitle();
        categoryTab.setTitles(categoryList);
        majorsTab.setTitles(majorsString);
        categoryChildrenTab.setTitles(categoryChildrenList.get(0));
        categoryChildrenTab.setCurrentTab(0);
        // With no children for the first category, the child row is hidden and the block is 53dp
        // tall; otherwise it is 96dp. The list's top padding follows, so the first item starts
        // below the block.
        if(mCourseCenterSelectTabBean.getCategory().get(0).getChildren() == null || mCourseCenterSelectTabBean.getCategory().get(0).getChildren().size() == 0){
            categoryChildrenTab.setVisibility(View.GONE);
            topViewHeight = DensityUtil.dip2px(getActivity(), 53);
            recycleview.setPadding(0, topViewHeight, 0, 0);
            recycleviewScrollListener.setToolbarHeight(topViewHeight);
        }else{
            categoryChildrenTab.setVisibility(View.VISIBLE);
            categoryChildrenTab.setTitles(categoryChildrenList.get(0));
            categoryChildrenTab.setCurrentTab(0);
            topViewHeight = DensityUtil.dip2px(getActivity(), 96);
            recycleview.setPadding(0, topViewHeight, 0, 0);
            recycleviewScrollListener.setToolbarHeight(topViewHeight);
        }
        // Choosing a category resets the child index to 0 and resizes the filter block to match
        // the rows that category needs.
        categoryTab.setOnTabSelectListener(new FilterTabFlayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                kctype = categoryList.get(position);
                categoryIndex=position;
                categoryChildrenIndex = 0;
                // The category named "第二学士" hides the majors row and shows its own child titles,
                // keeping the block at 53dp.
                if(mCourseCenterSelectTabBean.getCategory().get(position).getName().equals("第二学士") ){
                    majorsTab.setVisibility(View.GONE);
                    categoryChildrenTab.setTitles(categoryChildrenList.get(position));
                    // While a jump with a child code is pending, the child tab is not reset to 0,
                    // because the jump selects that child itself.
                    if(!isJumpTab || categoryChildrenid == null){
                        categoryChildrenTab.setCurrentTab(0);
                    }
                    topViewHeight = DensityUtil.dip2px(getActivity(), 53);
                    recycleview.setPadding(0, topViewHeight, 0, 0);
                    recycleviewScrollListener.setToolbarHeight(topViewHeight);
                }else{
                    majorsTab.setVisibility(View.VISIBLE);
                    if(mCourseCenterSelectTabBean.getCategory().get(position).getChildren() == null || mCourseCenterSelectTabBean.getCategory().get(position).getChildren().size() == 0){
                        categoryChildrenTab.setVisibility(View.GONE);
                        topViewHeight = DensityUtil.dip2px(getActivity(), 53);
                        recycleview.setPadding(0, topViewHeight, 0, 0);
                        recycleviewScrollListener.setToolbarHeight(topViewHeight);
                    }else{
                        categoryChildrenTab.setVisibility(View.VISIBLE);
                        categoryChildrenTab.setTitles(categoryChildrenList.get(position));
                        if(!isJumpTab || categoryChildrenid == null){
                            categoryChildrenTab.setCurrentTab(0);
                        }
                        topViewHeight = DensityUtil.dip2px(getActivity(), 96);
                        recycleview.setPadding(0, topViewHeight, 0, 0);
                        recycleviewScrollListener.setToolbarHeight(topViewHeight);
                    }
                }
                // A pending jump with a child code is consumed here without loading; any other
                // category change reloads page 1 and the title.
                if(isJumpTab && categoryChildrenid!=null){
                    isJumpTab=false;
                }else{
                    getData(1);
                    upTvTitle();
                }

            }
        });
        // Selecting a child or a major only changes its index and reloads page 1 with a new title.
        categoryChildrenTab.setOnTabSelectListener(new FilterTabFlayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                categoryChildrenIndex = position;
                getData(1);
                upTvTitle();
            }
        });
        majorsTab.setOnTabSelectListener(new FilterTabFlayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                majorIndex=position;
                getData(1);
                upTvTitle();
            }
        });
        // Deferred jump: clearing the flag first lets getData run again, then the category and
        // child whose codes match the stored strings are selected. If no code matches, nothing is
        // selected here.
        if(isSelectTab){
            isSelectTab=false;
            for(int i=0;i<mCourseCenterSelectTabBean.getCategory().size();i++){
                if((mCourseCenterSelectTabBean.getCategory().get(i).getCode()+"").equals(categoryid)){
                    categoryTab.setCurrentTab(i);
                    if(mCourseCenterSelectTabBean.getCategory().get(i).getChildren() != null){
                        for(int j=0;j<mCourseCenterSelectTabBean.getCategory().get(i).getChildren().size();j++){
                            if((mCourseCenterSelectTabBean.getCategory().get(i).getChildren().get(j).getCode()+"").equals(categoryChildrenid)){
                                categoryChildrenTab.setCurrentTab(j);
                            }
                        }
                    }
                }
            }


        }
    }

    /**
     * Jumps to a category and child by code. If the config is already loaded, the tabs are
     * selected at once; otherwise isSelectTab makes setTabData do it later. A null child code
     * never equals any code string, so no child is then selected.
     */
    public void setSelectTabLayout(String categoryid,String categoryChildrenid){
        this.categoryChildrenid = categoryChildrenid;
        this.categoryid= categoryid;
        isJumpTab = true;
        if(mCourseCenterSelectTabBean!=null){
            for(int i=0;i<mCourseCenterSelectTabBean.getCategory().size();i++){
                if((mCourseCenterSelectTabBean.getCategory().get(i).getCode()+"").equals(categoryid)){
                    categoryTab.setCurrentTab(i);
                    if(mCourseCenterSelectTabBean.getCategory().get(i).getChildren() != null){
                        for(int j=0;j<mCourseCenterSelectTabBean.getCategory().get(i).getChildren().size();j++){
                            if((mCourseCenterSelectTabBean.getCategory().get(i).getChildren().get(j).getCode()+"").equals(categoryChildrenid)){
                                categoryChildrenTab.setCurrentTab(j);
                            }
                        }
                    }
                }
            }
        }else{
            isSelectTab=true;
        }

    }

    /**
     * Builds the title as "category • child • major", or "category • major" when the category has
     * no children. For example, names A, B and C give "A • B • C".
     */
    private void upTvTitle() {
        StringBuffer stringBuffer = new StringBuffer();
        if(mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren() == null || mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren().size() == 0){
            stringBuffer.append(mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getName()+" • ");
            stringBuffer.append(mCourseCenterSelectTabBean.getMajors().get(majorIndex).getName());
        }else{
            stringBuffer.append(mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getName()+" • ");
            stringBuffer.append(mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren().get(categoryChildrenIndex).getName()+" • ");
            stringBuffer.append(mCourseCenterSelectTabBean.getMajors().get(majorIndex).getName());
        }
        tvTitle.setText(stringBuffer);
    }

    private void initView() {
        swiperefreshlayout.setColorSchemeResources(R.color.theme,R.color.black);
        // A pull to refresh reloads page 1 after a one-second delay posted on the list.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(1);
                    }
                },1000);


            }
        });

        // The adapter shows this view when the list is empty; getData swaps its icon and text
        // between network error and no content, and tapping it retries page 1.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empey_view_course_center, null);
        imgEmpty = (ImageView) emptyView.findViewById(R.id.img_emptyview);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_emptyview);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData(1);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        recycleview.setLayoutManager(linearLayoutManager);
        courseCenterAdapter = new CourseCenterAdapter(R.layout.item_course_center,list,getActivity());
        recycleview.setAdapter(courseCenterAdapter);
        // Reaching the end of the list calls onLoadMoreRequested on this fragment.
        courseCenterAdapter.setEnableLoadMore(true);
        courseCenterAdapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        courseCenterAdapter.setOnLoadMoreListener(this, recycleview);
        courseCenterAdapter.setEmptyView(emptyView);
        courseCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's kctype picks the detail type: "0"→4, "1"→1, "2"→5, "3"→3, "5"→2.
                Intent intent = new Intent(MyApplication.getContext(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", list.get(position).getId() );
                // 按课程类型映射详情页类型，未知类型不跳转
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

        // onHide and onShow do nothing here; only the distance and block show/hide callbacks
        // change the UI.
        recycleviewScrollListener = new RecycleviewScrollListener(getActivity()) {

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            // With a block height of 106 px, a distance of 53 gives title alpha 0.5, and the block
            // moves up by 53 px.
            @Override
            public void onMoved(int distance) {//根据滑动距离来调整UI变化
                distanceY = distance;

                // After a scroll to the top done in code, the title is hidden instead, and the
                // block stays where it is.
                if (!isScrollTo) {
                    llTitle.setAlpha((float) distance / topViewHeight);
                    llTop.setTranslationY(-distance);
                }else{
                    llTitle.setAlpha(0);
                }
                isScrollTo = false;
            }
            // The title bar becomes fully visible and clickable while the filter block slides
            // upward with accelerating motion.
            @Override
            public void onSortViewHide() {
                isShowTop = false;
                llTitle.setAlpha(1);
                llTitle.setClickable(true);
                llTop.animate().translationY(-DensityUtil.dip2px(getActivity(), topViewHeight))
                        .setInterpolator(new AccelerateInterpolator(2))
                        .start();
            }
            // The reverse of onSortViewHide: the block slides back to 0 and the title is hidden
            // and stops taking taps.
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
        // Default height for the single-row case until setTabData knows the config.
        topViewHeight = DensityUtil.dip2px(getActivity(), 53);
        recycleviewScrollListener.setToolbarHeight(topViewHeight);
        recycleview.addOnScrollListener(recycleviewScrollListener);

    }

    /**
     * Loads one page. Page 1 shows the spinner and resets page, and later pages append. It returns
     * before any request while a deferred jump is pending or while the config is missing.
     */
    private void getData(final int pagenum) {
        if(isSelectTab){
            return;
        }
        if(pagenum==1){
            swiperefreshlayout.setRefreshing(true);
            page=1;
        }
        if(mCourseCenterSelectTabBean==null){
            swiperefreshlayout.setRefreshing(false);
            return;
        }
        // The filter id is the category's code when it has no children, otherwise the selected
        // child's code.
        int id = 0;
        if(mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren() == null || mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren().size() == 0){
            id = mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getCode();
        }else{
            id = mCourseCenterSelectTabBean.getCategory().get(categoryIndex).getChildren().get(categoryChildrenIndex).getCode();
        }
        int major = mCourseCenterSelectTabBean.getMajors().get(majorIndex).getCode();
        //接口上需要一个字段，用户是否登录的字段
        String accessToken = TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getUser().getToken()) ? null : SharedPreferenceUtil.getInstance().getUser().getToken();


        // Fixed arguments are 2 and a page size of 10; both callbacks run on the main thread
        // because of observeOn.
        RetrofitSingleton.getInstance().getsApiService().getCourseCenterData(accessToken,2,id, major, pagenum, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // On network failure the spinner stops, the list is emptied and the empty view
                // shows the connection-error icon and text.
                if (swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
                list.clear();
                courseCenterAdapter.setNewData(list);
                imgEmpty.setImageResource(R.mipmap.img_connection_failure);
                tvEmpty.setText(R.string.tv_neterror_course_center);


            }
        }).subscribe(new Consumer<CourseCenterBean>() {
            @Override
            public void accept(CourseCenterBean courseCenterBean) throws Exception {
                if (swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
                // Only a flag of 1 changes the list; any other flag just stops the spinner.
                if (courseCenterBean.getFlag() == 1) {
                    if (pagenum == 1) {
                        // An empty first page switches the empty view to no content. With null
                        // data the list is cleared and the method returns, while empty items fall
                        // through and set an empty list.
                        if(courseCenterBean.getData() == null || courseCenterBean.getData().getItems().size()==0){
                            imgEmpty.setImageResource(R.mipmap.img_no_content);
                            tvEmpty.setText(R.string.tv_emptyview_course_center);
                            if (courseCenterBean.getData() == null) {
                                list.clear();
                                courseCenterAdapter.setNewData(list);
                                return;
                            }
                        }
                        list.clear();
                        // Replaces the adapter data and scrolls to the top with isScrollTo set,
                        // then slides the filter block back if it was hidden.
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
                        // Later pages append their items and end the adapter's loading state.
                        courseCenterAdapter.addData(courseCenterBean.getData().getItems());
                        courseCenterAdapter.loadMoreComplete();
                    }
                        // Example with count "25": after page 1, currentCount is 10 and page is 2;
                        // after page 3, currentCount is 25, so the next load-more request ends
                        // loading.
                        list.addAll(courseCenterBean.getData().getItems());
                        page++;
                        totalCount = Integer.parseInt(courseCenterBean.getData().getCount());
                        currentCount = list.size();

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pull to refresh is disabled during the 500 ms wait, so a refresh cannot reset page mid-load.
     * Then loading either ends, when currentCount has reached totalCount, or the next page is
     * fetched.
     */
    @Override
    public void onLoadMoreRequested() {
        swiperefreshlayout.setEnabled(false);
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
        },500);
    }
    /**
     * Search opens with a fade transition, a tap on the title bar brings back the filter block,
     * and scan asks for the camera permission before opening the scanner for a result.
     */
    @OnClick({R.id.tv_search, R.id.ll_title,R.id.ib_toolbar_scan})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), SearchCenterActivity.class));
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.ll_title:
                llTop.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2))
                        .start();
                llTitle.setAlpha(0);
                llTitle.setClickable(false);
                isShowTop = true;
                break;
            case R.id.ib_toolbar_scan:
                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA)
                        .doOnNext(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                if (granted) {
                                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_CODE);
                                } else {
                                    ToastUtil.showShort("请在设置中打开相机权限");
                                }
                            }
                        })
                        .subscribe();
                break;
            default:
                break;
        }

    }

    /**
     * A result matching RESULT_OK opens the scanned text from "qr_scan_result" as the url of a web
     * view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            //显示扫描到的内容
            String result = bundle.getString("qr_scan_result");
            Intent intent = new Intent( getActivity(), ImageAdapterWebview.class);
            intent.putExtra("url", result);
            startActivity(intent);
        }
    }

    /**
     * The stored flag limits the guide to the first time it is shown, and this field stops the
     * same instance from checking again.
     */
    private boolean isFirstCourseCenterFragment = true;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(isFirstCourseCenterFragment && SharedPreferenceUtil.getInstance().getBoolean("isFirstCourseCenterFragment", true)){
                NoviceGuideDialog withdrawDialog = new NoviceGuideDialog(getActivity());
                withdrawDialog.show();
                SharedPreferenceUtil.getInstance().putBoolean("isFirstCourseCenterFragment", false);
                isFirstCourseCenterFragment = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
