/*
 * Lets the user edit their nickname and saves it on the server. The current name arrives in the
 * "uname" extra and pre-fills the field. Saving sends the trimmed text, together with the cached
 * user's uid, to updateUserInfo. If the response's flag is 1, the new name is written into the
 * cached user, returned to the caller under result code 20 and the activity closes. Any other flag
 * only shows the server's msg and keeps the screen open.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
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
 * 修改昵称: 新昵称交回个人资料页(结果码 20, "changename")
 */
public class ModifyUserNameActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_username);
        ButterKnife.bind(this);
        initToolbar("修改昵称");
        String uname = getIntent().getStringExtra("uname");
        if (!TextUtils.isEmpty(uname)) {
            etUsername.setText(uname);
            // Places the cursor after the existing text, so typing continues the name instead of
            // starting before it.
            etUsername.setSelection(uname.length());
        }
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        // Trimming makes a name of only spaces count as empty, so it is rejected below without any
        // request.
        final String uname = etUsername.getText().toString().trim();
        SystemUtils.closeSoftInput(this);
        if (TextUtils.isEmpty(uname)) {
            ToastUtil.showShort("昵称不能为空");
            return;
        }
        // The uid is read from the cached user, so a user must already be stored when saving.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService().updateUserInfo(uid, uname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // The server's msg is shown whether or not the update succeeded.
                    ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    if (jsonObject.get("flag").getAsInt() == 1) {
                        // Reads, changes and writes back the cached user, so later reads of it
                        // return the new name.
                        User user = SharedPreferenceUtil.getInstance().getUser();
                        user.setUname(uname);
                        SharedPreferenceUtil.getInstance().setUser(user);
                        setResult(20, new Intent().putExtra("changename", uname));
                        finish();
                    }
                }, throwable -> ToastUtil.showShort("网络错误"));
    }
}
