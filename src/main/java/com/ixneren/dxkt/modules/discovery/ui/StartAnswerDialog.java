/*
 * Full-screen dialog that shows a paper's title, question count and total score before answering
 * begins. Tapping start dismisses it, and every dismiss, whether from the button or Dialog.cancel,
 * goes through the override that calls OnSureListener.sure. Callers must set the listener before
 * the dialog can be dismissed.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.example.doxue.R;

public class StartAnswerDialog extends Dialog {
    @BindView(R.id.tv_question_number)
    TextView tvQuestionNumber;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Context context;
    private int totalScore;
    private int questionNum;
    private OnSureListener onSureListener;
    private String paperTitle;

    public StartAnswerDialog(@NonNull Context context, String paperTitle, int questionNum, int totalScore) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
        this.questionNum = questionNum;
        this.totalScore = totalScore;
        this.paperTitle = paperTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_answer_dialog);
        ButterKnife.bind(this);
        // The window is sized to the full screen after setContentView, so the layout covers the
        // whole display.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(context);
        lp.height = DensityUtil.getScreenHeight(context);
        this.getWindow().setAttributes(lp);
        initView();
    }

    private void initView() {
        // Example: totalScore 100 shows "总分:100" and questionNum 20 shows "题量:20".
        tvTotalScore.setText("总分:" + totalScore);
        tvQuestionNumber.setText("题量:" + questionNum);
        tvTitle.setText(paperTitle);
    }

    @OnClick(R.id.tv_start)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                dismiss();
                break;
        }
    }


    interface OnSureListener {
        void sure();
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * The dialog closes first, then the listener runs; sure() is called without a null check, so
     * setOnSureListener is a precondition.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        onSureListener.sure();
    }
}
