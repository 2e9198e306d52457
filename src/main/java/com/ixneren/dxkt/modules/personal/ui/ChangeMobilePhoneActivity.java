/*
 * Phone-number change screen. The current number comes from the stored user. Both buttons go
 * through one handler, which first cleans and checks the new number. After that, the verify-code
 * button asks the server to send a code with step "1" and an empty code. The confirm button sends
 * step "2" with the entered code. On success the confirm step updates the stored user and returns
 * the new number to the caller.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.Utils;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改手机号: 验证码发到新手机号(type 1), 核对后换号(type 2); 新号交回个人资料页(结果码 24, "phone")
 */
public class ChangeMobilePhoneActivity extends BaseActivity {

    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_phone);
        ButterKnife.bind(this);
        initToolbar("修改手机号");
        tvOldPhone.setText(SharedPreferenceUtil.getInstance().getUser().getPhone());
    }

    @OnClick({R.id.btn_get_verify_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        // All spaces are removed, not only those at the ends; for example "123 4567" becomes
        // "1234567".
        final String phone = etPhone.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入新手机号");
            return;
        } else if (!Utils.isMobileNO(phone)) {
            ToastUtil.showShort("请输入正确的手机号");
            return;
        }
        // The uid is read from the stored user on every click, not cached.
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                RetrofitSingleton.getInstance().getsApiService().changePhone(uid, phone, "1", "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(jsonObject -> ToastUtil.showShort(jsonObject.get("flag").getAsInt() == 1
                                ? "验证码已发送，请注意查收" : jsonObject.get("msg").getAsString()),
                                throwable -> ToastUtil.showShort("网络错误"));
                break;
            case R.id.btn_sure:
                // The code is only trimmed at its ends; an empty code stops here before any
                // request.
                String code = etVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入验证码");
                    return;
                }
                RetrofitSingleton.getInstance().getsApiService().changePhone(uid, phone, "2", code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(jsonObject -> {
                            // The server's msg is shown for success and failure alike. The screen
                            // stays open on failure so the user can retry.
                            ToastUtil.showShort(jsonObject.get("msg").getAsString());
                            if (jsonObject.get("flag").getAsInt() == 1) {
                                // The stored user is read again, changed and written back whole,
                                // so its other stored fields are kept.
                                User user = SharedPreferenceUtil.getInstance().getUser();
                                user.setPhone(phone);
                                SharedPreferenceUtil.getInstance().setUser(user);
                                // The caller receives result code 24 with the new number under
                                // "phone".
                                setResult(24, new Intent().putExtra("phone", phone));
                                finish();
                            }
                        }, throwable -> ToastUtil.showShort("网络错误"));
                break;
        }
    }
}
