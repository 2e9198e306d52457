/*
 * Hosts the login screen. It inflates the layout, binds the views, sets the title and the register
 * link text, and on first creation puts an AccountLoginFragment into the content frame. When the
 * activity returns to the foreground, it checks the stored user and closes with RESULT_OK if
 * someone has logged in meanwhile. The register link opens RegisterActivity.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.example.doxue.R;

/**
 * 登录: 手机号 + 密码登录(AccountLoginFragment), 可转验证码登录、找回密码、注册
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.fl_login_content)
    FrameLayout flLoginContent;
    @BindView(R.id.tv_to_register)
    TextView tvRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initToolbar("登录");
        tvRegister.setText("注册");
        // This runs only on a fresh start: after recreation the fragment manager restores the
        // existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_login_content, new AccountLoginFragment())
                    .commit();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从验证码登录或注册页返回时已经登录, 登录页就不用再留着
        if (SharedPreferenceUtil.getInstance().getUser().getUid() > 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.tv_to_register)
    public void onViewClicked(View view) {
        // Only one ID is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_to_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }
}
