/*
 * Shows a course's chapters and sections in an expandable list, sends section taps to login,
 * playback or purchase screens, and queues chosen sections for download. getCourseDetailData
 * fetches the section JSON, caches it under "detail" plus the course vid, and processSectionBean
 * rebuilds the static chapter and bought/unbought lists before pushing them to the host activity
 * and RxBus. The static groupPosition and childPosition pair holds the selected section that the
 * getters and onChildClick share. onCreate needs arguments carrying "vid" and
 * "courseDetailDataBean" and a host implementing CallBackValues, while onAttach also requires
 * OnFragmentInteractionListener. Download broadcasts are forwarded to a Handler that throttles
 * list refreshes.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.common.utils.download.DownloadController;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseDetailExpandableListAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseDetailDataBean;
import com.ixneren.dxkt.modules.coursecenter.domain.PlayVideoBean;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.SectionPlayerActivity;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.mycourse.domain.EventBusPopBuy;
import com.ixneren.dxkt.modules.mycourse.domain.EventBusSendGroupsChilds;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.ixneren.dxkt.modules.mycourse.domain.EventSendInfoToDetailHead;
import com.ixneren.dxkt.modules.mycourse.domain.VideoPlayingCompleteEvent;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraro.version.bean.SectionBean;
import com.renraro.version.bean.SectionBean.DataBean.DirBean;
import com.renraro.version.bean.SectionBean.DataBean.DirBean.JielistBean;
import com.renraro.version.bean.SelectCourseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most list and position fields are static, so they outlive this fragment and are shared by every
 * instance. processSectionBean clears and refills them on each load.
 */
public class CourseDetailFragment extends BaseFragment implements
        ExpandableListView.OnChildClickListener {
    public static final String TAG = "CourseDetailFragment";
    public ExpandableListView expandableListView;
    /**
     * Selected chapter index. It is set by onChildClick, and by processSectionBean to the chapter
     * holding the first unbought section.
     */
    public static int groupPosition;
    /**
     * Selected section index within the chapter at groupPosition. It changes together with
     * groupPosition.
     */
    public static int childPosition;
    private OnFragmentInteractionListener mListener;
    private View contentView;
    public Bundle data;
    public String vid;
    private String download;
    public CallBackValues callBackValues;
    /**
     * Total number of sections across all chapters, recounted from zero on every
     * processSectionBean run.
     */
    public static int childsAmount;
    private ArrayList<String> choiceList;
    private CourseDetailDataBean courseDetailDataBean;
    private int free_count = 1;
    private String free_text_paly = "";
    private String free_videoTitle = "";
    public CourseDetailExpandableListAdapter viewAdapter;
    /**
     * Filled in place with clear and addAll, so the adapter built in initData keeps seeing the
     * same list object.
     */
    public static ArrayList<SectionBean.DataBean.DirBean> chapterList = new ArrayList<>();
    /**
     * Sections whose isBuy is 0 or that are expired. In processSectionBean the first entry added
     * decides the default selection.
     */
    public List<JielistBean> hasnotbuychilds = new ArrayList<>();
    /**
     * Sections with nonzero isBuy that are not expired. Its size picks the branch in onChildClick
     * when single-section purchase is allowed.
     */
    public static List<SectionBean.DataBean.DirBean.JielistBean> hasbuychilds = new ArrayList<>();/*用来存买过的*/
    /**
     * Ids of bought, unexpired sections, collected by the buy-all dialog so those sections can be
     * dropped from the order list.
     */
    public static List<String> childids = new ArrayList<>();
    /**
     * 获取选中的小节
     */
    public static JielistBean getSelectedSection() {
        JielistBean j = null;
        // Any exception is logged and turns into a null result, such as an out-of-range index
        // while chapterList is still empty or after a reload shrank it.
        try {
            j = chapterList.get(groupPosition).getJielist().get(childPosition);
        } catch (Exception e) {
            Log.d(TAG, "[getSelectedSection] " + e.getLocalizedMessage());
            return null;
        }
        return j;
    }

    /**
     * Message codes for handler. DownloadReceiver passes its "handle" extra straight through as
     * the message code.
     */
    private final static int WHAT_INDEX_REFRESH_TABLE = 0;
    private final static int WHAT_INDEX_REFRESH_LISTVIEW = 1;
    private final static int WHAT_INDEX_FULL = 5;

    /**
     * Stores the list, then starts a download for each video id in order. A null list does
     * nothing.
     */
    public void setChoice(ArrayList<String> choiceList) {
        this.choiceList = choiceList;
        if (choiceList != null) {
            for (int i = 0; i < choiceList.size(); i++) {
                itemDownload(choiceList.get(i));
            }
        }
    }

    /**
     * Refuses with a toast when the network type is anything but 1 and the wifi_download_yes
     * preference is "2". Otherwise it searches the chapters for the id.
     */
    private void itemDownload(String vid) {

        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        if (Constants.getNetworkType(getActivity()) != 1) {
            if (wifi_download_yes.equals("2")) {
                Toast.makeText(getActivity(), "非wifi状态下不能下载，请先设置", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        SectionBean.DataBean.DirBean.JielistBean jielistBean = new SectionBean.DataBean.DirBean.JielistBean();

        // Scans every chapter and section for a matching video id. Each new match is inserted
        // through DownloadController. A match already present in DataSet shows a toast and ends
        // the whole scan.
        for (int i = 0; i < chapterList.size(); i++) {
            for (int j = 0; j < chapterList.get(i).getJielist().size(); j++) {
                jielistBean = chapterList.get(i).getJielist().get(j);
                if (jielistBean.getVideo_id().equals(vid)) {
                    if (DataSet.hasDownloadInfo(jielistBean.getVideo_id())) {//判断是否已经下载  存数据库
                        ToastUtil.showShort("文件已存在或正在下载");
                        return;
                    } else {
                        DownloadController.insertDownloadInfo(getDownloadInfo(i, j));
                    }
                }
            }
        }
    }

    /**
     * Builds a DownloadInfo from course-level fields in courseDetailDataBean plus the chapter and
     * section at the given indices. For group 1 and child 2, ZhangOrder is "2", JieOrder is "3",
     * JiteNumber is 2*100+3 = "203" and the title becomes "2.3 " plus the section name.
     */
    private DownloadInfo getDownloadInfo(int groupPosition, int childPosition) {

        int isfree = "1".equals(courseDetailDataBean.getData().getVideo().getIsfree()) ? 1 : 0;
        int JieQuantity = courseDetailDataBean.getData().getVideo().getJie_buy_count();
        String FacePlate = courseDetailDataBean.getData().getVideo().getImgurl();
        String LecturerName = courseDetailDataBean
                .getData()
                .getVideo().getVideo_title();
        String assignTotal = courseDetailDataBean.getData().getVideo().getDuration();
        String ValidityPeriod = courseDetailDataBean.getData().getVideo().getExpire_time();
        SectionBean.DataBean.DirBean dirBean = chapterList.get(groupPosition);
        String ZhangName = dirBean.getVideo_title();
        String zhangId = dirBean.getId();
        String OrderZhang = dirBean.getOrder();
        Map<String, String> map = new HashMap<>();
        map.put("group", ZhangName);
        map.put("zhangid", zhangId);
        map.put("order", OrderZhang);
        List<JielistBean> jielistBeanList = dirBean.getJielist();
        List<String> list1 = new ArrayList<>();
        JielistBean jielistBean = jielistBeanList.get(childPosition);
        String JieName = jielistBean.getVideo_title();
        String vid = jielistBean.getVideo_id();
        String DurationPlay = jielistBean.getDuration().trim();
        boolean isDownload = "1".equals(jielistBean.getAllow_download());
        String LastStudyTime = jielistBean.getIsStudy() + "";
        String order = jielistBean.getOrder();
        String jieid = jielistBean.getId();
        String currentStudy = jielistBean.getIsStudy() + "";
        String Infor = jielistBean.getTopic();
        String ZhangOrder = (groupPosition + 1) + "";
        String JieOrder = (childPosition + 1) + "";
        String JiteNumber = ((groupPosition + 1) * 100 + (childPosition + 1)) + "";
        String count = ZhangOrder + "." + JieOrder;
        String JieNumTitle = ZhangOrder + "." + JieOrder + " " + JieName;
        // this.vid is the course id taken from the fragment arguments. The local vid is the
        // section's own video id.
        DownloadInfo info = new DownloadInfo(ZhangOrder + "." + JieOrder, JiteNumber, currentStudy, zhangId, jieid, FacePlate,
                LecturerName, vid, JieName, JieNumTitle, -1, this.vid, assignTotal, DurationPlay, 100, 0, "0", 0);
        return info;
    }

    /**
     * Read once in onCreate from preferences, with "" when unset. Only the value "2" blocks
     * downloads off network type 1.
     */
    private String wifi_download_yes;

    /**
     * Always returns true, so the list never applies its default child-click handling. A user
     * whose uid is 0 or less is sent to LoginActivity first.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        if (SharedPreferenceUtil.getInstance().getUser().getUid() <= 0) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return true;
        }
        // Skips taps when the tapped chapter index is beyond the current chapterList, for example
        // right after a reload. The child index is not checked here.
        if (groupPosition < chapterList.size() ) {

            // These write the static selection fields that the getters and other instances read.
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            // The host activity learns the new selection before any branch below runs.
            callBackValues.Sendmessage2(childPosition, groupPosition);
            SectionBean.DataBean.DirBean d = chapterList.get(groupPosition);
            SectionBean.DataBean.DirBean.JielistBean jielistBean = d.getJielist().get(childPosition);
            // group_child and childTitle use the section's server order, while childNumber uses
            // the 1-based index. With group 0, order "4" and index 2, they give "1.4", "1.4Intro"
            // and "1.3".
            String group_child = (groupPosition + 1) + "." + jielistBean.getOrder();
            String childTitle = (groupPosition + 1) + "." + jielistBean.getOrder() + jielistBean.getVideo_title();
            int isfree = jielistBean.getIsBuy();
            String videoId = jielistBean.getVideo_id();
            String jieid = jielistBean.getId();
            String zhangid = d.getId();
            String childDuration = jielistBean.getDuration();
            String starttime = "0";
            // Resume from the last recorded position only if the section was studied and video_to
            // is non-empty. The value goes through Long.parseLong below, so a non-numeric string
            // throws NumberFormatException.
            if (jielistBean.getIsStudy() == 1) {//如果学习过  拿最后一次的学习时间
                if (!TextUtils.isEmpty(jielistBean.getStudy().getVideo_to())) {
                    starttime = jielistBean.getStudy().getVideo_to();
                }
            }
            String childNumber = (groupPosition + 1) + "." + (childPosition + 1);
            // Per-section purchase branches, checked in order. An empty uid string plays as a
            // trial. A bought, unexpired section plays from the resume point. With nothing bought,
            // an unexpired section plays as a trial from 0. With exactly one bought,
            // MultiCourseBuyActivity opens. Every other case posts popBuy.
            if (CourseVideoCourseDetailActivity.can_buy_section != 0) {//可以单节购买  如果可以单节购买
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getUser().getUidString())) {
                    toPlayVideo(false, this.vid, videoId, childTitle,
                            childPosition, groupPosition, jieid, zhangid, Long.parseLong(starttime), true);
                } else if (jielistBean.getIsBuy() == 1 && !jielistBean.isExpire()) {//已购买
                    viewAdapter.setSelectChildGroup(groupPosition, childPosition);
                    toPlayVideo(false, this.vid, videoId, childTitle,
                            childPosition, groupPosition, jieid, zhangid, Long.parseLong(starttime), false);
                    sendMesToDetail(childNumber, childTitle, childDuration, isfree, "10", videoId);
                } else if (hasbuychilds.size() == 0 && !jielistBean.isExpire()) {

                    viewAdapter.setSelectChildGroup(groupPosition, childPosition);
                    toPlayVideo(false, this.vid, videoId, childTitle,
                            childPosition, groupPosition, jieid, zhangid, 0, true);
                } else if (hasbuychilds.size() == 1 && !jielistBean.isExpire()) {

                    Intent intent = new Intent(getActivity(), MultiCourseBuyActivity.class);
                    intent.putExtra("chapterList", chapterList);
                    startActivity(intent);
                } else {
                    EventBus.getDefault().post(new EventBusPopBuy("popBuy"));
                }
            } else {//全部购买
                if (CourseVideoCourseDetailActivity.isbuy == 1) {
                    viewAdapter.setSelectChildGroup(groupPosition, childPosition);
                    toPlayVideo(false, this.vid, videoId, childTitle,
                            childPosition, groupPosition, jieid, zhangid, Long.parseLong(starttime), false);
                } else {
                    new AlertDialog.Builder(getContext())
                            .setTitle("全部购买")
                            .setMessage("是否要全部购买")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Adds a SelectCourseBean for every section to
                                    // MultiCourseBuyActivity.selectedJieIds and gathers bought
                                    // ids. Entries whose ids appear in childids are then removed
                                    // before ConfirmOrderActivity opens. group_child here joins
                                    // chapter order and section order.
                                    for (int i = 0; i < chapterList.size(); i++) {
                                        SectionBean.DataBean.DirBean d1 = chapterList.get(i);
                                        for (int j = 0; j < d1.getJielist().size(); j++) {
                                            SectionBean.DataBean.DirBean.JielistBean jielistBean = d1.getJielist().get(j);
                                            SelectCourseBean selectCourseBean = new SelectCourseBean();
                                            selectCourseBean.setGroup_child(d1.getOrder() + "." + jielistBean.getOrder());
                                            selectCourseBean.setChildName(jielistBean.getVideo_title());
                                            selectCourseBean.setChildDuration(jielistBean.getDuration());
                                            selectCourseBean.setIsBuy(jielistBean.getIsBuy());
                                            selectCourseBean.setChildId(jielistBean.getId());
                                            if (jielistBean.getIsBuy() == 1 && !jielistBean.isExpire()) {
                                                childids.add(jielistBean.getId());
                                            }
                                            selectCourseBean.setChildId(jielistBean.getId());
                                            MultiCourseBuyActivity.selectedJieIds.add(selectCourseBean);
                                        }
                                    }
                                    for (int i = 0; i < MultiCourseBuyActivity.selectedJieIds.size(); i++) {
                                        for (String s : childids) {
                                            if (MultiCourseBuyActivity.selectedJieIds.get(i).getChildId().equals(s)) {
                                                MultiCourseBuyActivity.selectedJieIds.remove(i);
                                            }
                                        }
                                    }
                                    Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null).show();
                    return true;
                }
            }
            // Every branch that reaches this line posts the tapped section's number, title,
            // duration and isBuy value to the detail header, including the trial, buy-screen and
            // popBuy branches.
            sendMesToDetail(childNumber, childTitle, childDuration, isfree, "10", videoId);
            return true;
        }
        return true;
    }

    /**
     * Wraps the values in EventSendInfoToDetailHead and posts it on the default EventBus.
     */
    public void sendMesToDetail(String childNumber, String childTitle, String childDuration, int isfree, String tureOrFalseBuy, String videoId) {
        EventBus.getDefault().post(new EventSendInfoToDetailHead(childNumber, childTitle, childDuration, isfree, tureOrFalseBuy, videoId));
    }

    /**
     * Implemented by the host activity. onCreate casts getActivity() to it, so a host without it
     * throws ClassCastException. processSectionBean always passes null as the second SendMessage
     * argument.
     */
    public interface CallBackValues {
        public void SendMessage(List<SectionBean.DataBean.DirBean> groups,
                                List<List<SectionBean.DataBean.DirBean.JielistBean>> lists);

        public void Sendmessage2(int childPosition, int groupPosition);
    }

    public CourseDetailFragment() {
        // Required empty public
    }

    private SectionBean sectionBean;

    /**
     * Resets the lists and count, copies in the server chapters, and refreshes and expands the
     * list if it exists. It then tags each section with can_buy_section, counts it and sorts it
     * into bought or unbought. Example: chapter 0 fully bought and chapter 1 section 0 unbought
     * gives the selection (1,0). If every section is bought, the previous selection stays.
     */
    private void processSectionBean(SectionBean sections) {
        sectionBean = sections;
        chapterList.clear();
        hasbuychilds.clear();
        hasnotbuychilds.clear();
        childsAmount = 0;
        chapterList.addAll(sections.getData().getDir());
        // viewAdapter is null when a fetch started in onCreate finishes before onCreateView. In
        // that case initData later builds the adapter from the already-filled chapterList.
        if (viewAdapter != null) {
            viewAdapter.setData(chapterList);
            viewAdapter.notifyDataSetChanged();
            for (int i = 0; i < chapterList.size(); i++) {
                expandableListView.expandGroup(i);
            }
        }
        for (int i = 0; i < chapterList.size(); i++) {
            DirBean d = chapterList.get(i);//遍历章
            for (int j = 0; j < d.getJielist().size(); j++) {
                JielistBean jie = d.getJielist().get(j);
                jie.setIs_single_buy(sections.getData().getPriceDetail().getCan_buy_section());
                childsAmount++;
                if (jie.getIsBuy() != 0 && !jie.isExpire()) {//已买
                    hasbuychilds.add(jie);
                } else {//没买
                    hasnotbuychilds.add(jie);//购买所有添加未购买的集
                    if (hasnotbuychilds.size() == 1){//第一个点击速的小节
                        groupPosition = i;
                        childPosition = j;
                    }
                }
            }
        }
        // The host activity and RxBus subscribers receive the same static chapterList instance.
        callBackValues.SendMessage(chapterList, null);
        RxBus.getDefault().post(new EventBusSendGroupsChilds(chapterList, null));
    }

    /**
     * Maps the whole response object, including flag and msg, onto SectionBean.
     */
    private void getSectionsFromJson(JsonObject jsonObject) {
        processSectionBean(new Gson().fromJson(jsonObject, SectionBean.class));
    }

    /**
     * Runs on the main thread. Only the message "refreshCourse" triggers a refetch, and other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hellEventBus(EventRefreshBuyCourse eventBusCores) {
        if (eventBusCores.getMsg().equals("refreshCourse")) {
            getCourseDetailData();
        }
    }

    /**
     * Arguments must be read before the fetch, because getCourseDetailData uses vid. The fetch
     * result arrives asynchronously on the main thread after registration below.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callBackValues = (CallBackValues) getActivity();
        data = getArguments();
        vid = data.getString("vid");
        download = data.getString("download");
        wifi_download_yes = SharedPreferenceUtil.getInstance().getString("wifi_download_yes", "");
        courseDetailDataBean = (CourseDetailDataBean) data.getSerializable("courseDetailDataBean");
        getCourseDetailData();
        EventBus.getDefault().register(this);
        initRxBusEvent();
    }

    /**
     * A response with flag 1 is cached and passed on. Any other flag becomes an error carrying the
     * server msg. On error, the cached JSON is rendered only when checkNetWorkStatus returns false
     * and a cache exists. Successes render through doOnNext, and the final subscriber just logs
     * errors.
     */
    private void getCourseDetailData() {
        RetrofitSingleton.getInstance().getsApiService().getVideoChapterAndSections(vid, SharedPreferenceUtil.getInstance().getUser().getUid()).flatMap(jsonObject -> {
            int flag = jsonObject.get("flag").getAsInt();
            if (flag == 1) {
                SharedPreferenceUtil.getInstance().putString("detail" + vid, new Gson().toJson(jsonObject));
                return Observable.just(jsonObject);
            } else {
                String msg = jsonObject.get("msg").getAsString();
                return Observable.error(new RuntimeException(msg));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    String cacheJson = SharedPreferenceUtil.getInstance().getString("detail" + vid, "");
                    // Intentionally empty branch. When the activity reports the network as
                    // available, the error is only logged and the list is not changed.
                    if (((CourseVideoCourseDetailActivity) getActivity()).checkNetWorkStatus(getActivity())) {
                    } else if (!TextUtils.isEmpty(cacheJson)) {//有缓存
                        JsonObject jsonObject = new JsonParser().parse(cacheJson).getAsJsonObject();
                        getSectionsFromJson(jsonObject);
                    }
                })
                .doOnNext(jsonObject -> {
                    getSectionsFromJson(jsonObject);
                }).subscribe(jsonObject -> {
                }, throwable -> Log.d(TAG, "[getCourseDetailData] " + throwable.getLocalizedMessage()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registers a receiver for "demo.service.downloading" broadcasts. onDestroyView
        // unregisters it, so the two lifecycle methods must stay paired.
        contentView = inflater.inflate(R.layout.fragment_coursedetail, container,
                false);
        ButterKnife.bind(this, contentView);
        receiver = new DownloadReceiver();
        getActivity().registerReceiver(receiver, new IntentFilter("demo.service.downloading"));
        initView();
        initData();
        return contentView;

    }

    private void initView() {
        expandableListView = (ExpandableListView) contentView.findViewById(R.id.expandableListView);
        expandableListView.setOnChildClickListener(this);
    }

    /**
     * The adapter gets the static chapterList and this handler. registerObserver is paired with
     * unRegisterObserver in onDestroyView.
     */
    public void initData() {
        expandableListView.setDivider(null);
        viewAdapter = new CourseDetailExpandableListAdapter(getActivity(), chapterList, this.handler);
        viewAdapter.registerObserver();
        expandableListView.setAdapter(viewAdapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView groupView, View groupTab, int groupPosition, long id) {
                // Consuming group clicks stops groups from collapsing, so the groups expanded in
                // processSectionBean stay open.
                return true;
            }
        });

    }

    private Disposable subscribe;

    /**
     * When a video completes, walks the sections in list order and opens AfterSchoolNotesActivity
     * with the ids of the section after the one matching lastVideoId. With sections A, B, C and
     * last A, it opens for B. If the match is the last section, or nothing matches, no screen
     * opens.
     */
    private void initRxBusEvent() {
        subscribe = RxBus.getDefault().toObservable(VideoPlayingCompleteEvent.class).doOnNext(event -> {
            Intent intent = new Intent(getActivity(), AfterSchoolNotesActivity.class);//event----上一条视频点击完成退出应该跳转的页面，进行购买转换
            boolean canFinished = false;//是否应该播放下一节
            for (DirBean group : chapterList) {
                for (SectionBean.DataBean.DirBean.JielistBean child : group.getJielist()) {
                    if (canFinished) {//已经播完上一条 到 播放下一条了
                        intent.putExtra("jieid", child.getId());//jieid== 下一个的id
                        intent.putExtra("zhangid", group.getId());//章
                        intent.putExtra("nextvideo", child.getVideo_id());//vid下一个视屏videoid
                        startActivity(intent);
                        return;
                    }
                    if (child.getVideo_id().equals(event.getLastVideoId())) {//上一个点击的VideoId=====event的话 可以播放下一个了
                        canFinished = true;
                    }
                }
            }
        }).subscribe();
        // Refetches sections after a login event so bought and studied states reflect the new
        // user.
        subscribelogin = RxBus.getDefault().toObservable(LoginStateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            if (event.isLogin()) {
                getCourseDetailData();
            }
        });
    }

    private Disposable subscribelogin;

    /**
     * The host must implement OnFragmentInteractionListener, or attaching throws a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Releases what onCreate and onCreateView set up: both RxBus subscriptions, the download
     * receiver, the EventBus registration and the adapter observer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscribelogin.dispose();
        subscribe.dispose();
        getActivity().unregisterReceiver(receiver);
        mListener = null;
        EventBus.getDefault().unregister(this);
        viewAdapter.unRegisterObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unlike getSelectedSection, this throws when the stored positions fall outside chapterList.
     */
    public String getCurrentSelectedVideoId() {
        JielistBean jielistBean = chapterList.get(groupPosition).getJielist().get(childPosition);
        return jielistBean.getVideo_id();
    }

    public String getCurrentSelectedVideoTitle() {
        JielistBean jielistBean = chapterList.get(groupPosition).getJielist().get(childPosition);
        return jielistBean.getVideo_title();
    }

    /**
     * Packs the playback request into a PlayVideoBean and adds the course title and image from
     * courseDetailDataBean, so that bean must be present in the arguments.
     */
    private void toPlayVideo(boolean playLocalVideo, String vid, String videoId, String videoTitle,
                             int childPosition, int groupPosition, String child_id, String group_id,
                             long videoJumpToPosition, boolean trySnapVideo) {
        Intent intent = new Intent(getActivity(), SectionPlayerActivity.class);
        PlayVideoBean videoBean = new PlayVideoBean(playLocalVideo, vid, videoId, videoTitle,
                childPosition, groupPosition, child_id, group_id, videoJumpToPosition, trySnapVideo);
        intent.putExtra("videoplay", videoBean);
        intent.putExtra("video_title", courseDetailDataBean.getData().getVideo().getVideo_title());
        intent.putExtra("imageurl", courseDetailDataBean.getData().getVideo().getImgurl());
        startActivity(intent);
    }

    @Override
    protected void lazyLoad() {

    }

    private DownloadReceiver receiver;
    /**
     * REFRESH_LISTVIEW redraws at most once per two seconds, and the first message redraws at
     * once. Messages at 0 s, 1.5 s and 2.5 s redraw at 0 s and 2.5 s only, since 1.5 is not above
     * 2. REFRESH_TABLE always redraws.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_INDEX_REFRESH_LISTVIEW:
                    if (currentTimeMillis == 0) {
                        currentTimeMillis = System.currentTimeMillis();
                        viewAdapter.notifyDataSetChanged();
                    } else {
                        if (System.currentTimeMillis() - currentTimeMillis > 2 * 1000) {
                            currentTimeMillis = System.currentTimeMillis();
                            viewAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

                case WHAT_INDEX_REFRESH_TABLE:
                    viewAdapter.notifyDataSetChanged();
                    break;

                case WHAT_INDEX_FULL:
                    String obj = (String) msg.obj;
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Time of the last throttled redraw. Zero means no redraw has happened yet.
     */
    private long currentTimeMillis = 0;

    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "handle" extra gives 0, which is WHAT_INDEX_REFRESH_TABLE, so such
            // broadcasts force an immediate redraw.
            int num = intent.getIntExtra("handle", 0);
            // Defaults to -1 when the broadcast carries no error code. Only the three SDK codes
            // below show a toast.
            int errorCode = intent.getIntExtra("errorCode", -1);
            String tip;
            if (errorCode == ErrorCode.NETWORK_ERROR.Value()) {
                tip = "网络异常，请点击下载列表重新连接";
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            } else if (errorCode == ErrorCode.PROCESS_FAIL.Value()) {
                tip = "下载失败，请重试";
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            } else if (errorCode == ErrorCode.INVALID_REQUEST.Value()) {
                tip = "下载失败，请检查帐户信息";
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            }
            handler.sendEmptyMessage(num);
        }

    }

    /**
     * onAttach stores the host as this listener and onDestroyView clears it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
