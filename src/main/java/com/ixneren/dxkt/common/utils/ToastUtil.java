/*
 * Shows short or long toasts through the application context from MyApplication, routing calls
 * from background threads to the main looper.
 */
package com.ixneren.dxkt.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixneren.dxkt.modules.main.ui.MyApplication;

/**
 * 用应用的上下文显示 Toast, 可在任意线程调用
 */
public class ToastUtil {

    public static void showShort(String message) {
        show(MyApplication.getContext(), message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(MyApplication.getContext(), message, Toast.LENGTH_LONG);
    }

    protected static void show(final Context context, final String message, final int duration) {
        // A null context or message is silently ignored.
        if (context == null || message == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            // Off the main thread the toast is posted to the main looper, since Toast needs a
            // thread with a Looper; a new Handler is made per call.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, duration).show();
                }
            });
        }
    }
}
