/*
 * Links an account, given by the userid and type intent extras, to an existing phone account. The
 * user enters the phone number, an SMS code and the password, and bindPhone sends them with the
 * device ID. Both buttons first check the phone number with a simple rule; one button then
 * requests a code, and the other validates the input and calls relating(). On success, the
 * returned user with its token and sess_id is saved, RESULT_OK is set, and
 * MyApplication.clearActivity() is called; this activity registered itself with MyApplication in
 * onCreate.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 关联已有账号: 填写老账号的手机号、验证码和密码, 把第三方账号关联到老账号
 */
public class RelatingOldAccountActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_relating)
    TextView tvRelating;
    /**
     * Both extras are passed to bindPhone unchanged, and are null if the caller left them out.
     */
    private String userid;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relating_old_account);
        ButterKnife.bind(this);
        initToolbar("关联已有账号");
        userid = getIntent().getStringExtra("userid");
        type = getIntent().getStringExtra("type");
        tvGetVerify.setText("获取验证码");
        tvRelating.setText("关联");
        // Registered with MyApplication, whose clearActivity is called after a successful link.
        MyApplication.addActivity(this);
    }

    @OnClick({R.id.tv_get_verify, R.id.tv_relating})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().replaceAll(" ", "");
        // Example: "13800138000" passes (it starts with 1 and has 11 characters), while
        // "2380013800" fails. The check covers both buttons, so no request is sent for a bad
        // number.
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtil.showShort("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_verify:
                // The code request shows the server's msg whatever the flag; this screen has no
                // countdown and no button lock.
                RetrofitSingleton.getInstance().getsApiService().getSharesdkVerify(phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((JsonObject result) -> ToastUtil.showShort(result.get("msg").getAsString()),
                                throwable -> ToastUtil.showShort(throwable.getLocalizedMessage()));
                break;
            case R.id.tv_relating:
                String verify = etVerify.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                // The code is checked before the password, so when both are empty only the code
                // prompt appears.
                if (TextUtils.isEmpty(verify)) {
                    ToastUtil.showShort("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort("请输入密码");
                } else {
                    relating(phone, verify, password);
                }
                break;
        }
    }

    private void relating(String phone, String verify, String password) {
        // Sets the title on BaseActivity's loading dialog; both result paths below call
        // loadingDismiss.
        loadingDialog.setTitleText("加载中");
        // userid and type come from the intent, and the fixed software code and the device ID
        // identify the client.
        RetrofitSingleton.getInstance().getsApiService()
                .bindPhone(phone, verify, password, userid, "DXKT", type, SystemUtils.getDeviceId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject result) -> {
                    loadingDismiss();
                    ToastUtil.showShort(result.get("msg").getAsString());
                    // Only flag 1 saves the user; otherwise the msg toast is the only feedback and
                    // the screen stays open.
                    if (result.get("flag").getAsInt() == 1) {
                        JsonObject data = result.getAsJsonObject("data");
                        User user = new Gson().fromJson(data.get("user"), User.class);
                        user.setToken(data.get("token").getAsString());
                        user.setSess_id(data.get("sess_id").getAsString());
                        SharedPreferenceUtil.getInstance().setUser(user);
                        setResult(RESULT_OK);
                        MyApplication.clearActivity();
                    }
                }, throwable -> {
                    loadingDismiss();
                    ToastUtil.showShort(throwable.getLocalizedMessage());
                });
    }
}
