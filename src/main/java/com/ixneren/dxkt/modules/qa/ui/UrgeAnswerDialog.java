/*
 * Shows a dialog confirming that the urge request went through, sized to four fifths of the screen
 * width and closed by its single button.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.example.doxue.R;

/**
 * 催答成功的提示
 */
public class UrgeAnswerDialog extends Dialog {

    /**
     * Kept only to measure the screen width in onCreate.
     */
    private Context context;

    public UrgeAnswerDialog(@NonNull Context context) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.urge_answer_dialog);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: on a 1080-pixel-wide screen the
        // width is 1080 * 4 / 5 = 864.
        attributes.width = DensityUtil.getScreenWidth(context) * 4 / 5;
        // The changed attributes take effect only once they are set back on the window.
        getWindow().setAttributes(attributes);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvKnow = (TextView) findViewById(R.id.tv_know);
        tvContent.setText("已催老师尽快回答，回答后会通知你");
        tvKnow.setText("知道了");
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
