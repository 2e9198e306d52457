/*
 * Update prompt that shows the release notes with update, cancel and ignore choices. Each choice
 * dismisses the dialog first and then, if a listener was set, calls the matching callback. The
 * ignore link is hidden when promote is exactly "2".
 */
package com.ixneren.dxkt.modules.main.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.doxue.R;

/**
 * 版本更新弹框: 更新说明, 立即更新/取消/忽略此版本; promote 为 "2" 时强制更新, 不能忽略
 */
public class AppUpdateDialog extends Dialog implements View.OnClickListener {

    private String introduce;
    private String promote;
    /**
     * Optional; with no listener set, every button only dismisses the dialog.
     */
    private onClickListener listener;

    public AppUpdateDialog(@NonNull Context context, String introduce, String promote) {
        super(context, R.style.ActivityMainAdDialog);
        this.introduce = introduce;
        this.promote = promote;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update);
        ((TextView) findViewById(R.id.tv_update_introduce)).setText(introduce);
        findViewById(R.id.btn_update_sure).setOnClickListener(this);
        findViewById(R.id.btn_update_cancel).setOnClickListener(this);
        View ignore = findViewById(R.id.tv_update_ignore);
        ignore.setOnClickListener(this);
        // Any other promote value, null included, shows the ignore link.
        ignore.setVisibility("2".equals(promote) ? View.GONE : View.VISIBLE);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Because the dialog is dismissed before any callback runs, every choice closes it, even
        // on a forced update; a caller that wants the prompt to stay up must show it again.
        dismiss();
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_update_sure:
                listener.onSureClick();
                break;
            case R.id.btn_update_cancel:
                listener.onCancelClick();
                break;
            case R.id.tv_update_ignore:
                listener.onIgnoreClick();
                break;
        }
    }

    /**
     * This is the type that setOnClickListener above accepts, not View.OnClickListener.
     */
    public interface onClickListener {
        void onSureClick();

        void onCancelClick();

        void onIgnoreClick();
    }
}
