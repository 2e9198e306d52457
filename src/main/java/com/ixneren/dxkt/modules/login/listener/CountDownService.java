/*
 * Runs a one-minute countdown as a started service. Once a second it broadcasts the remaining
 * whole seconds; at the end it broadcasts a finish action and stops itself. Receivers tell the two
 * broadcasts apart by action string, and only the running one carries a long under the "time"
 * extra.
 */
package com.ixneren.dxkt.modules.login.listener;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class CountDownService extends Service {
    //倒计时结束广播
    public static final String END_RUNNING = "end_service";
    //倒计时进行中广播
    public static final String IN_RUNNING = "running_service";
    //倒计时类
    private CountDownTimer mCodeTimer;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //倒计时1分钟，每隔1秒返回一次
        mCodeTimer = new CountDownTimer(60 * 1000, 1 * 1000){
            // The division floors, so 59,400 ms left is sent as 59.
            @Override
            public void onTick(long millisUntilFinished) {
                //发送剩余秒数
                broadcastUpdate(IN_RUNNING, millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                //发送服务结束广播
                broadcastUpdate(END_RUNNING);
                //停止服务
                stopSelf();
            }
        };
        //倒计时开始
        mCodeTimer.start();
        // The start mode comes from the superclass default.
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * 发送指定广播
     * @param action
     */
    private void broadcastUpdate(String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }
    /**
     * 发送带剩余时长的广播
     * @param action
     */
    private void broadcastUpdate(String action, long time) {
        final Intent intent = new Intent(action);
        intent.putExtra("time",time);
        sendBroadcast(intent);
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }


}
