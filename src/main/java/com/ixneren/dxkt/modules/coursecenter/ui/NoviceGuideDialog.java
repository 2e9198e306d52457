/*
 * Full-screen first-use guide dialog. onCreate inflates the guide layout, sizes the window to the
 * screen width and to the screen height minus the status bar, and wires the confirm image to close
 * the dialog.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.example.doxue.R;

public class NoviceGuideDialog extends Dialog implements View.OnClickListener {

    private Context context;

    public NoviceGuideDialog(@NonNull Context context) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_novice_guide);
        ButterKnife.bind(this);
        Window window = getWindow();
        //设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.getScreenWidth(context);
        lp.height = DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context);
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        // The lookup works only after setContentView in onCreate, which is why initView runs last
        // there.
        ImageView imageView_sure = (ImageView) findViewById(R.id.imageView_sure);
        imageView_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The confirm image is the only view given this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.imageView_sure:
                dismiss();
                break;
        }
    }
}
