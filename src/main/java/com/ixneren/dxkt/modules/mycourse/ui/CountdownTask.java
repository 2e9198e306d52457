/*
 * Counts down the dialog's auto-submit once per timer tick. It runs on a Timer background thread,
 * lowers the shared countNumber of MyAlertDialogActivity, and posts to the activity's handler so
 * the button label is redrawn on the main thread. When the count reaches zero it sends a default
 * rating, ends the timer, announces that the next video should play and closes the dialog.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Context;
import android.os.Message;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.mycourse.domain.EventMessagePlayNextVideo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

class CountdownTask extends TimerTask {

    final MyAlertDialogActivity activity;

    CountdownTask(MyAlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.countNumber--;
        // Starting from 6 with one tick per second, the sixth tick reaches 0. The rating sent is
        // fixed at "5.0" with null tags and null text, and both the response and any error are
        // dropped.
        if (activity.countNumber == 0) {

            activity.preferences = activity.getApplicationContext().getSharedPreferences("DOUXUE", Context.MODE_PRIVATE);
            SharedPreferenceUtil.getInstance().getUser().getUidString();
            activity.uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
            RetrofitSingleton.getInstance().getsApiService().insertAssess(activity.uid, activity.zhangid, activity.jieid, "5.0", null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {}, throwable -> {});
            activity.countNumber = 6;
            activity.timer.cancel();
            EventBus.getDefault().post(new EventMessagePlayNextVideo("PlayNextVideo"));
            activity.finish();

        }
        // Runs on every tick, including the final one. what = 1 is the only code the activity's
        // handler turns into a label update.
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
