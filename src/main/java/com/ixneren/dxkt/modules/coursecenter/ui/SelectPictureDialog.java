/*
 * Shows a full-screen dialog that offers to take or pick a picture and passes each choice to a
 * listener the caller sets. The constructor keeps the context, and onCreate then binds the clicks
 * through ButterKnife and sizes the window. Taps on the cancel text or on the root view dismiss
 * the dialog, while the take and pick texts call their listeners and leave the dialog open.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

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

public class SelectPictureDialog extends Dialog {

    /**
     * Used only to read screen metrics when the window is sized.
     */
    private Context context;

    private onTakeListener onTakeListener;
    private OnPickListener onPickListener;

    public SelectPictureDialog(@NonNull Context context) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_picture_dialog);
        ButterKnife.bind(this);
        setWindowStatus();
    }

    /**
     * Sets the window to the full screen width and to the screen height minus the status bar
     * height; for example, a height of 1920 and a status bar of 72 give a window height of 1848.
     */
    private void setWindowStatus() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DensityUtil.getScreenWidth(context);
        layoutParams.height = DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Both listeners must be set before the dialog is shown, because the pick and take cases call
     * them without a null check. Neither of those paths dismisses the dialog, so closing it after
     * a choice is up to the listener.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_take, R.id.tv_pick, R.id.rl_rootview})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_pick:
                onPickListener.pick();
                break;
            case R.id.tv_take:
                onTakeListener.take();
                break;
            case R.id.rl_rootview:
                dismiss();
                break;
        }
    }

    public void setOntakeListener(onTakeListener listener) {
        this.onTakeListener = listener;
    }

    public void setOnPickListener(OnPickListener pickListener) {
        this.onPickListener = pickListener;
    }

    public interface OnPickListener {
        void pick();
    }

    public interface onTakeListener {
        void take();
    }
}
