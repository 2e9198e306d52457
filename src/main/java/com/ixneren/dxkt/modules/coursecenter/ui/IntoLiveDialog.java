/*
 * Dialog that covers the screen width and the height below the status bar while playing a frame
 * animation as an image background: onCreate inflates the layout, binds the views, resizes the
 * window and then starts the animation, and dismiss stops the animation before closing.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.example.doxue.R;

public class IntoLiveDialog extends Dialog {
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.imageview)
    ImageView imageview;
    private Context context;
    private AnimationDrawable animationDrawable;

    public IntoLiveDialog(@NonNull Context context) {
        super(context, R.style.GuideFloatDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_into_live);
        ButterKnife.bind(this);
        //设置当前和父窗体一样大
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(context);
        // The height leaves room for the status bar: with a screen height of 1920 and a status bar
        // of 72, the window is 1848 tall.
        lp.height = DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context);
        getWindow().setAttributes(lp);
        initView();
    }

    private void initView() {
        // The cast requires the into_live resource to be an animation-list drawable; any other
        // drawable type throws ClassCastException in onCreate.
        animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.into_live);
        imageview.setBackground(animationDrawable);
        animationDrawable.start();
    }

    @Override
    public void dismiss() {
        // The frame loop is stopped first so the animation does not keep scheduling frames after
        // the window is gone.
        animationDrawable.stop();
        super.dismiss();
    }
}
