/*
 * Shows the detail page for one purchasable item, which may be a video course, a package, a book,
 * an offline course or a live course, and routes the user to buying or studying it. onCreate reads
 * vid and type from the intent, registers EventBus, the RxBus login stream and a pay-finish
 * broadcast, and then requests storage read permission. Only after the permission is granted do
 * initView and retrieveCourseData run. The detail calls then set type from the server's kctype,
 * build the header and the tabs through initContainer and initFragments, and label the buy button.
 * Static fields such as groups, the price strings and childids carry chapter and price state
 * between the event handlers, the price call and the buy flows.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.StatusBarUtil;
import com.ixneren.dxkt.common.utils.http.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseViewPagerAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.BookOfflineCoursesBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseDetailDataBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CoursePackageDetailsBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CoursePriceBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveCourseBean;
import com.ixneren.dxkt.modules.coursecenter.domain.OrderCreateBean;
import com.ixneren.dxkt.modules.login.domain.EventBusInstantLoginState;
import com.ixneren.dxkt.modules.login.domain.EventBusMainActivityLoginState;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.login.ui.RegisterActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.mycourse.domain.EventBusPopBuy;
import com.ixneren.dxkt.modules.mycourse.domain.EventBusSendGroupsChilds;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.ixneren.dxkt.modules.mycourse.domain.EventSendInfoToDetailHead;
import com.ixneren.dxkt.modules.mycourse.ui.AfterSchoolExerciseFragment;
import com.ixneren.dxkt.modules.mycourse.ui.ConfirmOrderActivity;
import com.ixneren.dxkt.modules.mycourse.ui.CourseDetailFragment;
import com.ixneren.dxkt.modules.mycourse.ui.MultiCourseBuyActivity;
import com.ixneren.dxkt.modules.mycourse.ui.MyOrderPracticeFragment;
import com.ixneren.dxkt.modules.mycourse.ui.WebIntroFragment;
import com.ixneren.dxkt.modules.player.ui.MediaPlayFragment;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.renraro.cuplmba.utils.CourseDetailData;
import com.renraro.questionbank.json.XpathJson;
import com.renraro.version.bean.SectionBean;
import com.renraro.version.bean.SelectCourseBean;
import com.renraro.version.ixneren.pay.DoAlipayActivity;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.piwik.sdk.extra.TrackHelper;

/**
 * One activity serves every item kind and switches on the static type field. It also takes
 * callbacks from the player, chapter-list, exercise and web-intro fragments, although most of
 * those callbacks are left empty here.
 */
public class CourseVideoCourseDetailActivity extends BaseActivity implements MediaPlayFragment.OnFragmentInteractionListener, CourseDetailFragment.CallBackValues, AfterSchoolExerciseFragment.OnFragmentInteractionListener, CourseDetailFragment.OnFragmentInteractionListener, WebIntroFragment.OnFragmentInteractionListener {
    private static final String TAG = "CourseVideoCourseDetailActivity";
    // 1,视频课程；2，套餐；3 书籍 ；4，线下课程
    public static int type = 1;
    /**
     * These are the values for the static type field. getCourseDetailsData maps the server kctype
     * onto them: 0 becomes OFFLINE, 1 COURSE, 2 LIVE and 3 BOOK. PACKAGE is never derived from
     * kctype, so it can only arrive through the intent extras.
     */
    public static final int COURSE = 1;
    public static final int PACKAGE = 2;
    public static final int BOOK = 3;
    public static final int OFFLINE = 4;
    public static final int LIVE = 5;
    /**
     * This field is static, so it is shared by every instance and outlives this one.
     * ParseCourseDetailWithJsonExpand and jsonExpand set it, and showShare reads it for the share
     * title and text.
     */
    public static String course_title;
    /**
     * jsonExpand and the book, offline and live branches of getCourseDetailsData set this to the
     * server's expire flag. When a bought course has expired, jsonExpand sets it to true after
     * resetting the purchase state.
     */
    public static boolean isExpire = false;
    /**
     * This is the whole-course price string. getCoursePriceData fills it only when the course can
     * be bought by section (can_buy_section != 0).
     */
    public static String totalPrice;
    /**
     * Holds the chapter list, where each DirBean carries its sections in getJielist(). SendMessage
     * and the EventBusSendGroupsChilds handler replace it, and getCourseDetailsData clears it when
     * the detail came from cache. The buy popup and both buy-all flows iterate over it.
     */
    public static List<SectionBean.DataBean.DirBean> groups = new ArrayList<>();
    /**
     * Displayed price. It is the limited-time price when is_tlimit == 1 and the normal price
     * otherwise, and for packages it is the album price.
     */
    public static String t_price;
    /**
     * Per-section price. showBuyPopUpWindow parses it with Double.parseDouble, so it must hold a
     * numeric string before the popup opens.
     */
    public static String unitPrice;
    /**
     * Price for buying all remaining sections at once. It is also parsed as a double in
     * showBuyPopUpWindow to compute the saving.
     */
    public static String remain_price;
    /**
     * A value of 0 means the course sells only as a whole, and the buy button goes straight to the
     * order page. Any other value means sections can be bought separately, and the button opens
     * the section-or-all popup.
     */
    public static int can_buy_section;
    static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
    /**
     * Collects the ids of sections that are bought and not expired while the buy-all flows run.
     * Those ids are then removed from MultiCourseBuyActivity.selectedJieIds so they are not
     * charged again.
     */
    public static List<String> childids = new ArrayList<>();
    public static String imageurl;
    public static String vid;
    public static String title;
    public static String starNumber;
    public static String countBuy;
    /**
     * Static copy of the video's isbuy value, written by jsonExpand after any expiry reset.
     */
    public static int isbuy;
    /**
     * bao, payment_Insurance, videoStrTag and video_introduction come from the first other_message
     * entry and other video fields in jsonExpand.
     */
    public String bao;
    public String payment_Insurance;
    public String videoStrTag;
    public String video_introduction;

    /**
     * ButterKnife binds this view in onCreate. Its click is handled by onViewClicked.
     */
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    private ImageView iv_back;
    private TabLayout course_tab;
    private ViewPager mViewPager;
    /**
     * Full course JSON cached in preferences under "buied_course" + vid. An empty string means
     * nothing is cached.
     */
    private String have_cache_data;
    private ImageView teacher_image;
    private String zhujiang_image = "";
    private WebView webView;
    private RelativeLayout freeplayerLayout;
    public MediaPlayFragment playerFragment;
    public CourseDetailFragment courseDetailFragment;
    public PopupWindow mPopWindow;
    public String free_videoTitle;
    public String free_Videoid;
    /**
     * The row the chapter list last reported through Sendmessage2. It is distinct from the static
     * CourseDetailFragment.groupPosition and childPosition used elsewhere.
     */
    public int groupPosition;
    public int childPosition;
    public String free_video_during;
    private String video_name;
    private String video_txt;
    private String video_id;
    private String download;
    private String free_text_paly = "";
    private String zhujiang_name;
    private String zhujiang_inro;
    private String video_intro;
    public String headImage;
    private String video_price;
    private int free_count = 1;
    private TextView course_introduce;
    private TextView teacher_introduce;
    private TextView teacher_name;
    private TextView course_name;
    private TextView shichang;
    private TextView course_free_video;
    private String course_duration;
    private TextView zhujiang;
    private TextView zhangjie;
    /**
     * Set to true when the full course JSON was served from preferences. In that case
     * getCourseDetailsData clears groups before reloading a video course.
     */
    private boolean cache = false;
    private String jieNum;
    private String kctype;

    private String[] tabTitle;
    private AfterSchoolExerciseFragment afterSchoolExerciseFragment;
    private MyOrderPracticeFragment myOrderPracticeFragment;
    private CourseDetailDataBean courseDetailDataBean;
    private BookOfflineCoursesBean bookOfflineCoursesBean;
    public TextView tv_buytext;
    private TextView course_price;
    private ExpandableListView elv;
    private TextView tv_jiewords;
    private CoursePackageDetailsBean coursePackageDetailsBean;
    private HeaderNOtVideoPlayerFragment headerNOtVideoPlayerFragment;
    private LiveCourseBean liveCourseBean;
    public boolean isCollection = false;
    private Context context;
    private CoursePriceBean coursePriceBean;
    private int uid;
    private String selectjieid;
    /**
     * Both counters are recomputed each time the buy popup opens and reset to 0 when any popup
     * action or the dismiss area is tapped.
     */
    public int totalCount = 0;
    public int hasbuyed = 0;
    private String course_detail_info;
    private CoursePackageDetailsFragment coursePackageDetailsFragment;
    private CourseViewPagerAdapter adapter;
    private CourseIntroFragment courseIntroFragment;
    private WebIntroFragment webIntroFragment;
    private Disposable subscribeLogin;

    /**
     * Runs on the main thread and handles order-creation results that ZeroBuy posts as what == 6
     * with the response JSON string in obj.
     */
    private Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    String json = (String) message.obj;

                    break;
                case 6:
                    String jsons = (String) message.obj;
                    JsonObject json_s = null;
                    try {
                        JsonParser jp = new JsonParser();
                        JsonElement je = jp.parse(jsons);
                        json_s = je.getAsJsonObject();
                        // Flag values are handled as follows. A flag of 1 means the zero-price
                        // order succeeded. A flag of -2 shows the server message and then a
                        // login/register dialog. Any other flag shows the server message only.
                        int flag = json_s.get("flag").getAsInt();
                        if (flag == 1) {
                            String rechargeId = json_s.get("data").getAsJsonObject().get("rechargeid").getAsString();
                            if (playerFragment != null) {
                                // The player fragment exists only for video courses (see
                                // initContainer), so it may be null here.
                                playerFragment.setNeedCheckZeroBuy(false);
                            }
                            Toast.makeText(CourseVideoCourseDetailActivity.this, "0元购买成功", Toast.LENGTH_SHORT).show();
                            // This event is received by this activity's own
                            // hellEventBus(EventRefreshBuyCourse), which reloads the details so
                            // the page reflects the purchase.
                            EventBus.getDefault().post(new EventRefreshBuyCourse("refreshCourse"));
                        } else if (flag == -2) {
                            String msg = json_s.get("msg").getAsString();
                            com.ixneren.dxkt.common.utils.http.ToastUtil.showLongToast(CourseVideoCourseDetailActivity.this, msg);
                            // The dialog offers three buttons: login opens LoginActivity, register
                            // (the neutral button) opens RegisterActivity, and cancel just closes
                            // the dialog.
                            new AlertDialog.Builder(CourseVideoCourseDetailActivity.this).setTitle("登录/注册账户").setMessage("没有检索到用户信息，请登录或者注册账户，然后才能进行购买").setPositiveButton("登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(CourseVideoCourseDetailActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }).setNeutralButton("注册", new DialogInterface.OnClickListener() {
                                //将弹出框的中间按钮设置为注册
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(CourseVideoCourseDetailActivity.this, RegisterActivity.class);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", null).show();
                        } else {
                            String msg = json_s.get("msg").getAsString();
                            com.ixneren.dxkt.common.utils.http.ToastUtil.showLongToast(CourseVideoCourseDetailActivity.this, msg);
                        }
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is only logged. An IllegalStateException, which Gson
                        // throws when the parsed element is not a JSON object, is caught without
                        // any output.
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                    }
                    break;
            }
        }
    };
    /**
     * Counts sections that are bought and not expired. It is reset and recounted on each
     * EventBusSendGroupsChilds event.
     */
    public int hasbuyamount = 0;
    public int allcourse = 0;

    private List<SectionBean.DataBean.DirBean.JielistBean> lastPlayInfo = new ArrayList<>();
    /**
     * Class course tags copied as strings from the video data by jsonExpand.
     */
    public ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up tv_consult in
        // the inflated view tree.
        setContentView(R.layout.version_course_details_page);
        ButterKnife.bind(this);
        context = this;
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.statusbar), 0);
        registerBroadCastReceiver();
        // EventBus is registered here and unregistered in onDestroy. Without this registration the
        // hellEventBus handlers would receive nothing.
        EventBus.getDefault().register(this);
        // Keeps the screen on for as long as this window is visible, for example during playback
        // in the header player.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The uid is captured once. offlineBookBuy uses this value, while getPackageCourseData
        // reads it fresh.
        uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null) {
            // A normal launch must carry extras holding vid and type. The optional download extra
            // is later forwarded to the chapter fragment by initFragments.
            Bundle bundle = intent.getExtras();
            vid = bundle.getString("vid");
            type = bundle.getInt("type");
            // Constants.KCTYPE stores the type as a string. For example, type 2 is stored as "2".
            Constants.KCTYPE = type + "";
            download = bundle.getString("download");
        } else {
            // A deep link supplies only the id query parameter. type keeps whatever static value
            // it already had, which is 1 in a fresh process, until getCourseDetailsData replaces
            // it from kctype.
            vid = uri.getQueryParameter("id");
        }

        // The views and data load only after storage permission is granted, so nothing is fetched
        // before that point.
        getRxPermissions();
        initRxBusEvent();
    }

    /**
     * 申请存储权限，授权后加载页面和课程数据，否则关闭页面
     */
    @SuppressLint("CheckResult")
    private void getRxPermissions() {
        // When the permission is granted, views are initialised before data loads because the load
        // callbacks write to tv_buytext and mViewPager. When it is denied, the page closes and a
        // toast asks the user to enable storage permission in settings.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        initView();
                        retrieveCourseData();
                    } else {
                        finish();
                        com.ixneren.dxkt.common.utils.ToastUtil.showShort("请在设置中打开存储权限");
                    }
                })
                .subscribe();
    }

    /**
     * @return void
     * @method initRxbusEvent
     * 接收rxbus传递过来的登录事件
     */
    private void initRxBusEvent() {
        // The subscription is kept in subscribeLogin so that onDestroy can dispose it. On a login
        // event the handler reloads either the course-style details or the package details, chosen
        // by the current type, so that purchase state matches the new user.
        subscribeLogin = RxBus.getDefault().toObservable(LoginStateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginStateEvent -> {
                    if (loginStateEvent.isLogin()) {
                        if (type == COURSE || type == BOOK || type == OFFLINE || type == LIVE) {
                            getCourseDetailsData();
                        } else if (type == PACKAGE) {
                            getPackageCourseData();
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // These calls report page resume and pause to Umeng analytics and must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Runs in two stages. First it fills course_title and imageurl from the cached full course
     * JSON, or fetches that JSON for video courses only. Then it always requests fresh details
     * through getCourseDetailsData or getPackageCourseData. The second stage runs even when the
     * cache hit, so the cache serves only the title and image used for sharing.
     */
    private void retrieveCourseData() {
        have_cache_data = SharedPreferenceUtil.getInstance().getString("buied_course" + vid, "");
        if (!TextUtils.isEmpty(have_cache_data)) {
            cache = true;
            ParseCourseDetailWithJsonExpand(have_cache_data);
        } else {
            String token = SharedPreferenceUtil.getInstance().getUser().getToken();
            switch (type) {
                // Only COURSE is handled here. For other types, nothing is fetched in this step
                // when the cache is empty.
                case COURSE:
                    RetrofitSingleton.getInstance().getsApiService()
                            .getVideoViewAll(vid, SharedPreferenceUtil.getInstance().getUser().getUidString(), token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(jsonObject -> {
                                final String courseDetailjson = new Gson().toJson(jsonObject);
                                final String msg = jsonObject.get("msg").getAsString();
                                int flag = jsonObject.get("flag").getAsInt();
                                // The response is cached only when flag == 1, so a failed response
                                // never overwrites or creates the cache entry. Errors are only
                                // logged.
                                if (flag == 1) {
                                    SharedPreferenceUtil.getInstance().putString("buied_course" + vid, courseDetailjson);
                                    ParseCourseDetailWithJsonExpand(courseDetailjson);
                                }
                            }, throwable -> Logger.e(throwable.toString()));
                    break;
            }
        }
        // The detail fetch runs regardless of the cache outcome. For PACKAGE it uses the album
        // endpoint, and for every other type it uses the course endpoint, whose kctype may then
        // change type.
        if (type == COURSE || type == BOOK || type == OFFLINE || type == LIVE) {
            getCourseDetailsData();
        } else if (type == PACKAGE) {
            getPackageCourseData();
        }
    }


    /**
     * Opens the consult popup and then records an analytics event labelled with the item title and
     * price. This reads the bean that matches type, so that bean must already be loaded. The LIVE
     * case sends only the Piwik event.
     */
    @OnClick(R.id.tv_consult)
    public void onViewClicked() {
        showChatPopUpWindow();
        Map<String, String> map = new HashMap<>();
        switch (type) {
            case COURSE:
                map.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
                MobclickAgent.onEvent(context, "video_detail_consult", map);
                TrackHelper.track().impression("咨询").piece("课程").target(courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price()).with(MyApplication.getInstance().getTracker());
                break;
            case PACKAGE:
                map.put("套餐", coursePackageDetailsBean.getData().getAlbum().getAlbum_title() + "¥" + coursePackageDetailsBean.getData().getAlbum().getPrice());
                MobclickAgent.onEvent(context, "album_detail_consult", map);
                TrackHelper.track().impression("咨询").piece("套餐").target(coursePackageDetailsBean.getData().getAlbum().getAlbum_title() + "¥" + coursePackageDetailsBean.getData().getAlbum().getPrice());
                break;
            case BOOK:
                map.put("书籍", bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price());
                MobclickAgent.onEvent(context, "book_detail_consult", map);
                TrackHelper.track().impression("咨询").piece("书籍").target(bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price());
                break;
            case OFFLINE:
                map.put("课程", bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price());
                MobclickAgent.onEvent(context, "o2o_detail_consult", map);
                TrackHelper.track().impression("咨询").piece("线下课程").target(bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price());
                break;
            case LIVE:
                TrackHelper.track().impression("咨询").piece("直播").target(liveCourseBean.getData().getVideo().getVideo_title() + "¥" + liveCourseBean.getData().getVideo().getT_price());
                break;

        }

    }

    private void showBuyPopUpWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_buy_select, null);
        // Width and height of -1 are MATCH_PARENT, so the popup covers the screen. The true
        // argument makes it focusable.
        mPopWindow = new PopupWindow(contentView, -1, -1, true);
        mPopWindow.setContentView(contentView);

        TextView sum_text = contentView.findViewById(R.id.tv_calculate);
        final RelativeLayout selsection_buy = contentView.findViewById(R.id.rl_one_buy);
        RelativeLayout buy_all_section = contentView.findViewById(R.id.rl_buy_all);
        TextView tv_unit_price = contentView.findViewById(R.id.tv_unit_price);
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        TextView tv_total_price = contentView.findViewById(R.id.tv_total_price);
        LinearLayout rl_datouming = contentView.findViewById(R.id.ll_dismiss);
        // Counts sections across all chapters. For example, with chapters of 3 and 2 sections
        // where 1 is bought, totalCount is 5 and hasbuyed is 1, leaving 4 to buy. hasbuyed checks
        // only isBuy, not expiry.
        totalCount = 0;
        hasbuyed = 0;
        for (int i = 0; i < groups.size(); i++) {
            SectionBean.DataBean.DirBean dirBean = groups.get(i);
            for (int j = 0; j < dirBean.getJielist().size(); j++) {
                if (dirBean.getJielist().get(j).getIsBuy() == 1) {
                    hasbuyed = hasbuyed + 1;
                }
                totalCount = totalCount + 1;
            }
        }
        tv_unit_price.setText(unitPrice);
        tv_total_price.setText(remain_price);
        // Continuing the example, unitPrice "9.9" gives floor(9.9 * 4) = floor(39.6) = 39. The
        // label reads "(￥9.9*4=￥39)", and with remain_price "30" the saving shown is floor(39 -
        // 30) = 9.
        int price = (int) Math.floor(Double.parseDouble(unitPrice) * (totalCount - hasbuyed));

        sum_text.setText("(￥" + unitPrice + "*" + (totalCount - hasbuyed) + "=￥" + price + ")");
        tv_save.setText("立省￥" + (int) Math.floor(price - Double.parseDouble(remain_price)));
        // Buying by section hands the whole chapter list to MultiCourseBuyActivity. The cast
        // requires the concrete list in groups to be Serializable.
        selsection_buy.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
            MobclickAgent.onEvent(context, "select_purchase_mode_session", map);
            TrackHelper.track().impression("选择购买方式-单节购买").piece(courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price()).with(MyApplication.getInstance().getTracker());
            Intent intent = new Intent(CourseVideoCourseDetailActivity.this, MultiCourseBuyActivity.class);
            intent.putExtra("chapterList", (Serializable) groups);
            startActivity(intent);
            mPopWindow.dismiss();
            totalCount = 0;
            hasbuyed = 0;
        });
        // Buying everything builds one SelectCourseBean per section in
        // MultiCourseBuyActivity.selectedJieIds, labelled chapterOrder.sectionOrder such as "2.3".
        // It then drops any section already owned and still valid before opening the order page.
        buy_all_section.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
            MobclickAgent.onEvent(context, "select_purchase_mode_all", map);
            TrackHelper.track().impression("选择购买方式-购买全部").piece(courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price()).with(MyApplication.getInstance().getTracker());
            for (int i = 0; i < groups.size(); i++) {
                SectionBean.DataBean.DirBean dirBean = groups.get(i);
                for (int j = 0; j < dirBean.getJielist().size(); j++) {
                    SectionBean.DataBean.DirBean.JielistBean jielistBean = dirBean.getJielist().get(j);
                    SelectCourseBean selectCourseBean = new SelectCourseBean();
                    selectCourseBean.setGroup_child(dirBean.getOrder() + "." + jielistBean.getOrder());
                    selectCourseBean.setChildName(jielistBean.getVideo_title());
                    selectCourseBean.setChildDuration(jielistBean.getDuration());
                    selectCourseBean.setIsBuy(jielistBean.getIsBuy());
                    selectCourseBean.setChildId(jielistBean.getId());
                    if (jielistBean.getIsBuy() == 1 && !Constants.isExpireNew(jielistBean.getExpire_time())) {
                        childids.add(jielistBean.getId());
                    }
                    selectCourseBean.setChildId(jielistBean.getId());
                    MultiCourseBuyActivity.selectedJieIds.add(selectCourseBean);
                }

            }
            // The loop walks backwards so that remove(k) shifts only entries already visited. For
            // example, with ids [a, b, c] where b is owned, index 2 is kept, index 1 is removed,
            // and index 0 is kept.
            for (int k = MultiCourseBuyActivity.selectedJieIds.size() - 1; k >= 0; k--) {
                for (String child : childids) {
                    if (MultiCourseBuyActivity.selectedJieIds.get(k).getChildId().equals(child)) {
                        MultiCourseBuyActivity.selectedJieIds.remove(k);
                        break;
                    }
                }
            }
            // KCTYPE "1" marks the order as a video course for the order page.
            Constants.KCTYPE = "1";
            Intent intent = new Intent(CourseVideoCourseDetailActivity.this, ConfirmOrderActivity.class);
            startActivity(intent);
            mPopWindow.dismiss();
            totalCount = 0;
            hasbuyed = 0;
        });
        // Tapping the dimmed area closes the popup and resets the counters, as the two buy actions
        // do.
        rl_datouming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                totalCount = 0;
                hasbuyed = 0;
            }
        });
        // 以页面布局为锚点从底部弹出
        View rootView = LayoutInflater.from(this).inflate(R.layout.version_course_details_page, null);
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private void showChatPopUpWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_chat, null);
        mPopWindow = new PopupWindow(contentView, -1, -1, true);
        mPopWindow.setContentView(contentView);
        // A background drawable together with outside-touchable lets a tap outside the content
        // dismiss the popup.
        mPopWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.ad_selectable_background));
        mPopWindow.setOutsideTouchable(true);

        RelativeLayout phone_consult = contentView.findViewById(R.id.rl_phone_consult);
        RelativeLayout message_consult = contentView.findViewById(R.id.rl_message_consult);
        RelativeLayout cancel = contentView.findViewById(R.id.rl_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // Phone consulting is handled by PhoneConsultClickListener. Message consulting opens
        // IMWebViewActivity and closes the popup.
        phone_consult.setOnClickListener(new PhoneConsultClickListener(this));
        message_consult.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CourseVideoCourseDetailActivity.this, IMWebViewActivity.class);
                startActivity(intent);
                mPopWindow.dismiss();
            }
        });
        // 以页面布局为锚点从底部弹出
        View rootView = LayoutInflater.from(this).inflate(R.layout.version_course_details_page, null);
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Binds the header text views, the tabs and the pager, and attaches the back and buy-button
     * handlers. It must run before any detail callback writes to these views.
     */
    private void initView() {
        course_name = (TextView) findViewById(R.id.course_name);
        shichang = (TextView) findViewById(R.id.text_shichang);
        course_tab = (TabLayout) findViewById(R.id.tl_title);
        mViewPager = (ViewPager) findViewById(R.id.vp_detial_buy);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_buytext = (TextView) findViewById(R.id.tv_buytext);
        iv_back.setOnClickListener(v -> {
            finish();

        });
        tv_buytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text stays empty until a detail load sets it, so taps before then do
                // nothing.
                if (TextUtils.isEmpty(tv_buytext.getText().toString())) {
                    return;
                }
                Intent intent;
                Map<String, String> map = new HashMap<>();
                // A user counts as logged in when the uid string is non-empty and not "0".
                // Otherwise the intent falls through to LoginActivity and is started at the end of
                // the method.
                if (!TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getUser().getUidString()) && !"0".equals(SharedPreferenceUtil.getInstance().getUser().getUidString())) {
                    if (type == OFFLINE) {
                        intent = new Intent(CourseVideoCourseDetailActivity.this, ConfirmOrderActivity.class);
                        startActivity(intent);
                        map.put("课程", bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price());
                        MobclickAgent.onEvent(CourseVideoCourseDetailActivity.this, "o2o_detail_purchase_btn", map);
                        TrackHelper.track().impression("立即购买").piece("线下课程").target(bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price()).with(MyApplication.getInstance().getTracker());
                        return;
                    } else if (type == BOOK) {
                        intent = new Intent(CourseVideoCourseDetailActivity.this, ConfirmOrderActivity.class);
                        startActivity(intent);
                        map.put("书籍", bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price());
                        MobclickAgent.onEvent(CourseVideoCourseDetailActivity.this, "book_detail_purchase_btn", map);
                        TrackHelper.track().impression("立即购买").piece("教材").target(bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price()).with(MyApplication.getInstance().getTracker());
                        return;
                    } else if (type == PACKAGE) {
                        // The same button serves both states. The text "立即购买" (buy now) opens the
                        // order page, and any other text asks the package fragment to start
                        // playback.
                        if ("立即购买".equals(tv_buytext.getText())) {
                            intent = new Intent(CourseVideoCourseDetailActivity.this, ConfirmOrderActivity.class);
                            startActivity(intent);
                        } else {
                            coursePackageDetailsFragment.toPlayVideo();
                        }

                        map.put("套餐", coursePackageDetailsBean.getData().getAlbum().getAlbum_title() + "¥" + coursePackageDetailsBean.getData().getAlbum().getPrice());
                        MobclickAgent.onEvent(CourseVideoCourseDetailActivity.this, "album_detail_purchase_btn", map);
                        TrackHelper.track().impression("立即购买").piece("套餐").target(coursePackageDetailsBean.getData().getAlbum().getAlbum_title() + "¥" + coursePackageDetailsBean.getData().getAlbum().getPrice()).with(MyApplication.getInstance().getTracker());
                        return;
                    } else if (type == LIVE) {
                        // For live courses, a bought course that is on air opens the live room. A
                        // bought course that is not on air switches to tab 1, the catalog. A
                        // course not yet bought opens the order page.
                        if (liveCourseBean.getData().getVideo().getIsbuy() == 1) {
                            if (liveCourseBean.getData().getVideo().getOn_air() == 1) {
                                intent = new Intent(context, LiveBeingActivity.class);
                                intent.putExtra("number", liveCourseBean.getData().getVideo().getLive_room_id());
                                intent.putExtra("title", liveCourseBean.getData().getVideo().getVideo_title());
                                intent.putExtra("time", liveCourseBean.getData().getVideo().getBroadcast_time());
                                intent.putExtra("id", liveCourseBean.getData().getVideo().getId());
                                intent.putExtra("url", liveCourseBean.getData().getVideo().getImgurl());
                                // Without a student client token the room cannot be joined, so the
                                // method stops with a toast. With the token, it falls through to
                                // the shared startActivity at the end.
                                if (TextUtils.isEmpty(liveCourseBean.getData().getVideo().getLive_student_client_token())) {
                                    com.ixneren.dxkt.common.utils.ToastUtil.showShort("直播间参数有错误,无法打开,请联系工作人员");
                                    return;
                                }
                                intent.putExtra("client_token", liveCourseBean.getData().getVideo().getLive_student_client_token());
                            } else {
                                mViewPager.setCurrentItem(1);
                                return;
                            }
                        } else {
                            intent = new Intent(CourseVideoCourseDetailActivity.this, ConfirmOrderActivity.class);
                            startActivity(intent);
                            TrackHelper.track().impression("立即购买").piece("直播").target(liveCourseBean.getData().getVideo().getVideo_title() + "¥" + liveCourseBean.getData().getVideo().getT_price()).with(MyApplication.getInstance().getTracker());
                            return;
                        }
                    } else {
                        map.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
                        MobclickAgent.onEvent(CourseVideoCourseDetailActivity.this, "video_detail_purchase_btn", map);
                        TrackHelper.track().impression("立即购买").piece("视频课程").target(courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price()).with(MyApplication.getInstance().getTracker());
                        // The "立即学习" (study now) text means the course is owned. The handler jumps
                        // to the last-played section by clicking its row in the chapter list.
                        if ("立即学习".equals(tv_buytext.getText())) {
                            int nowGroupId = Integer.parseInt(courseDetailDataBean.getData().getLast_info().getPorder()) - 1;
                            int nowChildId = Integer.parseInt(courseDetailDataBean.getData().getLast_info().getOrder()) - 1;
                            int groupId;
                            // 上次学习的节在展开列表中的位置：前面各章的节数加上章、节序号
                            groupId = nowChildId + nowGroupId + 1;
                            for (int i = 0; i < CourseDetailFragment.chapterList.size(); i++) {
                                if (i < nowGroupId) {
                                    groupId += CourseDetailFragment.chapterList.get(i).getJielist().size();
                                }
                            }
                            // The chapter fragment or its list may not exist yet. A
                            // NullPointerException from the click is caught and logged, and the
                            // button does nothing.
                            try {
                                courseDetailFragment.expandableListView.performItemClick(null, groupId, 0);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            return;
                        } else {
                            // A nonzero can_buy_section lets the user choose between section and
                            // whole buying through the popup. When it is zero, the same buy-all
                            // selection as the popup is built directly.
                            if (can_buy_section != 0) {
                                showBuyPopUpWindow();
                                return;
                            } else {
                                for (int i = 0; i < groups.size(); i++) {
                                    SectionBean.DataBean.DirBean dirBean = groups.get(i);
                                    for (int j = 0; j < dirBean.getJielist().size(); j++) {
                                        SectionBean.DataBean.DirBean.JielistBean jielistBean = dirBean.getJielist().get(j);
                                        SelectCourseBean selectCourseBean = new SelectCourseBean();
                                        selectCourseBean.setGroup_child(dirBean.getOrder() + "." + jielistBean.getOrder());
                                        selectCourseBean.setChildName(jielistBean.getVideo_title());
                                        selectCourseBean.setChildDuration(jielistBean.getDuration());
                                        selectCourseBean.setIsBuy(jielistBean.getIsBuy());
                                        selectCourseBean.setChildId(jielistBean.getId());
                                        if (jielistBean.getIsBuy() == 1 && !Constants.isExpireNew(jielistBean.getExpire_time())) {
                                            childids.add(jielistBean.getId());
                                        }
                                        selectCourseBean.setChildId(jielistBean.getId());
                                        MultiCourseBuyActivity.selectedJieIds.add(selectCourseBean);
                                    }

                                }
                                for (int k = MultiCourseBuyActivity.selectedJieIds.size() - 1; k >= 0; k--) {
                                    for (String child : childids) {
                                        if (MultiCourseBuyActivity.selectedJieIds.get(k).getChildId().equals(child)) {
                                            MultiCourseBuyActivity.selectedJieIds.remove(k);
                                            break;
                                        }
                                    }
                                }
                                Constants.KCTYPE = "1";
                                intent = new Intent(CourseVideoCourseDetailActivity.this, ConfirmOrderActivity.class);
                                startActivity(intent);
                            }

                            return;
                        }
                    }

                } else {
                    intent = new Intent(CourseVideoCourseDetailActivity.this, LoginActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 5 pass the "intent" string list back to the chapter fragment's
        // setChoice. Code 105 refreshes the practice fragment. A null data intent is ignored.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    ArrayList<String> intent = data.getStringArrayListExtra("intent"); // 字符串
                    courseDetailFragment.setChoice(intent);
                }
                break;
            case 5:
                if (data != null) {
                    ArrayList<String> intent = data.getStringArrayListExtra("intent"); // 字符串
                    courseDetailFragment.setChoice(intent);
                }
                break;
            case 105:
                myOrderPracticeFragment.refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a one-key share from course_title, imageurl and a detail-page address ending in vid.
     * course_title must be set first, or the title and text will contain null.
     */
    public void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(course_title);
        // titleUrl跳转链接
        oks.setTitleUrl("http://www.course-portal.example/course/detail/" + vid);
        // text是分享文本
        oks.setText("我正在知行app观看课程：" + course_title + "，快来一起学习吧~");
        // The share image is the course cover loaded by the detail parsers.
        oks.setImageUrl(imageurl);
        oks.setUrl("http://www.course-portal.example/course/detail/" + vid);
        // comment是对这条分享的评论
        oks.setComment("我正在知行app观看课程：" + course_title + "，快来一起学习吧~");
        // site是分享此内容的网站名称
        oks.setSite(getString(com.chad.library.R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.course-portal.example/course/detail/" + vid);
        // 启动分享GUI
        oks.show(this);

    }

    /**
     * Places a zero-price order for the section at CourseDetailFragment's static positions. For an
     * id of 123 the body becomes {"course":[123],"album":[],"coupon":[]}, with the id written
     * without quotes. The response is serialized back to JSON and handled by handler3.
     */
    public void ZeroBuy() {
        String getType = "{\"course\":[" + groups.get(CourseDetailFragment.groupPosition).getJielist().get(CourseDetailFragment.childPosition).getId() + "],\"album\":[],\"coupon\":[]}";
        RetrofitSingleton.getInstance().getsApiService()
                .createOrderData(getType, SharedPreferenceUtil.getInstance().getUser().getUidString(), "android", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderCreateBean -> {
                    String jsonData = new Gson().toJson(orderCreateBean);
                    // obtainMessage(6, ...) routes to the case 6 branch, which shows success or
                    // login prompts on the main thread.
                    Message msg = handler3.obtainMessage(6, jsonData);
                    handler3.sendMessage(msg);
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hellEventBus(EventBusSendGroupsChilds eventBusSendGroupsChilds) {
        // Replaces the shared chapter list with the one the chapter fragment sends. The
        // owned-section count is rebuilt from scratch here.
        groups = eventBusSendGroupsChilds.getGroups();
        hasbuyamount = 0;
        for (int i = 0; i < groups.size(); i++) {
            SectionBean.DataBean.DirBean dirBean = groups.get(i);
            for (int j = 0; j < dirBean.getJielist().size(); j++) {
                SectionBean.DataBean.DirBean.JielistBean jielistBean = dirBean.getJielist().get(j);
                // expire_time must be a decimal integer string. Otherwise Long.parseLong throws
                // and the rest of this handler is skipped.
                long ss = Long.parseLong(jielistBean.getExpire_time());
                if (jielistBean.getIsBuy() == 0) {
                    Constants.isExpireNew(jielistBean.getExpire_time());
                }
                // Only sections that are bought and still valid count as owned. This matches the
                // rule the buy-all flows use for childids.
                if (jielistBean.getIsBuy() == 1 && !Constants.isExpireNew(jielistBean.getExpire_time())) {
                    hasbuyamount = hasbuyamount + 1;
                }
                allcourse = allcourse + 1;
            }

        }

        // The header defaults to the first section of the first chapter, labelled "1.1". This
        // requires CourseDetailFragment.chapterList and its first chapter to be non-empty.
        SectionBean.DataBean.DirBean.JielistBean jieListBean = CourseDetailFragment.chapterList.get(0).getJielist().get(0);
        course_name.setText("1.1 " + jieListBean.getVideo_title());
        shichang.setText(jieListBean.getDuration());
        free_Videoid = jieListBean.getVideo_id();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hellEventBus(EventSendInfoToDetailHead sendInfoToDetailHead) {
        // Updates the header to the tapped section's label, title and duration. The video id and
        // section id come from CourseDetailFragment's static positions into groups.
        String group_child = sendInfoToDetailHead.getGroup_child();
        String jieName = sendInfoToDetailHead.getTitle();
        String duration = sendInfoToDetailHead.getDuration();
        sendInfoToDetailHead.getWatchButtonState();
        SectionBean.DataBean.DirBean.JielistBean jieListBean = groups.get(groupPosition).getJielist().get(childPosition);
        course_name.setText(group_child + " " + jieName);
        shichang.setText(duration);
        SectionBean.DataBean.DirBean.JielistBean jieListBean1 = groups.get(CourseDetailFragment.groupPosition).getJielist().get(CourseDetailFragment.childPosition);
        free_Videoid = jieListBean1.getVideo_id();
        selectjieid = jieListBean1.getId();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hellEventBus(EventBusPopBuy eventBusPopBuy) {
        // The chapter fragment can ask for the buy popup by posting this event with "popBuy".
        if (eventBusPopBuy.getPopupBuy().equals("popBuy")) {
            showBuyPopUpWindow();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hellEventBus(EventRefreshBuyCourse eventRefreshBuyCourse) {
        // Posted after a zero-price purchase in handler3, among other places. The handler reloads
        // details by type so buttons and tabs reflect the new ownership.
        if (eventRefreshBuyCourse.getMsg().equals("refreshCourse")) {
            if (type == COURSE || type == BOOK || type == OFFLINE || type == LIVE) {
                getCourseDetailsData();
            } else if (type == PACKAGE) {
                getPackageCourseData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hellEventBus(EventBusMainActivityLoginState eventBusMessage) {
        eventBusMessage.getMsg().equals("500");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hellEventBus(EventBusInstantLoginState eventBusMessage) {
        eventBusMessage.getMsg().equals("500");
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onFragmentInteraction(boolean z, String s) {

    }


    @Override
    public void SendMessage(List<SectionBean.DataBean.DirBean> groups, List<List<SectionBean.DataBean.DirBean.JielistBean>> childs) {
        // Only the chapter list is kept. The per-chapter section lists in childs are not stored.
        CourseVideoCourseDetailActivity.groups = groups;
    }

    @Override
    public void Sendmessage2(int childPosition, int groupPosition) {
        // The parameters arrive child first and then group. These instance fields are separate
        // from the static positions on CourseDetailFragment.
        this.childPosition = childPosition;
        this.groupPosition = groupPosition;

    }

    /**
     * initFragments calls this before building the adapter. The number of titles must equal the
     * number of fragments added.
     */
    public void setTabTitle(String... tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String[] getTabTitle() {
        return tabTitle;
    }

    /**
     * @return void
     * @method registerBroadCastReceiver
     * 注册广播，主要功能是关闭activity
     */
    BroadcastReceiver mReceiver;

    /**
     * Closes this page when the "android.intent.action.PAY_FINISH" broadcast arrives. The receiver
     * is unregistered in onDestroy.
     */
    private void registerBroadCastReceiver() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                CourseVideoCourseDetailActivity.this.finish();
            }
        };
        IntentFilter filter = new IntentFilter("android.intent.action.PAY_FINISH");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the chapter fragment's shared positions so the next detail page starts at the
        // first section instead of a stale index.
        CourseDetailFragment.groupPosition = 0;
        CourseDetailFragment.childPosition = 0;
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        // Stops login events from reaching an activity that is being destroyed.
        subscribeLogin.dispose();

    }


    /**
     * @return void
     * @method getCourseDetailsData
     * 获取课程当前信息
     */
    private void getCourseDetailsData() {
        // Sends the uid, vid, "2" and vid again. On network failure with no connectivity, the
        // cached copy under "course" + vid is parsed as a video course. Otherwise the page shows a
        // toast and closes. doOnError runs before the logging error consumer in subscribe.
        RetrofitSingleton.getInstance().getsApiService()
                .getCourseDEtailData(getUserUid() + "", vid, "2", vid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String jsonObject = SharedPreferenceUtil.getInstance().getString("course" + vid, "");
                        boolean isNetWork = checkNetWorkStatus(context);
                        if (!isNetWork && !TextUtils.isEmpty(jsonObject)) {
                            jsonExpand(jsonObject);
                        } else {
                            ToastUtil.showShortToast(context, "未获取到课程，请联系工作人员");
                            finish();
                        }
                    }
                })
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        final int flag = jsonObject.get("flag").getAsInt();
                        // A non-success flag shows the server message and leaves the page as it
                        // is, with no cache write and no type change.
                        if (flag != 1) {
                            String msg42 = jsonObject.get("msg").getAsString();
                            com.ixneren.dxkt.common.utils.ToastUtil.showShort(msg42);
                            return;
                        }
                        // Every successful response overwrites the offline copy used by the error
                        // path above.
                        SharedPreferenceUtil.getInstance().putString("course" + vid, new Gson().toJson(jsonObject));
                        JsonObject data = jsonObject.getAsJsonObject("data");
                        JsonObject video = data.getAsJsonObject("video");
                        int kctype = video.get("kctype").getAsInt();
                        // For kctype 1, groups is cleared when the full JSON came from cache, and
                        // the section prices are requested in parallel. Other kctype values keep
                        // type unchanged.
                        switch (kctype) {
                            case 0:
                                type = OFFLINE;
                                break;
                            case 1:
                                type = COURSE;
                                if (cache) {
                                    groups.clear();
                                }
                                getCoursePriceData();
                                break;
                            case 2:
                                type = LIVE;
                                break;
                            case 3:
                                type = BOOK;
                                break;
                        }

                        final Gson gson = new Gson();
                        if (type == COURSE) {
                            // jsonExpand parses the course bean, sets the button text and builds
                            // the fragments. The intro HTML is then wrapped with a 20px side
                            // margin, 32px text and full-width images.
                            jsonExpand(gson.toJson(jsonObject));
                            video_intro = "<!DOCTYPE html>" +
                                    "<html>" +
                                    "<head>" +
                                    "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">" +
                                    "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">" +
                                    "<style> body {margin:0 20px;font-size:32px;}" + ".container img { width: 100%%; height:100%% }" +
                                    "</style>" +
                                    "</head>" +
                                    "<body>" +
                                    "<div class=\"container\">"
                                    + video_intro + "" +
                                    "</div>" +
                                    "</body>" +
                                    "</html>";
                        } else if (type == BOOK || type == OFFLINE) {
                            bookOfflineCoursesBean = gson.fromJson(jsonObject, BookOfflineCoursesBean.class);
                            imageurl = bookOfflineCoursesBean.getData().getVideo().getImgurl();
                            title = bookOfflineCoursesBean.getData().getVideo().getVideo_title();
                            // The price shown is t_price when is_tlimit == 1 and v_price
                            // otherwise.
                            t_price = bookOfflineCoursesBean.getData().getVideo().getIs_tlimit() == 1 ? bookOfflineCoursesBean.getData().getVideo().getT_price() : bookOfflineCoursesBean.getData().getVideo().getV_price();
                            // An expired offline course is shown as not bought and a toast says it
                            // has expired. An expired book only updates isExpire.
                            if (bookOfflineCoursesBean.getData().isExpire()) {
                                isExpire = bookOfflineCoursesBean.getData().isExpire();
                                if (type == OFFLINE) {
                                    com.ixneren.dxkt.common.utils.ToastUtil.showShort("已经过期，请重新购买");
                                    bookOfflineCoursesBean.getData().getVideo().setIsbuy(0);
                                }
                            } else {
                                isExpire = bookOfflineCoursesBean.getData().isExpire();

                            }
                            initContainer();
                            // Books and offline courses always show "立即购买" (buy now), whatever the
                            // isbuy value.
                            tv_buytext.setText("立即购买");

                        } else if (type == LIVE) {
                            liveCourseBean = gson.fromJson(jsonObject, LiveCourseBean.class);
                            imageurl = liveCourseBean.getData().getVideo().getImgurl();
                            title = liveCourseBean.getData().getVideo().getVideo_title();
                            t_price = liveCourseBean.getData().getVideo().getIs_tlimit() == 1 ? liveCourseBean.getData().getVideo().getT_price() : liveCourseBean.getData().getVideo().getV_price();

                            // An expired live course is shown as not bought, which makes the
                            // button read "立即购买" (buy now) below.
                            if (liveCourseBean.getData().isExpire()) {
                                isExpire = liveCourseBean.getData().isExpire();
                                com.ixneren.dxkt.common.utils.ToastUtil.showShort("已经过期，请重新购买");
                                liveCourseBean.getData().getVideo().setIsbuy(0);
                            } else {
                                isExpire = liveCourseBean.getData().isExpire();
                            }
                            initContainer();
                            if (liveCourseBean.getData().getVideo().getIsbuy() == 1) {
                                tv_buytext.setText("立即学习");
                            } else {
                                tv_buytext.setText("立即购买");
                            }


                        }


                    }
                }, throwable -> Logger.e(throwable.toString()));

    }


    /**
     * @return void
     * @method getCoursePriceData
     * 课程不同节的价格
     */
    private void getCoursePriceData() {
        // Loads section prices and caches them under "price" + vid. When the network fails and the
        // device is offline, the cached copy fills the same fields. When can_buy_section is 0,
        // only t_price is set. Otherwise totalPrice, unitPrice and remain_price are set for the
        // buy popup.
        RetrofitSingleton.getInstance().getsApiService()
                .getCoursePriceData(getUserUid() + "", vid, "2", vid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String jsonObject = SharedPreferenceUtil.getInstance().getString("price" + vid, "");
                        boolean isNetWork = checkNetWorkStatus(context);
                        if (!isNetWork && !TextUtils.isEmpty(jsonObject)) {
                            Gson gson = new Gson();
                            coursePriceBean = gson.fromJson(jsonObject, CoursePriceBean.class);
                            can_buy_section = coursePriceBean.getData().getCan_buy_section();
                            if (can_buy_section == 0) {
                                t_price = coursePriceBean.getData().getT_price();
                            } else {
                                totalPrice = coursePriceBean.getData().getT_price();
                                t_price = coursePriceBean.getData().getT_price();
                                unitPrice = coursePriceBean.getData().getP_price();
                                remain_price = coursePriceBean.getData().getRemain_price() + "";
                            }
                        }
                    }
                })
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        final int flag = jsonObject.get("flag").getAsInt();
                        // A non-success flag shows the server message, and every price field keeps
                        // its previous value.
                        if (flag != 1) {
                            String msg42 = jsonObject.get("msg").getAsString();
                            com.ixneren.dxkt.common.utils.ToastUtil.showShort(msg42);
                            return;
                        }
                        SharedPreferenceUtil.getInstance().putString("price" + vid, new Gson().toJson(jsonObject));
                        Gson gson = new Gson();
                        coursePriceBean = gson.fromJson(jsonObject, CoursePriceBean.class);
                        can_buy_section = coursePriceBean.getData().getCan_buy_section();
                        if (can_buy_section == 0) {
                            t_price = coursePriceBean.getData().getT_price();
                        } else {
                            totalPrice = coursePriceBean.getData().getT_price();
                            unitPrice = coursePriceBean.getData().getP_price();
                            // remain_price is stored as a string, so a numeric remain price of 30
                            // becomes "30" for later Double.parseDouble calls.
                            remain_price = coursePriceBean.getData().getRemain_price() + "";
                        }

                    }
                });

    }

    /**
     * @return void
     * @method getPackageCourseData
     * 获取套餐详情
     */
    private void getPackageCourseData() {
        // Fetches the package detail with a fresh uid read. It sets the shared image, title and
        // price, builds the header and tabs, and sets the button to study when isbuy != 0. There
        // is no error consumer on this call.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService()
                .getCoursePackageDetailsData(vid + "",
                        uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CoursePackageDetailsBean>() {
                    @Override
                    public void accept(CoursePackageDetailsBean coursePackageDetailsBean) throws Exception {
                        CourseVideoCourseDetailActivity.this.coursePackageDetailsBean = coursePackageDetailsBean;
                        imageurl = CourseVideoCourseDetailActivity.this.coursePackageDetailsBean.getData().getAlbum().getImgurl();
                        title = CourseVideoCourseDetailActivity.this.coursePackageDetailsBean.getData().getAlbum().getAlbum_title();
                        t_price = CourseVideoCourseDetailActivity.this.coursePackageDetailsBean.getData().getAlbum().getPrice() + "";
                        initContainer();
                        if (CourseVideoCourseDetailActivity.this.coursePackageDetailsBean.getData().getAlbum().getIsbuy() != 0) {
                            tv_buytext.setText("立即学习");
                        } else {
                            tv_buytext.setText("立即购买");
                        }

                    }

                });
    }


    /**
     * Lets fragments reset the buy button to "立即购买" (buy now).
     */
    public void setBuyText() {
        tv_buytext.setText("立即购买");
    }


    /**
     * Share callback that only logs errors. Completion and cancel are ignored.
     */
    public class sharecall implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Logger.e(throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    }

    /**
     * Creates an order for a book, offline or live item and goes to payment when the price is not
     * zero.
     */
    private void offlineBookBuy() {
        String getType = "";
        try {
            JSONObject jsonObject1 = new JSONObject();
            // Builds {"0":{"0":"<vid>"}}. The inner object is first stored as an escaped string,
            // then backslashes are removed and the quotes around the braces are stripped. For a
            // vid of "42" the result is {"0":{"0":"42"}}. When JSONException occurs, getType stays
            // empty.
            jsonObject1.put("0", vid);
            String jsonString = jsonObject1 + "";
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("0", jsonString);
            getType = jsonObject + "";
            getType = getType.replace("\\", "");
            getType = getType.replace("\"" + "{", "" + "{");
            getType = getType.replace("}" + "\"", "" + "}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitSingleton.getInstance().getsApiService()
                .createOrderData(getType, uid + "", "android", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderCreateBean>() {
                    @Override
                    public void accept(OrderCreateBean orderCreateBean) throws Exception {
                        final String msg = orderCreateBean.getMsg();
                        final int flag = orderCreateBean.getFlag();
                        if (flag == 1) {
                            final double rechargeid = orderCreateBean.getData().getPrice();
                            // A price of 0 completes the purchase without payment. Any other price
                            // opens DoAlipayActivity with the recharge id, the price and the title
                            // of the live or book/offline item.
                            if (rechargeid == 0.0f) {
                                Toast.makeText(CourseVideoCourseDetailActivity.this, "课程购买成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(CourseVideoCourseDetailActivity.this, DoAlipayActivity.class);
                                intent.putExtra("vid", vid);
                                intent.putExtra("course_type", "video");
                                intent.putExtra("rechargeid", orderCreateBean.getData().getRechargeid() + "");
                                intent.putExtra("price", orderCreateBean.getData().getPrice() + "");
                                intent.putExtra("course_title", type == LIVE ? liveCourseBean.getData().getVideo().getVideo_title() : bookOfflineCoursesBean.getData().getVideo().getVideo_title());
                                startActivity(intent);

                            }
                        } else {
                            Toast.makeText(CourseVideoCourseDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                });


    }


    /**
     * Reads only the title and cover image from the full course JSON, and only when its flag is 1.
     * Other fields are ignored.
     */
    private void ParseCourseDetailWithJsonExpand(String free_text) {
        final CourseDetailData coursedetailbean = XpathJson.getInstance().getCourseDetail(free_text);
        if (coursedetailbean.getFlag() == 1) {
            final String msg1 = coursedetailbean.getMsg();
            final CourseDetailData.DataBean data1 = coursedetailbean.getData();
            final CourseDetailData.DataBean.VideoBean video1 = data1.getVideo();
            course_title = video1.getVideo_title();
            imageurl = video1.getImgurl();

        }
    }

    /**
     * Parses the video-course detail into courseDetailDataBean. A bought but expired course has
     * isbuy and jie_buy_count set to 0, which makes initFragments build the not-bought tab set.
     * The other_message list must have at least one entry. Tags are appended to list, then the
     * button is labelled and the page containers are built.
     */
    private void jsonExpand(String free_text) {
        courseDetailDataBean = new Gson().fromJson(free_text, CourseDetailDataBean.class);
        if (courseDetailDataBean.getFlag() == 1) {
            final int isbuy = courseDetailDataBean.getData().getVideo().getIsbuy();
            if (isbuy == 1 && courseDetailDataBean.getData().isExpire()) {
                courseDetailDataBean.getData().getVideo().setIsbuy(0);
                courseDetailDataBean.getData().getVideo().setJie_buy_count(0);
                com.ixneren.dxkt.common.utils.ToastUtil.showShort("已经过期，请重新购买");
                isExpire = true;
            } else {
                isExpire = false;
            }
            payment_Insurance = courseDetailDataBean.getData().getVideo().getOther_message().get(0).getNormal();
            bao = courseDetailDataBean.getData().getVideo().getOther_message().get(0).getShortX();
            videoStrTag = courseDetailDataBean.getData().getVideo().getVideo_str_tag();
            video_introduction = courseDetailDataBean.getData().getVideo().getVideo_introduction();
            for (int i = 0; i < courseDetailDataBean.getData().getVideo().getClass_course_tag().size(); i++) {
                list.add(courseDetailDataBean.getData().getVideo().getClass_course_tag().get(i).toString());
            }
            course_title = courseDetailDataBean.getData().getVideo().getVideo_title();
            title = courseDetailDataBean.getData().getVideo().getVideo_title();
            course_duration = courseDetailDataBean.getData().getVideo().getDuration();
            starNumber = courseDetailDataBean.getData().getVideo().getStarlevel();
            countBuy = courseDetailDataBean.getData().getVideo().getCount_buy() + "";
            imageurl = courseDetailDataBean.getData().getVideo().getImgurl();
            CourseVideoCourseDetailActivity.isbuy = courseDetailDataBean.getData().getVideo().getIsbuy();
            // The price shown is t_price when is_tlimit == 1 and v_price otherwise, the same rule
            // used for books and live courses.
            t_price = courseDetailDataBean.getData().getVideo().getIs_tlimit() == 1 ? courseDetailDataBean.getData().getVideo().getT_price() : courseDetailDataBean.getData().getVideo().getV_price();
            if (courseDetailDataBean.getData().getVideo().getIsbuy() == 1) {
                tv_buytext.setText("立即学习");
            } else {
                tv_buytext.setText("立即购买");
            }
            initContainer();


        }
    }


    /**
     * 初始化头部容器：视频课程放播放器，其它类型放无播放器的头部
     */
    public void initContainer() {
        // Each call replaces the header fragment in free_player_layout, so repeated loads swap the
        // header instead of stacking fragments. A video course gets a player that receives the
        // course bean. Every other type gets a header without a player, built from its own bean.
        freeplayerLayout = (RelativeLayout) findViewById(R.id.free_player_layout);
        if (type == COURSE) {
            playerFragment = new MediaPlayFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("courseDetailDataBean", courseDetailDataBean);
            playerFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.free_player_layout, playerFragment);
            fragmentTransaction.commit();

            initFragments();
        } else {
            if (type == PACKAGE) {
                headerNOtVideoPlayerFragment = new HeaderNOtVideoPlayerFragment(coursePackageDetailsBean, type, vid);
            } else if (type == BOOK || type == OFFLINE) {
                headerNOtVideoPlayerFragment = new HeaderNOtVideoPlayerFragment(bookOfflineCoursesBean, type, vid);

            } else if (type == LIVE) {
                headerNOtVideoPlayerFragment = new HeaderNOtVideoPlayerFragment(liveCourseBean, type, vid);

            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.free_player_layout, headerNOtVideoPlayerFragment);
            fragmentTransaction.commit();

            initFragments();
        }
    }

    private void initHeadView() {
        WindowManager wm = getWindowManager();
        freeplayerLayout = (RelativeLayout) findViewById(R.id.free_player_layout);
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) freeplayerLayout.getLayoutParams();
        // Sizes the header to 16:9 of the screen width. For example, a width of 1080 gives 1080 *
        // 9 / 16 = 607 in integer arithmetic.
        layout.height = DensityUtil.getScreenWidth(this) * 9 / 16;
        freeplayerLayout.setLayoutParams(layout);
    }


    /**
     * Builds the tab fragments for the current type. Video, package and live items get intro,
     * catalog and review tabs. Books and offline courses get only detail and review tabs.
     */
    private void initFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (type == COURSE) {
            // A video course with no bought sections and no full purchase gets a chapter fragment
            // without the title and download arguments. Any other video course also passes the
            // title and, when present, the download extra.
            if (courseDetailDataBean.getData().getVideo().getJie_buy_count() < 1 && courseDetailDataBean.getData().getVideo().getIsbuy() != 1) {
                courseIntroFragment = new CourseIntroFragment(this.courseDetailDataBean, type, vid);
                fragments.add(courseIntroFragment);
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                bundle.putSerializable("courseDetailDataBean", courseDetailDataBean);
                courseDetailFragment = new CourseDetailFragment();
                courseDetailFragment.setArguments(bundle);
                fragments.add(courseDetailFragment);
                fragments.add(new CourseEvaluateFragment(vid, courseDetailDataBean.getData().getVideo().getIsbuy()));
                setTabTitle("介绍", "目录", "评价");
            } else {
                courseIntroFragment = new CourseIntroFragment(this.courseDetailDataBean, type, vid);
                fragments.add(courseIntroFragment);
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                bundle.putString("title", courseDetailDataBean.getData().getVideo().getVideo_title());
                if (!TextUtils.isEmpty(download)) {
                    bundle.putString("download", download);
                }
                bundle.putSerializable("courseDetailDataBean", courseDetailDataBean);
                courseDetailFragment = new CourseDetailFragment();
                courseDetailFragment.setArguments(bundle);
                fragments.add(courseDetailFragment);
                fragments.add(new CourseEvaluateFragment(vid, courseDetailDataBean.getData().getVideo().getIsbuy()));
                setTabTitle("介绍", "目录", "评价");

            }
        } else if (type == PACKAGE) {
            courseIntroFragment = new CourseIntroFragment(this.coursePackageDetailsBean, type, vid);
            fragments.add(courseIntroFragment);
            coursePackageDetailsFragment = new CoursePackageDetailsFragment(coursePackageDetailsBean);
            fragments.add(coursePackageDetailsFragment);
            fragments.add(new CourseEvaluateFragment(vid, coursePackageDetailsBean.getData().getAlbum().getIsbuy()));
            setTabTitle("详情", "目录", "评价");
        } else if (type == BOOK || type == OFFLINE) {
            courseIntroFragment = new CourseIntroFragment(this.bookOfflineCoursesBean, type, vid);
            fragments.add(courseIntroFragment);
            fragments.add(new CourseEvaluateFragment(vid, bookOfflineCoursesBean.getData().getVideo().getIsbuy()));
            setTabTitle("详情", "评价");

        } else if (type == LIVE) {
            // Both live branches build the same tabs. The purchase state reaches the fragments
            // through the bean and the review tab's isbuy argument.
            if (liveCourseBean.getData().getVideo().getIsbuy() == 1) {
                courseIntroFragment = new CourseIntroFragment(this.liveCourseBean, type, vid);
                fragments.add(courseIntroFragment);
                LiveCatalogFragment liveCatalogFragment1 = new LiveCatalogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", vid);
                bundle.putString("imageurl", liveCourseBean.getData().getVideo().getImgurl());
                bundle.putString("title", liveCourseBean.getData().getVideo().getVideo_title());
                bundle.putSerializable("liveCourseBean", liveCourseBean);
                liveCatalogFragment1.setArguments(bundle);
                fragments.add(liveCatalogFragment1);
                fragments.add(new CourseEvaluateFragment(vid, liveCourseBean.getData().getVideo().getIsbuy()));
                setTabTitle("详情", "目录", "评价");

            } else {
                courseIntroFragment = new CourseIntroFragment(this.liveCourseBean, type, vid);
                fragments.add(courseIntroFragment);
                LiveCatalogFragment liveCatalogFragment = new LiveCatalogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", vid);
                bundle.putString("imageurl", liveCourseBean.getData().getVideo().getImgurl());
                bundle.putString("title", liveCourseBean.getData().getVideo().getVideo_title());
                bundle.putSerializable("liveCourseBean", liveCourseBean);
                liveCatalogFragment.setArguments(bundle);
                fragments.add(liveCatalogFragment);
                fragments.add(new CourseEvaluateFragment(vid, liveCourseBean.getData().getVideo().getIsbuy()));
                setTabTitle("详情", "目录", "评价");
            }
        }
        // The first call creates the adapter and links the tabs. An offscreen limit of tab count
        // minus 1 keeps every tab alive, so 3 tabs give a limit of 2. Later reloads swap in the
        // new fragments and titles on the existing adapter.
        if (adapter == null) {
            adapter = new CourseViewPagerAdapter(getSupportFragmentManager(), getTabTitle(), fragments);
            mViewPager.setAdapter(adapter);
            mViewPager.setOffscreenPageLimit(getTabTitle().length - 1);
            course_tab.setupWithViewPager(mViewPager);
            course_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each tab selection is reported to Piwik using the tab's title.
                    TrackHelper.track().impression("详情tab页").piece(tab.getText().toString()).with(MyApplication.getInstance().getTracker());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

        } else {
            adapter.setFragments(fragments, getTabTitle());
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * These getters let fragments read the loaded beans. Each returns null until the matching load
     * has run.
     */
    public CourseDetailDataBean getCourseDetailDataBean() {
        return courseDetailDataBean;
    }

    public LiveCourseBean getLiveCourseBean() {
        return liveCourseBean;
    }

    public CoursePackageDetailsBean getCoursePackageDetailsBean() {
        return coursePackageDetailsBean;
    }

    public BookOfflineCoursesBean getBookOfflineCoursesBean() {
        return bookOfflineCoursesBean;
    }

}
