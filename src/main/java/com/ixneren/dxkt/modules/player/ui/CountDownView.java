/*
 * A TextView that counts down from SECONDS, once per second, on a main-looper Handler and calls
 * the listener when it reaches zero. startCountDown removes any pending tick before posting a new
 * one, and a tick reposts only itself, so at most one tick is ever queued.
 */
package com.ixneren.dxkt.modules.player.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 播放结束后的倒计时: startCountDown() 起数 5 秒, 数完回调 countDownFinished(); stopCountDown() 停下。
 */
public class CountDownView extends TextView {

    private static final int SECONDS = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownFinishListener listener;
    /**
     * The number currently shown. startCountDown sets it to SECONDS and each tick lowers it by
     * one.
     */
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Trace: the start shows 5; the ticks at 1 to 4 seconds show 4, 3, 2 and 1; the tick
            // at 5 seconds makes left 0, clears the text and calls the listener without reposting.
            left--;
            if (left <= 0) {
                setText("");
                if (listener != null) {
                    listener.countDownFinished();
                }
                return;
            }
            setText(String.valueOf(left));
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        // Removing first means a restart leaves only one tick queued; otherwise two ticks would
        // each lower left every second.
        handler.removeCallbacks(tick);
        left = SECONDS;
        setText(String.valueOf(left));
        handler.postDelayed(tick, 1000);
    }

    public void stopCountDown() {
        // Only cancels the pending tick. The last number stays on screen and the listener is not
        // called.
        handler.removeCallbacks(tick);
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}
