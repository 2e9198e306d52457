/*
 * Adds short and long duration shortcuts over the inherited show(context, message, duration).
 */
package com.ixneren.dxkt.common.utils.http;

import android.content.Context;
import android.widget.Toast;

/**
 * 用调用方给出的上下文显示 Toast
 */
public class ToastUtil extends com.ixneren.dxkt.common.utils.ToastUtil {

    public static void showShortToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }
}
