/*
 * A full-screen dialog opened when a planned course is tapped. onCreate inflates its layout, binds
 * the click handlers, then sizes the window to the screen's width and height. The close, know and
 * next views each only dismiss it.
 */
package com.ixneren.dxkt.modules.studyplan.ui;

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

public class PlanCompleteDialog extends Dialog {

    private Context context;

    public PlanCompleteDialog(@NonNull Context context) {
        // Uses the ActivityMainAdDialog style rather than the default dialog theme.
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_complete_dialog);
        ButterKnife.bind(this);
        // The window is sized after setContentView so that the dialog fills the whole screen using
        // DensityUtil's screen measurements.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DensityUtil.getScreenWidth(context);
        attributes.height = DensityUtil.getScreenHeight(context);
        getWindow().setAttributes(attributes);
        initView();
    }


    private void initView() {

    }

    /**
     * All three ids lead to dismiss, so the view's id changes nothing about the result.
     */
    @OnClick({R.id.iv_close, R.id.btn_know, R.id.btn_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_know:
                dismiss();
                break;
            case R.id.btn_next:
                dismiss();
                break;
        }
    }

}
