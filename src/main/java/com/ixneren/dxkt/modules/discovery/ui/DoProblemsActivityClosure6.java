/*
 * Counts down the answering time of a DoProblemsActivity. Each tick writes the remaining whole
 * seconds into the activity's t and shows them as minutes:seconds in tvCountDown. When time runs
 * out, it submits the answers unless the activity's type is 1 or 2. Submission sends the records
 * in the activity's static recordList with the remaining seconds, and on success opens
 * AnswerResultActivity for a result.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class DoProblemsActivityClosure6 extends CountDownTimer {
    final DoProblemsActivity activity;

    DoProblemsActivityClosure6(DoProblemsActivity doProblemsActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = doProblemsActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 125000 ms left gives t = 125, so i = 2 and second = "5", padded below to "05"
        // to show "2:05".
        this.activity.t = (int) millisUntilFinished / 1000;
        int i = this.activity.t / 60;
        String second = this.activity.t % 60 + "";
        if (second.length() == 1) {
            second = "0" + second;
        }
        this.activity.tvCountDown.setText(i + ":" + second);
    }

    @Override
    public void onFinish() {
        // Types 1 and 2 end without submitting; only other types auto-submit when the time is up.
        if (this.activity.type == 2) {
            return;
        }
        if (this.activity.type == 1) {
            return;
        }
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        String last_submit = null;
        // last_submit is serialised and parsed back so it can be read as a LastSubmitBean to reach
        // its id; when absent, null is sent instead.
        if (DoProblemsActivity.mExamPaperBean.getData().getLast_submit() != null) {
            last_submit = new Gson().toJson(DoProblemsActivity.mExamPaperBean.getData().getLast_submit());
            last_submit = new Gson().fromJson(last_submit, ExamPaperBean.DataBean.LastSubmitBean.class).get_id().get$id();
        }
        // The request runs on an IO thread and delivers on the main thread, since both callbacks
        // show toasts or start an activity.
        RetrofitSingleton.getInstance().getsApiService().submitQuestionRecord(uid, this.activity.id, last_submit, new Gson().toJson(DoProblemsActivity.recordList), this.activity.t + "", "Android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data.getState() == 1) {
                Intent intent = new Intent(this.activity.context, AnswerResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("submit_record", data);
                bundle.putInt("use_time", this.activity.getUseTime());
                bundle.putInt("total_score_nosubjective", this.activity.totalScoreNoSubjective);
                intent.putExtras(bundle);
                // Request code 200 identifies this launch when the result comes back to the
                // activity.
                this.activity.startActivityForResult(intent, 200);
                return;
            }
            // Any state other than 1 only shows the server's message and stays on the page; errors
            // also only toast, with String.valueOf turning a null message into "null".
            ToastUtil.showShort(data.getMsg());
        }, throwable -> ToastUtil.showShort(String.valueOf(throwable.getMessage())));
    }
}
