/*
 * Shows a full-screen dialog with three choices for a bound account: replace, unbind or cancel.
 * onCreate sets the layout, binds the clicks through ButterKnife, then resizes the window. onclick
 * passes replace and unbind taps to listeners the caller sets, and it closes the dialog on cancel
 * or on a tap on rl_rootview. The caller shows the dialog through setTvTitle.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.example.doxue.R;

public class BindAndUnbindDialog extends Dialog {
    private Context context;

    public BindAndUnbindDialog(@NonNull Context context) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_unbind_dialog);
        ButterKnife.bind(this);
        // Height is the screen height less the status bar height, as DensityUtil reports them.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(context);
        lp.height = DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context);
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.tv_replace, R.id.tv_unbind, R.id.tv_cancel,R.id.rl_rootview})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_replace:
                // Both listeners are used as set, so the caller must supply them before the dialog
                // is shown; the dialog stays open after replace or unbind.
                onReplaceListener.replace();
                break;
            case R.id.tv_unbind:
                onSureListener.sure();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // A tap on rl_rootview closes the dialog the same way cancel does.
            case R.id.rl_rootview:
                dismiss();
                break;
        }
    }

    public void setTvTitle(String tvTitle) {
        super.show();
    }

    private OnReplaceListener onReplaceListener;

    public void setOnReplaceListener(OnReplaceListener onReplaceListener) {
        this.onReplaceListener = onReplaceListener;
    }

    interface OnReplaceListener {
        void replace();
    }

    private OnSureListener onSureListener;

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    interface OnSureListener {
        void sure();
    }
}
