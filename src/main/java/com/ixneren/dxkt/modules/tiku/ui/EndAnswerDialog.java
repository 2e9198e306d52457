/*
 * Displays a full-screen confirmation for leaving a paper, showing its title, question count and
 * total score, and reports the user's choice through OnSureListener. The caller constructs the
 * dialog, sets the listener and shows it; onCreate then inflates the layout, binds the views and
 * fills the texts.
 */
package com.ixneren.dxkt.modules.tiku.ui;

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

/**
 * 退出套卷: 保存到我的试卷, 或直接退出
 */
public class EndAnswerDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question_number)
    TextView tvQuestionNumber;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    private Context context;
    private String paperTitle;
    private int questionNum;
    private int totalScore;
    private OnSureListener onSureListener;

    public EndAnswerDialog(@NonNull Context context, String paperTitle, int questionNum, int totalScore) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
        this.paperTitle = paperTitle;
        this.questionNum = questionNum;
        this.totalScore = totalScore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.end_answer_dialog);
        ButterKnife.bind(this);
        // Window size is set after setContentView so the dialog covers the whole screen, using the
        // pixel width and height DensityUtil returns for the context.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(context);
        lp.height = DensityUtil.getScreenHeight(context);
        getWindow().setAttributes(lp);
        tvTitle.setText(paperTitle);
        tvQuestionNumber.setText("题量:" + questionNum);
        tvTotalScore.setText("总分:" + totalScore);
    }

    @OnClick({R.id.tv_save, R.id.tv_exit, R.id.tv_cancel})
    public void onclick(View view) {
        // Dismissed first for every button, so tv_cancel, which has no case below, only closes the
        // dialog.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_save:
                // No null check is made, so the listener must be set before tv_save or tv_exit can
                // be tapped.
                onSureListener.sure();
                break;
            case R.id.tv_exit:
                onSureListener.exit();
                break;
        }
    }

    public interface OnSureListener {
        void sure();

        void exit();
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }
}
