/*
 * Sends debug and info messages to logcat under one shared tag.
 */
package com.ixneren.dxkt.common.utils;

import android.util.Log;

/**
 * 统一 TAG 的日志
 */
public class LogUtils {

    private static final String TAG = "dxkt";

    public static void d(String msg) {
        // A null message is logged as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
