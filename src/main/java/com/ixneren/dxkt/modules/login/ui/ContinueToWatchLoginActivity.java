/*
 * Signs a user in with a phone number and password, then reports the outcome over EventBus and
 * closes. onCreate binds the views, collects device details into fields and adds focus-loss checks
 * that only show toasts. The login button repeats those checks; when they pass, it calls the login
 * API on an IO thread with the device fields. Back on the main thread it parses the user and token
 * from the reply, records an analytics login event, posts state "500" and finishes. The close icon
 * posts "400" instead, and a single reused Toast shows every message.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.login.domain.EventBusInstantLoginState;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ContinueToWatchLoginActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * Device fields are filled once by getDeviceInfo in onCreate and sent with every login
     * request; they stay null until then.
     */
    private String osNumber;
    private ImageView tv_wechatLogin;
    private String versionName;
    private String device_message;
    /**
     * Set from Build.BRAND by getDeviceInfo.
     */
    private String imsi;
    private String mtype;
    /**
     * User fields are overwritten each time a login reply is parsed.
     */
    private String token;
    private String uid;
    private String nickname;
    private String email;
    private String ctime;
    private String phone;
    private String location;
    private String headimg;// 用户头像
    /**
     * For what == 0 this parses a login reply passed as a String in msg.obj, with the same shape
     * the login subscriber reads: data.user holds the profile and data.token the token. Here a
     * JSONException is only logged, and the handler still posts "500" and finishes.
     */
    private Handler handler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String str = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        // data and user are read as strings and parsed again, so each may arrive
                        // either as a nested object or as a JSON-encoded string.
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String user = jsonObject1.getString("user");
                        token = jsonObject1.getString("token");
                        JSONObject jsonchild = new JSONObject(user);
                        uid = jsonchild.getString("uid");
                        nickname = jsonchild.getString("uname");
                        ctime = jsonchild.getString("ctime");
                        phone = jsonchild.getString("phone");
                        email = jsonchild.getString("email");
                        location = jsonchild.getString("location");
                        headimg = jsonchild.getString("headimg");
                        LoginEvent loginEvent = new LoginEvent("native", true);
                        JAnalyticsInterface.onEvent(getBaseContext(), loginEvent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new EventBusInstantLoginState("500"));
                    finish();
                    break;
            }
        }

    };
    /**
     * The one Toast reused by showTextToast; null until the first message.
     */
    public Toast mtoast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_to_watch_login);
        ButterKnife.bind(this);
        // Must run before any login click, since the request sends these fields.
        getDeviceInfo();
        // Checks the phone when the field loses focus; it only warns, and the login button runs
        // the same check again.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if ("".equals(etPhone.getText().toString())) {
                        showTextToast("手机号不能为空!");
                    } else {
                        boolean chinaPhoneLegal = isChinaPhoneLegal(etPhone.getText()
                                .toString());
                        if (!chinaPhoneLegal) {
                            showTextToast("您输入的手机号不符合要求!");
                        }
                    }
                }
            }
        });
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if ("".equals(etPwd.getText().toString())) {
                        showTextToast("密码不能为空!");

                    } else {
                        // str_1 is an instance field initialised before onCreate runs, so it is
                        // ready here; Pattern.matches requires the whole text to match.
                        boolean matches = Pattern.matches(str_1, etPwd.getText().toString());
                        if (!matches) {

                            showTextToast("密码不符合要求");
                        }
                    }
                }
            }
        });
    }

    /**
     * The two input fields are bound to this method too, but they match no case below, so tapping
     * them does nothing here.
     */
    @OnClick({R.id.iv_close, R.id.et_phone, R.id.et_pwd, R.id.tv_forget_pwd, R.id.ll_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Posts state "400" before finishing, so listeners learn the screen was closed
                // with the close icon.
                EventBus.getDefault().post(new EventBusInstantLoginState("400"));
                finish();
                break;
            case R.id.tv_forget_pwd:
                // Opens ContinueToWatchActivity and finishes without posting any state.
                startActivity(new Intent(this, ContinueToWatchActivity.class));
                finish();
                break;
            case R.id.ll_login:
                // Checks run in order: empty phone, empty password, phone format, password format.
                // The first failure shows its toast and stops; for example, a valid phone with
                // password "abc" fails the 6 to 16 length rule.
                if ("".equals(etPhone.getText().toString())) {
                    showTextToast("手机号不能为空!");
                } else if ("".equals(etPwd.getText().toString())) {
                    showTextToast("密码不能为空!");
                } else {
                    boolean chinaPhoneLegal = isChinaPhoneLegal(etPhone.getText().toString());
                    if (!chinaPhoneLegal) {
                        showTextToast("您输入的手机号不符合要求!");
                    } else {
                        boolean matches = Pattern.matches(str_1, etPwd.getText().toString());
                        if (matches) {
                            // Arguments go by position: phone, password, device id, fixed app tag,
                            // app version, model, brand, platform name and OS release. The request
                            // runs on an IO thread and both callbacks run on the main thread, so
                            // they can show toasts and call finish().
                            RetrofitSingleton
                                    .getInstance()
                                    .getsApiService()
                                    .login(etPhone.getText().toString(),
                                            etPwd.getText().toString(),
                                            device_message,
                                            "DXKT",
                                            versionName,
                                            mtype, imsi,
                                            "Android",
                                            osNumber)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<JsonObject>() {
                                        @Override
                                        public void accept(JsonObject jsonObject) throws Exception {
                                            // Gson turns the reply back into text so that org.json
                                            // can walk it with the same steps as the handler.
                                            String s = new Gson().toJson(jsonObject);
                                            try {
                                                JSONObject jsonObject1 = new JSONObject(s);
                                                String data = jsonObject1.getString("data");
                                                JSONObject jsonObject2 = new JSONObject(data);
                                                String user = jsonObject2.getString("user");
                                                token = jsonObject2.getString("token");
                                                JSONObject jsonchild = new JSONObject(user);
                                                uid = jsonchild.getString("uid");
                                                nickname = jsonchild.getString("uname");
                                                ctime = jsonchild.getString("ctime");
                                                phone = jsonchild.getString("phone");
                                                email = jsonchild.getString("email");
                                                location = jsonchild.getString("location");
                                                headimg = jsonchild.getString("headimg");
                                                LoginEvent loginEvent = new LoginEvent("native", true);
                                                JAnalyticsInterface.onEvent(getBaseContext(), loginEvent);
                                            } catch (JSONException e1) {
                                                e1.printStackTrace();
                                                showTextToast("登录失败");
                                                return;
                                            }
                                            EventBus.getDefault().post(new EventBusInstantLoginState("500"));
                                            finish();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // Network or HTTP errors end here; the user stays on
                                            // the screen.
                                            throwable.printStackTrace();
                                            showTextToast("登录失败");
                                        }
                                    });
                        } else {

                            showTextToast("密码不符合要求");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Collects the OS release, brand, model, app version and device id into fields for the login
     * call.
     */
    private void getDeviceInfo() {
        osNumber = android.os.Build.VERSION.RELEASE;
        imsi = Build.BRAND;
        mtype = Build.MODEL; // 手机型号
        versionName = getAPKVersion();
        device_message = SystemUtils.getDeviceId(this);
    }

    /**
     * Reads the versionName of the package named here; returns an empty string if the package
     * manager cannot find that package.
     */
    private String getAPKVersion() {
        try {
            return getBaseContext().getPackageManager()
                    .getPackageInfo("com.example.doxue", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断是否是中国的手机号码
     */
    public static boolean isChinaPhoneLegal(String mobile)
            throws PatternSyntaxException {
        // Accepts 11 characters: a prefix of 13x, 15 followed by any character other than 4, 18x,
        // 170 to 178, 145 or 147, then eight digits. For example, 13812345678 passes, while
        // 15412345678 and the ten-digit 1381234567 fail. The pattern is compiled on every call.
        String regExp = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147)|(145))\\d{8}$";
        Pattern chinaPattern = Pattern.compile(regExp);
        return chinaPattern.matcher(mobile).matches();
    }

    /**
     * Allows 6 to 16 characters, each a letter, a digit or one of the listed ASCII punctuation
     * marks; a space or any other character makes the match fail.
     */
    public String str_1 = "[-\\da-zA-Z`=\\\\\\[\\];',./~!@#$%^&*()_+|{}:\"<>?]{6,16}";

    /**
     * Reuses one Toast so a new message replaces the one showing instead of queueing behind it;
     * the application context keeps the Toast from holding a reference to this activity.
     */
    public void showTextToast(String content) {
        if (mtoast == null) {
            mtoast = Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
            mtoast.setText(content);
        }
        mtoast.show();
    }
}
