/*
 * Runs the phone-and-password login screen and the QQ, WeChat and Sina Weibo sign-ins inside a
 * fragment whose views ButterKnife binds. Device details are collected once in onActivityCreated
 * and sent with both kinds of login request. A password login goes from onclick to userLogin and,
 * when the reply flag is 1, to upUserInfo, which stores the User in SharedPreferenceUtil, posts
 * login-state events on RxBus and EventBus and finishes the host activity. A third-party sign-in
 * starts in onclick, comes back through the PlatformActionListener callbacks and is sent to the
 * server by submitShareSDKInfo, whose reply flag chooses between upUserInfo and
 * updataHeadNickname. The shared username and password fields let both text watchers keep the
 * login button in step with both inputs.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.http.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.component.view.ChildClickableRelativeLayout;
import com.ixneren.dxkt.modules.login.domain.EventBusMainActivityLoginState;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.steps.ui.SelectProjectActivity;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.piwik.sdk.extra.TrackHelper;

/**
 * Acts as the PlatformActionListener for all three platforms, so every authorization result
 * reaches this one instance through onComplete, onError or onCancel.
 */
public class AccountLoginFragment extends BaseFragment implements PlatformActionListener {
    /**
     * Does nothing; all setup runs from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Frame animation shown in ivLoginState while a password login is pending. It is created in
     * initView and started in userLogin, so initView must run before any login.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Filled by getDeviceInfo and sent with both the login and the third-party request. As the
     * code stands, imsi holds the device brand, mtype the model and osNumber the Android release
     * string.
     */
    private String device_message;
    private String imsi;
    private String mtype;
    private String osNumber;
    /**
     * Start as empty strings so the length checks in the text watchers work before the user has
     * typed in either field.
     */
    private String username = "";
    private String password = "";
    private String versionName;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_account_login, container, false);
        // Binding must happen here, before onActivityCreated calls initView, which uses the bound
        // views.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDeviceInfo needs getActivity, which is available by this point; it runs before
        // initView so the device values exist before any login can start.
        getDeviceInfo();
        initView();
    }

    @BindView(R.id.iv_login_state)
    ImageView ivLoginState;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.til_pwd)
    TextInputLayout tilPwd;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.iv_qq_login)
    ImageView ivQqLogin;
    @BindView(R.id.iv_xinlang_login)
    ImageView ivXinlangLogin;
    @BindView(R.id.ll_sdk_login)
    LinearLayout llSdkLogin;
    @BindView(R.id.rl_root_click)
    ChildClickableRelativeLayout rlRootClick;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    private void initView() {
        // The login button starts disabled, and only the two watchers below enable it.
        rlLogin.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field returns early, so neither formatting nor the button check runs
                // for it.
                if (s == null || s.length() == 0) return;
                // Rebuilds the text as 3-4-4 groups. Spaces are dropped except at indexes 3 and 8,
                // and a space is inserted before the 4th and 9th kept characters. For example,
                // typing "1381" gives "138 1", and "13812345678" becomes "138 1234 5678".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // Works out where the cursor goes after reformatting. Typing the 4th digit gives
                // s="1381", start=3 and before=0; sb="138 1" has a space at 3, so index=3+1+1=5,
                // which puts the cursor after the new digit. Deleting the '8' of "138 1234" gives
                // s="13 1234", start=2 and before=1; sb="131 234" has '1' at 2, so index=2.
                if (!sb.toString().equals(s.toString())) {
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    // setText calls this listener again; on that pass the text is already
                    // formatted, so sb equals s and setText is not repeated.
                    etPhone.setText(sb.toString());
                    etPhone.setSelection(index);
                }
                // username still holds the grouping spaces here, and onclick strips them before
                // the login request. The button needs at least 1 phone character and at least 6
                // password characters.
                username = s.toString();
                if (username.length() < 1 || password.length() < 6) {
                    rlLogin.setEnabled(false);
                } else {
                    rlLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same enable rule as the phone watcher, so the button reflects
                // whichever field changed last together with the other field's stored value.
                password = s.toString();
                if (username.length() < 1 || password.length() < 6) {
                    rlLogin.setEnabled(false);
                } else {
                    rlLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // login_anim must be an animation-list drawable, or this cast throws ClassCastException.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.login_anim);
        ivLoginState.setBackground(animationDrawable);
    }

    /**
     * One handler dispatches by view id for the password login, the two RegisterPhoneActivity
     * entries and the three third-party sign-ins.
     */
    @OnClick({R.id.tv_forget_pwd, R.id.rl_login, R.id.tv_ver_login, R.id.iv_qq_login, R.id.iv_wechat_login, R.id.iv_xinlang_login})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_login:
                TrackHelper.track().impression("登录").piece("密码登录")
                        .with(MyApplication.getInstance().getTracker());
                // Reads the fields again instead of trusting the watcher values; for example, "138
                // 1234 5678" is sent as "13812345678".
                username = etPhone.getText().toString().replaceAll(" ", "");
                password = etPwd.getText().toString().trim();
                // The checks run in order (network, empty phone, phone shape, empty password), and
                // only the first failure shows a toast. userLogin runs only when all of them pass.
                if (!((BaseActivity) getActivity()).checkNetWorkStatus(getActivity()))
                    Toast.makeText(getActivity(), "网络没有连接!", Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty(username))
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
                else if (!isChinaPhoneLegal(username))
                    Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty(password))
                    Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
                else {
                    // 隐藏软键盘
                    View v = getActivity().getWindow().peekDecorView();
                    // peekDecorView returns null when the window has no decor view yet, so the
                    // keyboard is hidden only when a window token exists.
                    if (null != v) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    userLogin(username, password);
                }
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent(getActivity(), RegisterPhoneActivity.class);
                // RegisterPhoneActivity is opened with type 3 here and type 2 for tv_ver_login,
                // and that extra is what tells the two entries apart.
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.tv_ver_login:
                Intent intent_ver_login = new Intent(getActivity(), RegisterPhoneActivity.class);
                intent_ver_login.putExtra("type", 2);
                startActivity(intent_ver_login);
                break;
            case R.id.iv_qq_login:
                ((BaseActivity) getActivity()).loadingDialog.setTitleText("加载中...");
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // Removes any stored authorization first, so showUser always goes through a new
                // authorization and onComplete receives fresh credentials.
                if (qq.isAuthValid()) {
                    qq.removeAccount(true);
                }
                qq.SSOSetting(false);
                qq.setPlatformActionListener(this);// 设置授权回调
                // showUser(null) asks ShareSDK for the signed-in user's own details; the outcome
                // arrives in onComplete, onError or onCancel.
                qq.showUser(null);
                TrackHelper.track().impression("第三方登录").piece("QQ")
                        .with(MyApplication.getInstance().getTracker());
                break;
            case R.id.iv_wechat_login:
                ((BaseActivity) getActivity()).loadingDialog.setTitleText("加载中...");
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                if (weChat.isAuthValid()) {
                    weChat.removeAccount(true);
                }
                weChat.SSOSetting(false);
                weChat.setPlatformActionListener(this);// 设置授权回调
                weChat.showUser(null);
                TrackHelper.track().impression("第三方登录").piece("微信")
                        .with(MyApplication.getInstance().getTracker());
                break;
            case R.id.iv_xinlang_login:
                ((BaseActivity) getActivity()).loadingDialog.setTitleText("加载中...");
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (sina.isAuthValid()) {
                    sina.removeAccount(true);
                    // Sina also asks ShareSDK to drop cookies when authorizing, so a previous web
                    // session is not reused.
                    ShareSDK.removeCookieOnAuthorize(true);
                }
                sina.SSOSetting(false);
                sina.setPlatformActionListener(this);// 设置授权回调
                sina.showUser(null);
                TrackHelper.track().impression("第三方登录").piece("微博")
                        .with(MyApplication.getInstance().getTracker());
                break;
        }
    }

    private void userLogin(String phone, String pwd) {
        // Shows and starts the progress animation and blocks touches on the root's children until
        // the request ends.
        ivLoginState.setVisibility(View.VISIBLE);
        animationDrawable.start();
        rlRootClick.setChildClickable(false);
        //登录接口调用
        RetrofitSingleton.getInstance().getsApiService()
                .login(phone, pwd, device_message, "DXKT", versionName, mtype, imsi, "Android", osNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // doOnError resets the UI and reports the error before the error reaches the
                    // subscriber. The empty error consumer at the end then keeps RxJava from
                    // raising an unhandled-error exception.
                    animationDrawable.stop();
                    rlRootClick.setChildClickable(true);
                    ivLoginState.setVisibility(View.GONE);
                    ToastUtil.showShortToast(getActivity(), throwable.getLocalizedMessage());
                    LoginEvent loginEvent = new LoginEvent("native", true);
                    JAnalyticsInterface.onEvent(MyApplication.getContext(), loginEvent);//native 登录方式
                })
                .subscribe(jsonObject -> {
                    // Clicks are restored for every reply; the animation is stopped only when the
                    // flag is not 1, since upUserInfo finishes the activity.
                    rlRootClick.setChildClickable(true);
                    ToastUtil.showShortToast(getActivity(), jsonObject.get("msg").getAsString());
                    if (jsonObject.get("flag").getAsInt() == 1)
                        upUserInfo(jsonObject);
                    else {
                        animationDrawable.stop();
                        ivLoginState.setVisibility(View.GONE);
                    }
                }, throwable -> {});
    }

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> hashMap) {
        // Forwards the authorized platform and its user map to the server.
        submitShareSDKInfo(platform, hashMap);
    }

    private void submitShareSDKInfo(final Platform platform, HashMap<String, Object> hashMap) {
        // unionid is optional in the map; it is sent as null when absent, together with the
        // platform's user id and token from its database.
        String unionid = hashMap.get("unionid") != null ? hashMap.get("unionid").toString() : null;
        RetrofitSingleton.getInstance().getsApiService()
                .submitWeChatInfo(platform.getName(), unionid, platform.getDb().getUserId(), platform.getDb().getToken(), device_message, "DXKT", versionName, mtype, imsi, "Android", osNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    Logger.e(throwable.toString());
                    ((BaseActivity) getActivity()).loadingDismiss();
                })
                .subscribe(jsonObject -> {
                    ((BaseActivity) getActivity()).loadingDismiss();
                    // Flag 3 means the reply carries only a data.uid, so a User holding just that
                    // uid is stored and the profile fields are cleared. Flag 2 means the reply
                    // carries a full user and goes through upUserInfo. Any other flag shows the
                    // server's msg.
                    int flag = jsonObject.get("flag").getAsInt();
                    if (flag == 3) {
                        User user = new User();
                        JsonObject jsonObject1 = jsonObject.get("data").getAsJsonObject();
                        user.setUid(jsonObject1.get("uid").getAsInt());
                        SharedPreferenceUtil.getInstance().setUser(user);
                        SharedPreferenceUtil.getInstance().putString("professional", "");
                        SharedPreferenceUtil.getInstance().putString("intention_college", "");
                        updataHeadNickname(platform, jsonObject, platform.getDb().getUserName(), platform.getDb().getUserIcon());
                    } else if (flag == 2) {
                        upUserInfo(jsonObject);
                    } else ToastUtil.showShortToast(getActivity(), jsonObject.get("msg").getAsString());
                }, throwable -> {});
    }

    private void updataHeadNickname(final Platform platform, final JsonObject jsonObject, final String nickname, final String userIcon) {
        // Reads data.uid from the same reply that submitShareSDKInfo received with flag 3.
        int uid = jsonObject.getAsJsonObject("data").get("uid").getAsInt();
        //更新昵称
        RetrofitSingleton.getInstance().getsApiService().updateUserInfo(uid, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On success the nickname is set only on the User object that getUser returns,
                    // and only when the nickname is not empty.
                    if (result.get("flag").getAsInt() == 1) {
                        if (!TextUtils.isEmpty(nickname)) {
                            User user1 = SharedPreferenceUtil.getInstance().getUser();
                            user1.setUname(nickname);
                        }
                    }
                }, throwable -> Logger.e(throwable.toString()));
        // Runs AccountLoginFragmentClosure3 on a new thread with this fragment, the platform's
        // icon and the reply.
        new Thread(new AccountLoginFragmentClosure3(this, userIcon, jsonObject)).start();

        // These events, the saved "shareSDK_type" and the start of AccountRelatingActivity do not
        // wait for the nickname request or the thread to finish.
        RxBus.getDefault().post(new LoginStateEvent(true));
        LoginEvent loginEvent = new LoginEvent("native", true);
        JAnalyticsInterface.onEvent(getActivity(), loginEvent);//native 登录方式
        EventBus.getDefault().post(new EventBusMainActivityLoginState("500", true));
        //保存来源类型
        SharedPreferenceUtil.getInstance().putString("shareSDK_type", platform.getName());
        Intent intent = new Intent(getActivity(), AccountRelatingActivity.class);
        intent.putExtra("nickname", platform.getDb().getUserName());
        intent.putExtra("usericon", platform.getDb().getUserIcon());
        intent.putExtra("type", platform.getName());
        intent.putExtra("userID", jsonObject.get("data").getAsJsonObject().get("uid").getAsString());
        // Request code 100 identifies the result of AccountRelatingActivity.
        startActivityForResult(intent, 100);
    }

    private void upUserInfo(JsonObject jsonObject) {
        Gson gson = new Gson();
        JsonObject data = jsonObject.getAsJsonObject("data");
        // Gson fills the User from data.user, while token and sess_id come from the data level
        // beside it and are set afterwards.
        User user = gson.fromJson(data.get("user"), User.class);
        user.setToken(data.get("token").getAsString());
        user.setSess_id(data.get("sess_id").getAsString());
        JsonObject user1 = data.getAsJsonObject("user");

        // Both keys must be present in data.user as JSON strings; get returns null for a missing
        // key, and getAsString then throws.
        String professional = user1.get("professional").getAsString();
        String intention_college = user1.get("intention_college").getAsString();
        // An empty professional opens SelectProjectActivity before the host activity is finished,
        // so that screen follows the login.
        if (TextUtils.isEmpty(professional)) {
            Intent intent = new Intent(getActivity(), SelectProjectActivity.class);
            startActivity(intent);
        }
        SharedPreferenceUtil.getInstance().putString("professional", professional);//专业
        SharedPreferenceUtil.getInstance().putString("intention_college", intention_college);//学院
        SharedPreferenceUtil.getInstance().setUser(user);
        RxBus.getDefault().post(new LoginStateEvent(true));
        // RESULT_OK tells the activity that started the host that the login succeeded.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        ToastUtil.showShortToast(getActivity(), "登录成功");
        LoginEvent loginEvent = new LoginEvent("native", true);
        JAnalyticsInterface.onEvent(getActivity(), loginEvent);//native 登录方式
        EventBus.getDefault().post(new EventBusMainActivityLoginState("500", true));
        getActivity().finish();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Authorization failure only logs and closes the host's loading dialog; nothing is sent to
        // the server.
        throwable.printStackTrace();
        ((BaseActivity) getActivity()).loadingDismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ((BaseActivity) getActivity()).loadingDismiss();
    }

    /**
     * 获取设备信息
     */
    private void getDeviceInfo() {
        // These Build values are the ones sent as osNumber, imsi and mtype with each login
        // request.
        osNumber = android.os.Build.VERSION.RELEASE;// 系统版本
        imsi = android.os.Build.BRAND;// 品牌
        mtype = android.os.Build.MODEL; // 型号
        versionName = getAPKVersion();// 当前版本号
        // SystemUtils.getDeviceId needs the activity, which is why this runs from
        // onActivityCreated.
        device_message = SystemUtils.getDeviceId(getActivity());
    }


    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Accepts any 11-character string starting with "1": "13812345678" passes, while
        // "2381234567" and "1381234567" fail.
        if (!str.startsWith("1") || str.length() != 11) return false;
        return true;
    }

    //获取版本号
    private String getAPKVersion() {
        // Looks up the fixed package name "com.example.doxue" rather than the context's own
        // package, and returns "" when that package is not found.
        String versionName = "";
        try {
            versionName = getActivity().getPackageManager().
                    getPackageInfo("com.example.doxue", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    @Override
    public void onDestroyView() {
        // Only defers to the base class; the fragment keeps no extra state to release here.
        super.onDestroyView();
    }
}
