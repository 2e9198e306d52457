/*
 * Shows a dialog asking the user to log in before submitting answers. onCreate sets the layout and
 * the three texts. Tapping login starts LoginActivity from the constructor's context and dismisses
 * the dialog, while cancel only dismisses.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.example.doxue.R;

/**
 * 题库: 未登录时提交答案前提示登录
 */
public class TikuLoginDialog extends Dialog {
    @BindView(R.id.tv_tiku_login_tip)
    TextView tvTikuLoginTip;
    @BindView(R.id.tv_tiku_login)
    TextView tvTikuLogin;
    @BindView(R.id.tv_tiku_login_cancel)
    TextView tvTikuLoginCancel;
    /**
     * Kept to start LoginActivity. Because no FLAG_ACTIVITY_NEW_TASK is added, this needs to be an
     * Activity context.
     */
    private Context context;

    public TikuLoginDialog(@NonNull Context context) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiku_login_dialog);
        // Must come after setContentView, or the bound views would not be found.
        ButterKnife.bind(this);
        tvTikuLoginTip.setText("登录后才能提交答案");
        tvTikuLogin.setText("去登录");
        tvTikuLoginCancel.setText("取消");
    }

    @OnClick({R.id.tv_tiku_login, R.id.tv_tiku_login_cancel})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_tiku_login:
                context.startActivity(new Intent(context, LoginActivity.class));
                // Dismisses after starting login so the prompt is gone when the user comes back.
                dismiss();
                break;
            case R.id.tv_tiku_login_cancel:
                dismiss();
                break;
        }
    }
}
