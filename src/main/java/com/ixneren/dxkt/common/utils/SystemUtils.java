/*
 * Collects device helpers: a stable device id, the app version name, the current time in
 * milliseconds and soft keyboard control. The keyboard-hiding methods share hideKeyboard(View),
 * which asks the InputMethodManager to hide input for the view's window; the touch-based overload
 * calls it only for touches outside the view.
 */
package com.ixneren.dxkt.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.UUID;

/**
 * 系统相关: 设备标识、版本、时间、软键盘
 */
public class SystemUtils {

    /**
     * 设备标识: ANDROID_ID, 取不到时用首次生成并保存的 UUID
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The fallback id lives in a private "device" preferences file, so it stays the same until
        // app data is cleared.
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            // A random UUID without dashes, 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 当前时间, 毫秒
     */
    public static long getSysTime() {
        return System.currentTimeMillis();
    }

    public static void closeSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies a window token; it is null if
            // the window has no decor view yet.
            view = activity.getWindow().peekDecorView();
        }
        if (view != null) {
            hideKeyboard(view);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view in the window works, since hiding uses only its window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 点在 view 之外时收起软键盘
     */
    public static void hideKeyboard(MotionEvent event, View view) {
        if (view == null) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Compares raw screen coordinates with the view's on-screen bounds, edges counted as
        // inside: a view at (100, 200) sized 300x50 spans y 200 to 250, so a touch at y 260 hides
        // the keyboard.
        boolean inside = x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
        if (!inside) {
            hideKeyboard(view);
        }
    }

    public static void showKeyboard(View view) {
        // Focus first so the input method has a target view; SHOW_IMPLICIT marks the request as
        // not explicitly made by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
