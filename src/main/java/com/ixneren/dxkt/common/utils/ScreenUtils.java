/*
 * Returns the width in pixels of the activity's default display, read into a fresh DisplayMetrics
 * object through the window manager.
 */
package com.ixneren.dxkt.common.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int getScreenW(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
