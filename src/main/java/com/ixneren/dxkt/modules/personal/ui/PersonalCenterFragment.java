/*
 * Shows the personal-center tab: avatar, nickname, days studied, rank, study time, coupon count
 * and an unread-message dot, and opens feature screens when rows are tapped. On every resume,
 * getdata fetches user info for the stored uid, writes the returned fields back into the stored
 * User and re-renders through initUserInfo. An RxBus subscription to LoginStateEvent refreshes or
 * clears the view when the login state changes. loginState is written by both the bus handler and
 * initUserInfo, and onViewClicked reads it to choose between the profile and the login screen. The
 * onclick rows are gated instead on the stored uid being above zero.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.main.ui.MainActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.mycourse.ui.MessageActivityNew;
import com.ixneren.dxkt.modules.mycourse.ui.MyLearnRankActivity;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.personal.domain.UserInfo;
import com.ixneren.dxkt.modules.qa.ui.MyQaActivity;
import com.example.doxue.R;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.piwik.sdk.extra.TrackHelper;

/**
 * 个人中心
 *
 */

public class PersonalCenterFragment extends BaseFragment {

    public static final String TAG = "PersonalCenterFragment";
    private static final int UPDATE_STUDY_RANK_TIME = 1000;

    @BindView(R.id.img_header)
    CircleImageView imHeader;
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;

    @BindView(R.id.img_message_noread)
    ImageView imgMessageNoread;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    private int uid;
    private PersonalCenterFragment instance;
    /**
     * Caches the one instance returned by newInstance; deleteInstance clears it, so the next
     * newInstance call builds a fresh fragment.
     */
    private static PersonalCenterFragment newFragment;
    private View view;
    /**
     * Read once in onCreateView and not refreshed afterwards; a message-row tap clears the stored
     * preference when this copy is non-empty.
     */
    private String new_message;
    /**
     * Holds the login-event subscription, which is disposed in onDestroy; userInfoDisposable holds
     * the getdata request that is in flight.
     */
    private Disposable subscribe;
    private Disposable userInfoDisposable;
    public static PersonalCenterFragment newInstance() {
        // The first call creates the fragment and later calls return that same object.
        if (newFragment == null) {
            newFragment = new PersonalCenterFragment();
        }
        return newFragment;
    }

    public static void deleteInstance() {
        if (newFragment != null) {
            newFragment = null;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A hidden value of false means the tab has just become visible, so the analytics page
        // start and end calls follow the tab's visibility.
        if (!hidden) {
            JAnalyticsInterface.onPageStart(getContext(), "个人中心");
        } else {
            JAnalyticsInterface.onPageEnd(getContext(), "个人中心");
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.version_person_info, container, false);
        // Binding right after inflation makes the @BindView fields non-null before any login event
        // handler can touch them.
        ButterKnife.bind(this, view);
        instance = this;
        new_message = SharedPreferenceUtil.getInstance().getString("new_message", "");
        initRxBus();
        return view;
    }

    private void initRxBus() {
        // No observeOn is applied here, so the handler runs on whatever thread the bus emits on. A
        // login event sets loginState to 1 and refetches; a logout sets it to 0 and re-renders,
        // with initUserInfo deciding from the stored User what to show.
        subscribe = RxBus.getDefault().toObservable(LoginStateEvent.class).
                doOnNext(new Consumer<LoginStateEvent>() {
                    @Override
                    public void accept(LoginStateEvent loginStateEvent) throws Exception {
                        if(loginStateEvent.isLogin()){
                            loginState = 1;
                            getdata();
                        }else{
                            loginState = 0;
                            initUserInfo();
                        }
                    }
                }).subscribe();
    }

    /**
     * initUserInfo also overwrites this from the stored uid, so the most recent render decides its
     * value.
     */
    private int loginState = 0; //登录状态，0位退出登录，1为登录

    /**
     * Refreshes the coupon count, the unread dot and the stored User from the server, then
     * re-renders.
     */
    private void getdata() {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // An empty uid or "0" counts as logged out. The coupon text shows zero, the dot is hidden
        // both here and on the host's tip index 4, the placeholder profile is drawn, and no
        // request is made.
        if(TextUtils.isEmpty(uid)||"0".equals(uid)){
            tv_amount.setText("0张优惠券");
            imgMessageNoread.setVisibility(View.GONE);
            ((MainActivity) getActivity()).setTipsDotHide(4);
            initUserInfo();
            return;
        }
        // Disposing the previous request first means only the latest response updates the views,
        // for example when onResume and a login event both call getdata close together.
        if (userInfoDisposable != null) userInfoDisposable.dispose();
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the consumer may touch views.
        userInfoDisposable = RetrofitSingleton.getInstance().getsApiService().getUserInfo(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                // Only flag 1 changes anything; other flags, and errors reaching the empty error
                // consumer, leave the screen as it was.
                if (userInfo.getFlag() == 1) {
                    tv_amount.setText(userInfo.getData().getDiscount_num() + "张优惠券");
                    int unread_message_count = userInfo.getData().getUnread_message_count();
                    // A count of 0 hides both the local dot and the host's dot at index 4; any
                    // other count shows both.
                    if (unread_message_count == 0) {
                        imgMessageNoread.setVisibility(View.GONE);
                        ((MainActivity) getActivity()).setTipsDotHide(4);
                    } else {
                        imgMessageNoread.setVisibility(View.VISIBLE);
                        ((MainActivity) getActivity()).setTipsDotShow(4);
                    }
                    // uid and study_time arrive as strings and go through Integer.parseInt. If
                    // that throws, RxJava passes the exception to the empty error consumer, and
                    // setUser and initUserInfo are skipped.
                    User user = SharedPreferenceUtil.getInstance().getUser();
                    user.setUname(userInfo.getData().getUser().getUname());
                    user.setHeadimg(userInfo.getData().getUser().getHeadimg());
                    user.setEmail(userInfo.getData().getUser().getEmail());
                    user.setUid(Integer.parseInt(userInfo.getData().getUser().getUid()));
                    user.setPhone(userInfo.getData().getUser().getPhone());
                    user.setRank(userInfo.getData().getUser().getRank());
                    user.setPassword(userInfo.getData().getUser().getPassword());
                    user.setDay_number(userInfo.getData().getUser().getDay_number());
                    user.setStudy_time(Integer.parseInt(userInfo.getData().getUser().getStudy_time()));
                    // The User must be saved before initUserInfo, because initUserInfo reads it
                    // back from SharedPreferenceUtil rather than taking it as an argument.
                    SharedPreferenceUtil.getInstance().setUser(user);
                    initUserInfo();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        JAnalyticsInterface.onPageStart(getContext(), "个人中心");
        // Refetching on every resume also picks up changes made in the screens opened from this
        // tab.
        getdata();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause stops a late response from updating the views while the fragment is
        // not in front.
        if (userInfoDisposable != null) userInfoDisposable.dispose();
    }

    /**
     * Every row here needs a stored uid above zero; otherwise the login screen opens and no
     * analytics event is sent.
     */
    @OnClick({R.id.rl_order, R.id.rl_user_info, R.id.rl_collection, R.id.rl_book, R.id.rl_myqa, R.id.rl_message, R.id.rl_mycoupon})
    public void onclick(View view) {
        if (SharedPreferenceUtil.getInstance().getUser().getUid()<=0){
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        // track stays null only on the default branch, which returns before with() is called, so
        // with() always gets a built event.
        TrackHelper.EventBuilder track = null;
        switch (view.getId()) {
            case R.id.rl_message:
                if (!TextUtils.isEmpty(new_message)) {
                    SharedPreferenceUtil.getInstance().putString("new_message", "");
                }
                // Request code 100 is used here; onActivityResult checks only for result code 101
                // to trigger a refresh.
                startActivityForResult(new Intent(getActivity(), MessageActivityNew.class), 100);
                MobclickAgent.onEvent(getActivity(), "my_message");
                track = TrackHelper.track().event("frequency", "click").name("我的-消息中心");
                break;
            case R.id.rl_user_info:
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                MobclickAgent.onEvent(getActivity(), "my_profile");
                track = TrackHelper.track().event("frequency", "click").name("我的-个人资料");
                break;
            case R.id.rl_mycoupon:
                startActivityForResult(new Intent(getActivity(), MyCouponActivity.class), 100);
                MobclickAgent.onEvent(getActivity(), "my_coupon");
                track = TrackHelper.track().event("frequency", "click").name("我的-优惠券");
                break;
            case R.id.rl_collection:
                MobclickAgent.onEvent(getActivity(), "mystudy_mycollection");
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                track = TrackHelper.track().event("frequency", "click").name("我的-我的收藏");
                break;
            case R.id.rl_book:
                MobclickAgent.onEvent(getActivity(), "mystudy_mybook");
                startActivity(new Intent(getActivity(), BuyBooksAndCoursesActivity.class));
                track = TrackHelper.track().event("frequency", "click").name("我的-我的书籍");
                break;
            case R.id.rl_order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                track = TrackHelper.track().event("frequency", "click").name("我的-我的订单");
                break;
            case R.id.rl_myqa:
                startActivity(new Intent(getActivity(), MyQaActivity.class));
                track = TrackHelper.track().event("frequency", "click").name("我的-我的问答");
                break;
            default:
                return;
        }
        track.with(MyApplication.getInstance().getTracker());
    }


    /**
     * These rows have no uid gate. Only rl_user depends on login, and it reads loginState instead
     * of the stored uid.
     */
    @OnClick({R.id.rl_user, R.id.ll_study_time, R.id.ll_ranking, R.id.rl_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user:
                // Logged-in users open the profile screen for a result, so a 101 result refreshes
                // this tab; others go to the login screen.
                if (loginState == 1) {
                    startActivityForResult(new Intent(getActivity(), PersonInfoActivity.class), 100);
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_study_time:
                MobclickAgent.onEvent(getActivity(), "mystudy_studytime");
                TrackHelper.track().event("frequency", "click").name("学习-学习时间").with(MyApplication.getInstance().getTracker());
                startActivity(new Intent(getActivity(), LearningProcessActivity.class));
                break;
            case R.id.ll_ranking:
                MobclickAgent.onEvent(getActivity(), "mystudy_ranking");
                TrackHelper.track().event("frequency", "click").name("学习-当前排名").with(MyApplication.getInstance().getTracker());
                startActivity(new Intent(getActivity(), MyLearnRankActivity.class));
                break;
            case R.id.rl_set:
                startActivity(new Intent(getActivity(), AppSetActivity.class));
                MobclickAgent.onEvent(getActivity(), "my_setting");
                TrackHelper.track().event("frequency", "click").name("我的-设置").with(MyApplication.getInstance().getTracker());
                break;
        }
    }


    /**
     * 显示学习时间和当前排名
     */
    private void initUserInfo() {
        // Renders entirely from the stored User, so callers must save fresh data before calling
        // this.
        User user = SharedPreferenceUtil.getInstance().getUser();
        // A null user or a uid of zero or less shows placeholders and sets loginState to 0;
        // otherwise loginState becomes 1.
        if (user!=null&&user.getUid() > 0) {
            loginState = 1;
            ImageLoader.load(getActivity(), user.getHeadimg(), imHeader);
            tvNickname.setText(user.getUname());
            tvStartDay.setVisibility(View.VISIBLE);
            tvStartDay.setText("在都学奋斗了" + user.getDay_number() + "天");
            /*设置排名*/
            SpannableString spannableString = new SpannableString(user.getRank() + "位");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(22, true);
            // For rank 12 the text is "12位"; the span covers [0,2), so only the digits are drawn
            // at 22dp and 位 keeps the default size.
            spannableString.setSpan(absoluteSizeSpan, 0, String.valueOf(user.getRank()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvRanking.setText(spannableString);
            /*设置学习时长*/
            int hours = user.getStudy_time() / 60 / 60;
            int minute = (user.getStudy_time() - hours * 60 * 60) / 60;
            if (hours != 0) {//学习时间满一小时，同时展示小时和分钟
                SpannableString time = new SpannableString(hours + "h" + minute + "m");
                AbsoluteSizeSpan hourSize = new AbsoluteSizeSpan(22, true);
                AbsoluteSizeSpan minuteSize = new AbsoluteSizeSpan(22, true);
                time.setSpan(hourSize, 0, String.valueOf(hours).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // For "1h2m" the hour span covers [0,1) and the minute span starts one past the
                // hour digits to skip "h", covering [2,3).
                time.setSpan(minuteSize, String.valueOf(hours).length() + 1, String.valueOf(hours).length() + 1 + String.valueOf(minute).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvStudyTime.setText(time);
            } else {
                // For 300 seconds, hours is 0 and minute is 5, giving "5m". The span here ends one
                // past the digits, so "m" is enlarged too.
                SpannableString onlyMinuteTime = new SpannableString(minute + "m");
                AbsoluteSizeSpan onluyMinuteSize = new AbsoluteSizeSpan(22, true);
                onlyMinuteTime.setSpan(onluyMinuteSize, 0, String.valueOf(minute).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvStudyTime.setText(onlyMinuteTime);
            }
        } else {
            loginState = 0;
            imHeader.setImageResource(R.mipmap.head);
            tvNickname.setText("登录/注册");
            tvRanking.setText("--/--");
            tvStudyTime.setText("--/--");
            tvStartDay.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same fetch-save-render cycle as getdata, but turns a non-1 flag into an error and
     * keeps no disposable for the request.
     */
    private void getRankAndTimeData() {
        uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        if (uid <= 0) {
            return;
        }
        RetrofitSingleton.getInstance().getsApiService().getUserInfo(uid + "").flatMap(new Function<UserInfo, ObservableSource<UserInfo>>() {
            @Override
            public ObservableSource<UserInfo> apply(UserInfo userInfo) throws Exception {
                // Turning a failed flag into an error carrying the server message means the
                // subscribe consumer below only ever sees successful responses.
                if (userInfo.getFlag() != 1) {
                    return Observable.error(new RuntimeException(userInfo.getMsg()));
                }
                return Observable.just(userInfo);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                User user = SharedPreferenceUtil.getInstance().getUser();
                user.setUname(userInfo.getData().getUser().getUname());
                user.setHeadimg(userInfo.getData().getUser().getHeadimg());
                user.setEmail(userInfo.getData().getUser().getEmail());
                user.setUid(Integer.parseInt(userInfo.getData().getUser().getUid()));
                user.setPhone(userInfo.getData().getUser().getPhone());
                user.setRank(userInfo.getData().getUser().getRank());
                user.setPassword(userInfo.getData().getUser().getPassword());
                // Integer.parseInt throws on non-numeric uid or study_time strings, in which case
                // the User is not saved and the view is not redrawn.
                user.setStudy_time(Integer.parseInt(userInfo.getData().getUser().getStudy_time()));
                user.setDay_number(userInfo.getData().getUser().getDay_number());
                SharedPreferenceUtil.getInstance().setUser(user);
                initUserInfo();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen that returns result code 101 triggers a refresh, whatever request code
        // started it.
        if (resultCode == 101) {
            getdata();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the login-event handler from running getdata or initUserInfo on a
        // destroyed fragment.
        subscribe.dispose();
    }
}
