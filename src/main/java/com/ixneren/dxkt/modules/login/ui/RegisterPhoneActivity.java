/*
 * Drives a phone-and-SMS-code screen whose purpose comes from the intent's type extra, falling
 * back to defaultType(). Fast login hides the password box, find-password resets the password, and
 * any other value registers. onCreate sets the title and button texts for that type, builds a
 * device-info JSON string, and registers a receiver that shows CountDownService's countdown on the
 * code button. The code button requests a code from the endpoint that matches the type. The submit
 * button validates the input, then either calls login() with the fast-login or registration
 * request, or calls resetPassword(). The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.Utils;
import com.ixneren.dxkt.common.utils.http.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.login.domain.EventBusMainActivityLoginState;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.login.listener.CountDownService;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.steps.ui.SelectProjectActivity;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号 + 验证码: type 2 验证码登录(新手机号即注册), 3 找回密码, 4 注册新账号(第三方登录后关联), 其余为注册
 */
public class RegisterPhoneActivity extends BaseActivity {
    /**
     * These are the type codes read from the intent's type extra. TYPE_REGISTER and
     * TYPE_RELATE_NEW are never tested by name below, so both take the registration path in every
     * branch.
     */
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FAST_LOGIN = 2;
    public static final int TYPE_FIND_PWD = 3;
    public static final int TYPE_RELATE_NEW = 4;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_phone_submit)
    Button btnSubmit;

    /**
     * Read once in onCreate; every branch in the click handlers depends on it.
     */
    private int type;
    /**
     * JSON text describing the device, sent with the fast-login and registration requests.
     */
    private String deviceInfo;

    // 倒计时由 CountDownService 计时并广播, 页面关掉再打开也接着显示剩余秒数
    private final BroadcastReceiver countDownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // IN_RUNNING carries the remaining seconds in the time extra (0 if it is absent) and
            // keeps the button disabled; END_RUNNING enables it again.
            if (CountDownService.IN_RUNNING.equals(intent.getAction())) {
                btnGetVerifyCode.setEnabled(false);
                btnGetVerifyCode.setText(intent.getLongExtra("time", 0) + "秒后重新获取");
            } else if (CountDownService.END_RUNNING.equals(intent.getAction())) {
                btnGetVerifyCode.setEnabled(true);
                btnGetVerifyCode.setText("重新获取");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);
        ButterKnife.bind(this);
        // Example: RegisterActivity overrides defaultType to return TYPE_REGISTER, so opening it
        // with no extra gives 1, while an explicit type extra still wins.
        type = getIntent().getIntExtra("type", defaultType());
        initToolbar(type == TYPE_FAST_LOGIN ? "验证码登录" : type == TYPE_FIND_PWD ? "找回密码" : "注册");
        // Fast login needs no password, so the field is hidden and the length check below is
        // skipped for that type.
        etPwd.setVisibility(type == TYPE_FAST_LOGIN ? View.GONE : View.VISIBLE);
        btnGetVerifyCode.setText("获取验证码");
        btnSubmit.setText(type == TYPE_FAST_LOGIN ? "登录" : type == TYPE_FIND_PWD ? "重置密码" : "注册");
        IntentFilter filter = new IntentFilter();
        filter.addAction(CountDownService.IN_RUNNING);
        filter.addAction(CountDownService.END_RUNNING);
        // Registered here and unregistered in onDestroy; both calls are needed so the receiver is
        // not left registered after the activity is gone.
        registerReceiver(countDownReceiver, filter);
        // The brand, model, OS release and app version name are put into a fixed JSON template
        // once per creation.
        deviceInfo = "{\"factory_name\":\"" + Build.BRAND + "\",\"software_code\":\"DXKT\",\"device_type\":\"" + Build.MODEL + "\","
                + "\"os\":\"Android\",\"os_version\":\"" + Build.VERSION.RELEASE + "\",\"software_version\":\"" + SystemUtils.getVersionName(this) + "\"}";
    }

    /** 没有传 type 时的用途 */
    protected int defaultType() {
        // Subclasses override this to choose their purpose when the intent has no type extra.
        return TYPE_FAST_LOGIN;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(countDownReceiver);
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_verify_code, R.id.btn_phone_submit})
    public void onViewClicked(View view) {
        // Spaces are removed before any check, so "138 0013 8000" is validated as "13800138000".
        String phone = etPhone.getText().toString().replaceAll(" ", "");
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                // 倒计时中按钮不可用
                if (btnGetVerifyCode.isEnabled() && checkPhone(phone)) getVerifyCode(phone);
                break;
            case R.id.btn_phone_submit:
                String code = etVerificationCode.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // checkPhone has already shown its toast, so this return adds no second message.
                if (!checkPhone(phone)) return;
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast(this, "请输入验证码");
                } else if (type != TYPE_FAST_LOGIN && (pwd.length() < 6 || pwd.length() > 16)) {
                    ToastUtil.showShortToast(this, "请输入6-16位密码");
                } else if (type == TYPE_FAST_LOGIN) {
                    // The checks run in a fixed order: phone, then code, then password length
                    // (skipped for fast login); only then is the request chosen by type.
                    login(RetrofitSingleton.getInstance().getsApiService().fastLogin(phone, code, deviceInfo));
                } else if (type == TYPE_FIND_PWD) {
                    resetPassword(phone, pwd, code);
                } else {
                    login(RetrofitSingleton.getInstance().getsApiService().registration(phone, pwd, code, deviceInfo));
                }
                break;
        }
    }

    /**
     * Returns false after showing a toast for an empty or badly formed number, so callers only
     * need to stop.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, "请输入手机号");
            return false;
        } else if (!Utils.isMobileNO(phone)) {
            ToastUtil.showShortToast(this, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void getVerifyCode(String phone) {
        // The endpoint follows the type: fast login and find-password each have their own code
        // request, and every other type uses the registration one.
        Observable<JsonObject> request = type == TYPE_FAST_LOGIN
                ? RetrofitSingleton.getInstance().getsApiService().getfastLoginVerfication(phone)
                : type == TYPE_FIND_PWD
                ? RetrofitSingleton.getInstance().getsApiService().getForgetVerifcode(phone)
                : RetrofitSingleton.getInstance().getsApiService().getVerifyCode(phone);
        // Disabled before the request so a second tap cannot send another code; both failure paths
        // below enable it again, and on success the countdown broadcasts take over.
        btnGetVerifyCode.setEnabled(false);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // A flag of 1 means the code was sent; any other flag shows the server's msg
                    // and allows another try.
                    if (jsonObject.get("flag").getAsInt() == 1) {
                        ToastUtil.showShortToast(this, "验证码已发送，请注意查收");
                        // Starting the service begins the countdown whose broadcasts the receiver
                        // above shows on the button.
                        startService(new Intent(this, CountDownService.class));
                    } else {
                        btnGetVerifyCode.setEnabled(true);
                        ToastUtil.showShortToast(this, jsonObject.get("msg").getAsString());
                    }
                }, throwable -> {
                    btnGetVerifyCode.setEnabled(true);
                    ToastUtil.showShortToast(this, throwable.getLocalizedMessage());
                });
    }

    /** 验证码登录和注册都返回登录信息: 保存用户, 通知登录状态 */
    private void login(Observable<JsonObject> request) {
        // The server's msg is shown for every reply; only flag 1 goes on to build and save the
        // user.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    ToastUtil.showShortToast(this, jsonObject.get("msg").getAsString());
                    if (jsonObject.get("flag").getAsInt() != 1) return;
                    JsonObject data = jsonObject.getAsJsonObject("data");
                    // The user is parsed from data.user, then the token and sess_id from data are
                    // added before it is stored.
                    User user = new Gson().fromJson(data.get("user"), User.class);
                    user.setToken(data.get("token").getAsString());
                    user.setSess_id(data.get("sess_id").getAsString());
                    // professional and intention_college are read from the raw user JSON and saved
                    // as separate preferences beside the user.
                    String professional = data.getAsJsonObject("user").get("professional").getAsString();
                    SharedPreferenceUtil.getInstance().putString("professional", professional);
                    SharedPreferenceUtil.getInstance().putString("intention_college", data.getAsJsonObject("user").get("intention_college").getAsString());
                    SharedPreferenceUtil.getInstance().setUser(user);
                    // Login is announced on both RxBus and EventBus, so listeners on either bus
                    // learn of it.
                    RxBus.getDefault().post(new LoginStateEvent(true));
                    EventBus.getDefault().post(new EventBusMainActivityLoginState("500", true));
                    // An empty professional also opens the project picker; this screen still
                    // finishes with RESULT_OK in either case.
                    if (TextUtils.isEmpty(professional)) {
                        startActivity(new Intent(this, SelectProjectActivity.class));
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                }, throwable -> ToastUtil.showShortToast(this, throwable.getLocalizedMessage()));
    }

    /**
     * Logs no one in: on flag 1 it only closes the screen, and nothing is stored; otherwise the
     * msg toast is the only feedback.
     */
    private void resetPassword(String phone, String pwd, String code) {
        RetrofitSingleton.getInstance().getsApiService().changeForgetPwd(phone, pwd, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    ToastUtil.showShortToast(this, jsonObject.get("msg").getAsString());
                    if (jsonObject.get("flag").getAsInt() == 1) finish();
                }, throwable -> ToastUtil.showShortToast(this, throwable.getLocalizedMessage()));
    }
}
