package com.ixneren.dxkt.component.download;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ixneren.dxkt.common.utils.download.DownloadController;

/**
 * Keeps the video downloads going while the app runs (and, if the user chose it, after the main screen
 * is closed): once a second it has {@link DownloadController} refresh its downloads (start waiting
 * ones, record progress and finished ones, tell its observers).
 */
public class DownloadService extends Service {

    private static final long PERIOD_MS = 1000;

    /**
     * The handler is bound to the main looper, so update() always runs on the main thread. Runs
     * never overlap, because the next one is posted only after the current one returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            DownloadController.update();
            // The next run is posted after update() has finished, so the gap between the start of
            // two runs is one second plus the time update() took.
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // null means the service cannot be bound; it only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler.post(tick);
    }

    @Override
    public void onDestroy() {
        // The loop posts itself again forever on the main looper, so it only stops when its
        // pending callback is removed here.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
