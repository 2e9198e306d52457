/*
 * Password change screen. On confirm, the three inputs are checked in order and the first failure
 * shows a toast and stops. Only input that passes every check is sent to the server as uid, old
 * password and new password. The screen closes only when the server's flag is 1.
 */
package com.ixneren.dxkt.modules.personal.ui;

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
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码: 原密码由服务器核对
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initToolbar("修改密码");
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        // The keyboard is closed before validation, so it is dismissed whichever branch runs.
        SystemUtils.closeSoftInput(this);
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showShort("请输入原密码");
        } else if (newPwd.length() < 6 || newPwd.length() > 16) {
            ToastUtil.showShort("请输入6-16位新密码");
        } else if (!newPwd.equals(etConfirmPwd.getText().toString().trim())) {
            ToastUtil.showShort("两次输入的新密码不一致");
        } else {
            String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
            RetrofitSingleton.getInstance().getsApiService().changePwd(uid, oldPwd, newPwd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jsonObject -> {
                        // The server's msg is shown whatever the flag; on failure the screen stays
                        // open for another try.
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                        if (jsonObject.get("flag").getAsInt() == 1) {
                            finish();
                        }
                    }, throwable -> ToastUtil.showShort("网络错误"));
        }
    }
}
