/*
 * Shows the header of a course detail screen when no video player is used: a 16:9 cover image with
 * back, share and action buttons, filled from one of three detail beans chosen by an integer type.
 * The constructor stores the bean and type in the fragment arguments, and onActivityCreated reads
 * them back before initView draws the cover and, for type 5, sets the action button's label,
 * colors and possibly a countdown timer. The click handler then branches on the same type to
 * share, record analytics, open login or order screens, or start a live or playback activity,
 * using the button's current label to pick among these. An event-bus message can later hide the
 * action button.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.Utils;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.coursecenter.domain.BookOfflineCoursesBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseDetailDataBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CoursePackageDetailsBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveCourseBean;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.ixneren.dxkt.modules.mycourse.ui.ConfirmOrderActivity;
import com.example.doxue.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.piwik.sdk.extra.TrackHelper;

/**
 * Holds at most one non-null bean at a time, chosen by type: 2 uses the package bean, 3 and 4 the
 * offline book bean, 5 the live bean; every later branch reads only the bean matching its type.
 */
public class HeaderNOtVideoPlayerFragment extends BaseFragment {


    /**
     * Root view inflated in onCreateView; its layout params are replaced so the header keeps a
     * 16:9 shape.
     */
    private View view;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.btn_nobuy)
    TextView btnNobuy;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private BookOfflineCoursesBean bookOfflineCoursesBean;
    /**
     * Type code that selects the bean, the cover source, the share content and the purchase
     * action; any value other than 2 to 5 leaves all beans null and makes initView draw nothing.
     */
    private int type;
    /**
     * Read fresh from SharedPreferenceUtil on each action-button tap rather than cached.
     */
    private String uid;
    private CourseDetailDataBean courseDetailDataBean;
    private CoursePackageDetailsBean coursePackageDetailsBean;
    private LiveCourseBean liveCourseBean;
    public String vid;
    /**
     * Only created for a type 5 live course that starts in less than a day; null otherwise, which
     * onDestroyView checks.
     */
    private CountDownTimer countDownTimer;

    /**
     * Casts entity by type, so the caller must pass the bean class matching that type or the cast
     * throws ClassCastException; the unused beans stay null and are still put into the bundle.
     */
    public <T> HeaderNOtVideoPlayerFragment(T entity, int type, String vid) {
        this.type = type;
        this.vid = vid;
        if (type == 2) {   //专辑
            coursePackageDetailsBean = (CoursePackageDetailsBean) entity;
        } else if (type == 3 || type == 4) {
            bookOfflineCoursesBean = (BookOfflineCoursesBean) entity;
        } else if (type == 5) {
            liveCourseBean = (LiveCourseBean) entity;
        }
        // Copies type, vid and beans into the arguments so they survive recreation, when the
        // framework builds the fragment with the no-arg constructor and only the arguments carry
        // state.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("vid", vid);
        bundle.putSerializable("coursePackageDetailsBean", coursePackageDetailsBean);
        bundle.putSerializable("bookOfflineCoursesBean", bookOfflineCoursesBean);
        bundle.putSerializable("liveCourseBean", liveCourseBean);
        setArguments(bundle);
    }

    /**
     * Used when the framework recreates the fragment; every field is restored from the arguments
     * in onActivityCreated.
     */
    public HeaderNOtVideoPlayerFragment() {
    }


    /**
     * Empty: all loading happens in onActivityCreated, independent of lazy-load timing.
     */
    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_heard_notvideoplayer, container, false);
        // Height is width times 9 divided by 16 in integer math, e.g. a 1080-pixel screen gives
        // 1080 * 9 / 16 = 607.
        int screenWidth = Utils.getScreenWidth(getActivity());
        int height = screenWidth * 9 / 16;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, height);
        view.setLayoutParams(layoutParams);
        // Binding must happen before initView runs in onActivityCreated, since initView writes to
        // imgBg and btnNobuy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Overwrites the fields set by the argument constructor with the bundled copies; the two
        // agree unless the fragment was recreated, in which case only these copies exist.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            vid = bundle.getString("vid");
            coursePackageDetailsBean = (CoursePackageDetailsBean) bundle.getSerializable("coursePackageDetailsBean");
            bookOfflineCoursesBean = (BookOfflineCoursesBean) bundle.getSerializable("bookOfflineCoursesBean");
            liveCourseBean = (LiveCourseBean) bundle.getSerializable("liveCourseBean");
        }
        initView();
    }


    private void initView() {
        // Requires the bean for the current type to be non-null with a populated getData() chain;
        // types 3 and 4 read the same image field from the book bean.
        if (type == 2) {  // 套餐
            ImageLoader.load(getActivity(), coursePackageDetailsBean.getData().getAlbum().getImgurl(), imgBg);
        } else if (type == 3) { //线下教材
            ImageLoader.load(getActivity(), bookOfflineCoursesBean.getData().getVideo().getImgurl(), imgBg);
        } else if (type == 4) {
            ImageLoader.load(getActivity(), bookOfflineCoursesBean.getData().getVideo().getImgurl(), imgBg);
        } else if (type == 5) {
            ImageLoader.load(getActivity(), liveCourseBean.getData().getVideo().getImgurl(), imgBg);
            // Tints the live cover with a partly transparent black so the button text on top stays
            // readable.
            imgBg.setColorFilter(Color.parseColor("#99000000"));
            // on_air == 1 wins over state: the enter-live label is shown without looking at state
            // or the playback URL.
            if (liveCourseBean.getData().getVideo().getOn_air() == 1) {
                btnNobuy.setVisibility(View.VISIBLE);
                btnNobuy.setText("进入直播");
                btnNobuy.setBackground(getResources().getDrawable(R.drawable.notvideo_top_btn_bg));
                btnNobuy.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                // state == 1 leads to the countdown or day-count label; any other state leads to
                // either the ended label or the playback label.
                if (liveCourseBean.getData().getVideo().getState() == 1) {
                    // broadcast_time is parsed as epoch seconds and compared with the current time
                    // in seconds; a non-numeric string throws NumberFormatException.
                    long startPlayTime = Long.parseLong(liveCourseBean.getData().getVideo().getBroadcast_time()) - System.currentTimeMillis() / 1000;
                    // Integer division truncates, e.g. 90000 seconds left gives day 1 and a static
                    // day label, while 3600 seconds gives day 0 and a live countdown.
                    long day = startPlayTime / (24 * 60 * 60);
                    if (day > 0) {
                        btnNobuy.setText("距离直播还有:" + day + "天");
                        btnNobuy.setBackground(getResources().getDrawable(R.drawable.notvideo_top_btn_bg_gray));
                        btnNobuy.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_33));
                    } else {
                        // Counts down startPlayTime seconds in milliseconds, ticking each second;
                        // e.g. 3600 seconds left runs 3,600,000 ms with about 3600 ticks.
                        countDownTimer = new CountDownTimer(startPlayTime * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                btnNobuy.setText("距离直播还有:" + MyTimeUtils.secondToDataDay(millisUntilFinished / 1000));
                                btnNobuy.setBackground(getResources().getDrawable(R.drawable.notvideo_top_btn_bg_gray));
                                btnNobuy.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_33));
                            }

                            @Override
                            public void onFinish() {
                                // Switching the label here is what lets the click handler's text
                                // match open the live room once the countdown ends.
                                btnNobuy.setText("进入直播");
                                btnNobuy.setBackground(getResources().getDrawable(R.drawable.notvideo_top_btn_bg));
                                btnNobuy.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                            }
                        };
                        countDownTimer.start();
                    }
                    // Shown for both the day label and the countdown label.
                    btnNobuy.setVisibility(View.VISIBLE);
                } else {
                    // An empty or null playback URL shows the ended label, which the click handler
                    // ignores; otherwise the playback label is shown, which opens the playback
                    // screen.
                    if (TextUtils.isEmpty(liveCourseBean.getData().getVideo().getLive_playback_url())) {
                        btnNobuy.setVisibility(View.VISIBLE);
                        btnNobuy.setText("已结束");
                        btnNobuy.setBackground(getResources().getDrawable(R.drawable.notvideo_top_btn_bg_gray));
                        btnNobuy.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_33));
                    } else {
                        btnNobuy.setVisibility(View.VISIBLE);
                        btnNobuy.setText("观看回放");
                        btnNobuy.setBackground(getResources().getDrawable(R.drawable.notvideo_top_btn_bg));
                        btnNobuy.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    }
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled right after unbinding so that no later tick writes to btnNobuy
        // after the view is gone.
        unbinder.unbind();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @OnClick({R.id.img_back, R.id.img_share, R.id.btn_nobuy})
    public void onclick(View v) {
        // Each share branch passes a title, message, link and image to showShare and then reports
        // the event to analytics.
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.img_share:
                // Types 4 and 3 both read the book bean but build different links and event names;
                // type 5 records only a Piwik impression, with no Umeng event.
                if (type == 4) { //线下课程
                    showShare(bookOfflineCoursesBean.getData().getVideo().getVideo_title()
                            , "知行学苑的" + bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "不错,一起看看吧~"
                            , "http://m.learning-site.example/course-" + bookOfflineCoursesBean.getData().getVideo().getId() + ".html"
                            , bookOfflineCoursesBean.getData().getVideo().getImgurl());
                    // The Umeng map value and the Piwik piece use the same title-plus-price text.
                    Map<String, String> map = new HashMap<>();
                    map.put("课程", bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price());
                    MobclickAgent.onEvent(getActivity(), "o2o_detail_share", map);


                    TrackHelper.track().impression("播放详情页-分享").piece("线下课程")
                            .piece(bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥"
                                    + bookOfflineCoursesBean.getData().getVideo().getT_price())
                            .with(MyApplication.getInstance().getTracker());

                } else if (type == 2) {  //套餐

                    showShare(coursePackageDetailsBean.getData().getAlbum().getAlbum_title()
                            , "知行学苑的" + coursePackageDetailsBean.getData().getAlbum().getAlbum_title() + "不错,一起看看吧~"
                            , "http://m.learning-site.example/album/detail?id=" + coursePackageDetailsBean.getData().getAlbum().getId() + ".html"
                            , coursePackageDetailsBean.getData().getAlbum().getImgurl());
                    Map<String, String> map = new HashMap<>();
                    map.put("套餐", coursePackageDetailsBean.getData().getAlbum().getAlbum_title() + "¥" + coursePackageDetailsBean.getData().getAlbum().getPrice());
                    MobclickAgent.onEvent(getActivity(), "album_detail_share", map);

                    TrackHelper.track().impression("播放详情页-分享").piece("套餐")
                            .piece(coursePackageDetailsBean.getData().getAlbum().getAlbum_title()
                                    + "¥" + coursePackageDetailsBean.getData().getAlbum().getPrice()).with(MyApplication.getInstance().getTracker());

                } else if (type == 3) { //线下教材

                    showShare(bookOfflineCoursesBean.getData().getVideo().getVideo_title()
                            , "知行学苑的" + bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "不错,一起看看吧~"
                            , "http://m.learning-site.example/course/get_video_view?vid=" + bookOfflineCoursesBean.getData().getVideo().getId()
                            , bookOfflineCoursesBean.getData().getVideo().getImgurl());
                    Map<String, String> map = new HashMap<>();
                    map.put("书籍", bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price());
                    MobclickAgent.onEvent(getActivity(), "book_detail_share", map);

                    TrackHelper.track().impression("播放详情页-分享").piece("教材")
                            .piece(bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥"
                                    + bookOfflineCoursesBean.getData().getVideo().getT_price())
                            .with(MyApplication.getInstance().getTracker());
                } else if (type == 5) {   //直播 分享
                    // Formats the parsed broadcast_time into the share message; the same
                    // NumberFormatException rule as in initView applies.
                    String time = MyTimeUtils.TimeStamp2date("MM月dd日 HH:mm", Long.parseLong(liveCourseBean.getData().getVideo().getBroadcast_time()));
                    showShare(liveCourseBean.getData().getVideo().getVideo_title()
                            , "我在知行学苑预约了" + time + "的直播课:" +
                                    liveCourseBean.getData().getVideo().getVideo_title() + ",快来一起学习吧"
                            , "http://www.learning-site.example/m_live/detail/"
                                    + liveCourseBean.getData().getVideo().getId()
                            , liveCourseBean.getData().getVideo().getImgurl());

                    TrackHelper.track().impression("播放详情页-分享").piece("直播")
                            .piece(liveCourseBean.getData().getVideo().getVideo_title() + "¥"
                                    + liveCourseBean.getData().getVideo().getT_price())
                            .with(MyApplication.getInstance().getTracker());
                }
                break;
            case R.id.btn_nobuy:
                // An empty uid or the string "0" is treated as not logged in and sends the user to
                // login instead of any purchase or live action.
                uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
                if (TextUtils.isEmpty(uid) || "0".equals(uid)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (type == 4) { //线下课程
                        offlineBookBuy();
                        Map<String, String> map = new HashMap<>();
                        map.put("课程", bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price());
                        MobclickAgent.onEvent(getActivity(), "o2o_detail_player_purchase_btn", map);

                        TrackHelper.track().impression("播放器上的购买").piece("线下课程")
                                .piece(bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥"
                                        + bookOfflineCoursesBean.getData().getVideo().getT_price())
                                .with(MyApplication.getInstance().getTracker());
                    } else if (type == 3) { //线下教材
                        offlineBookBuy();
                        Map<String, String> map = new HashMap<>();
                        map.put("书籍", bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥" + bookOfflineCoursesBean.getData().getVideo().getT_price());
                        MobclickAgent.onEvent(getActivity(), "book_detail_player_purchase_btn", map);
                        TrackHelper.track().impression("播放器上的购买").piece("教材")
                                .piece(bookOfflineCoursesBean.getData().getVideo().getVideo_title() + "¥"
                                        + bookOfflineCoursesBean.getData().getVideo().getT_price())
                                .with(MyApplication.getInstance().getTracker());
                    } else if (type == 2) {
                        packageBuy();
                        Map<String, String> map = new HashMap<>();
                        map.put("套餐", coursePackageDetailsBean.getData().getAlbum().getAlbum_title() + "¥" + coursePackageDetailsBean.getData().getAlbum().getPrice());
                        MobclickAgent.onEvent(getActivity(), "album_detail_player_purchase_btn", map);
                        TrackHelper.track().impression("播放器上的购买").piece("套餐")
                                .piece(coursePackageDetailsBean.getData().getAlbum().getAlbum_title()
                                        + "¥" + coursePackageDetailsBean.getData().getAlbum().getPrice())
                                .with(MyApplication.getInstance().getTracker());
                    } else if (type == 5) {  //直播
                        //1.进直播间
                        if (liveCourseBean.getData().getVideo().getIsbuy() != 1) {
                            // Unless isbuy is 1 the tap does nothing, so unpurchased live courses
                            // ignore the button, even when it shows a countdown or playback label.
                            return;
                        }
                        // Dispatches on the text last written by initView or the timer's onFinish;
                        // the ended label and countdown labels match neither branch and do
                        // nothing.
                        if ("进入直播".equals(btnNobuy.getText())) {
                            Intent i = new Intent(getActivity(), LiveBeingActivity.class);
                            i.putExtra("number", liveCourseBean.getData().getVideo().getLive_room_id());
                            i.putExtra("title", liveCourseBean.getData().getVideo().getVideo_title());
                            i.putExtra("time", liveCourseBean.getData().getVideo().getBroadcast_time());
                            i.putExtra("id", liveCourseBean.getData().getVideo().getId());
                            i.putExtra("url", liveCourseBean.getData().getVideo().getImgurl());
                            // The token check runs after the other extras are filled; an empty
                            // token shows a toast and the room activity is not started.
                            if (TextUtils.isEmpty(liveCourseBean.getData().getVideo().getLive_student_client_token())) {
                                ToastUtil.showShort("直播间参数有错误,无法打开,请联系工作人员");
                                return;
                            }
                            i.putExtra("client_token", liveCourseBean.getData().getVideo().getLive_student_client_token());
                            startActivity(i);
                        } else if ("观看回放".equals(btnNobuy.getText())) {   //2.观看回放
                            Intent intent = new Intent(getActivity(), LivePlayBackActivity.class);
                            // The playback URL is passed under the "number" key, the same key the
                            // live branch uses for the room id.
                            intent.putExtra("number", liveCourseBean.getData().getVideo().getLive_playback_url());
                            intent.putExtra("title", liveCourseBean.getData().getVideo().getVideo_title());
                            intent.putExtra("time", liveCourseBean.getData().getVideo().getBroadcast_time());
                            intent.putExtra("id", liveCourseBean.getData().getVideo().getId());
                            intent.putExtra("url", liveCourseBean.getData().getVideo().getImgurl());
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the order confirmation screen with no extras; offlineBookBuy does the same, so the two
     * differ only in which type calls them.
     */
    private void packageBuy() {  //套餐购买
        Intent confirmPackageOrderIntent = new Intent(getActivity(), ConfirmOrderActivity.class);
        getActivity().startActivity(confirmPackageOrderIntent);
    }

    private void offlineBookBuy() {  //线下购买
        Intent confirmOfflineOrderIntent = new Intent(getActivity(), ConfirmOrderActivity.class);
        getActivity().startActivity(confirmOfflineOrderIntent);
    }


    // 分享功能
    public void showShare(String title, String text, String url, String imageUrl) {
        // The one link is used as the title link, the content link and the site link, and the site
        // name comes from the app_name string of the com.chad.library R class.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和豆瓣使用
        oks.setImageUrl(imageUrl);
        // url在微信、Facebook等平台中使用
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite(getString(com.chad.library.R.string.app_name));
        // siteUrl是分享此分享的网站地址
        oks.setSiteUrl(url);
        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * Runs on the main thread, so touching btnNobuy here is allowed; only the "refreshCourse"
     * message acts, and it hides the action button for every type except 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hellEventBus(EventRefreshBuyCourse message) {
        if (message.getMsg().equals("refreshCourse")) {
            if (type == 3) {
                return;
            } else {
                btnNobuy.setVisibility(View.GONE);
            }
        }
    }
}
