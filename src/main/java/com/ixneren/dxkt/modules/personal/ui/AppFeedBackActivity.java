/*
 * Sends the text the user typed as feedback, with the stored user's uid, email and phone and a
 * device description, and closes the screen once the server reports success.
 */
package com.ixneren.dxkt.modules.personal.ui;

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
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 帮助与反馈
 */
public class AppFeedBackActivity extends BaseActivity {

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_feedback);
        // Binding must follow setContentView so that etFeedback and btnSubmit resolve to inflated
        // views.
        ButterKnife.bind(this);
        initToolbar("帮助与反馈");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // trim makes whitespace-only input count as empty.
        String txt = etFeedback.getText().toString().trim();
        // The keyboard closes before validation, so it hides even when the input is rejected.
        SystemUtils.closeSoftInput(this);
        if (TextUtils.isEmpty(txt)) {
            ToastUtil.showShort("请输入反馈内容");
            return;
        }
        User user = SharedPreferenceUtil.getInstance().getUser();
        // The device JSON is built by hand from the Build brand, model and release plus the app
        // version name, with software_code fixed.
        String deviceInfo = "{\"factory_name\":\"" + Build.BRAND + "\",\"software_code\":\"DXKT\",\"device_type\":\"" + Build.MODEL + "\","
                + "\"os\":\"Android\",\"os_version\":\"" + Build.VERSION.RELEASE + "\",\"software_version\":\"" + SystemUtils.getVersionName(this) + "\"}";
        RetrofitSingleton.getInstance().getsApiService()
                .sendFeedbackData(user.getUidString(), user.getEmail(), user.getPhone(), txt, "", deviceInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    // Only flag 1 closes the screen; otherwise msg is shown and the typed text
                    // stays for another try.
                    if (jsonObject.get("flag").getAsInt() == 1) {
                        finish();
                    }
                }, throwable -> ToastUtil.showShort("网络错误"));
    }
}
