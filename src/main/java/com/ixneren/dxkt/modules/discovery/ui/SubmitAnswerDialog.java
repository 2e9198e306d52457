/*
 * Shows a confirmation dialog before answers are submitted, displaying the total question count,
 * the number answered, and a title that depends on whether every question was answered.
 * ButterKnife fills the annotated views in onCreate through the matching generated binding class.
 * Cancel only dismisses the dialog. Sure calls the listener registered through setOnSureListener
 * and then dismisses. The listener should be set before the user can press sure.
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

public class SubmitAnswerDialog extends Dialog {



    /**
     * Kept so onCreate can measure the screen when sizing the window.
     */
    private Context context;
    @BindView(R.id.tv_question_number)
    TextView tvQuestionNumber;
    @BindView(R.id.tv_already_answer)
    TextView tvAlreadyAnswer;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Both counts are fixed at construction and are read only once, in initView.
     */
    private int questionCount;
    private int alreadAnsweredCount;

    private OnSureListener onSureListener;

    public SubmitAnswerDialog(@NonNull Context context  ,int questionCount,int alreadAnsweredCount) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
        this.questionCount = questionCount;
        this.alreadAnsweredCount = alreadAnsweredCount;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_answer_dialog);
        ButterKnife.bind(this);

        // The window's width and height are set to the values DensityUtil returns for this
        // context's screen, after the content view is set.
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = DensityUtil.getScreenWidth(context);
        wmlp.height = DensityUtil.getScreenHeight(context);
        getWindow().setAttributes(wmlp);

        initView();
    }

    private void initView() {

        // The title is chosen by strict equality, so 10 questions with 10 answered shows the
        // all-answered prompt, while 10 with 7 shows the unanswered prompt.
        if (questionCount == alreadAnsweredCount)
         tvTitle.setText("你已作答全部题目,确认提交");
        else
            tvTitle.setText("你还有题目未作答,确认提交");
        tvQuestionNumber.setText("题量:"+questionCount);
        tvAlreadyAnswer.setText("已答:"+alreadAnsweredCount);

    }




    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();

                break;
            // The listener runs while the dialog is still showing, and the dismiss happens
            // afterwards.
            case R.id.tv_sure:
                onSureListener.sure();
                dismiss();
                break;
        }
    }

    /**
     * This interface is package-private, so only classes in this package can implement it.
     */
    interface OnSureListener{

        public void sure();
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }
}
