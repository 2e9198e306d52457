/*
 * Reads the screen width in pixels and checks mainland mobile numbers with a regex.
 */
package com.ixneren.dxkt.common.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 屏幕宽度和手机号校验
 */
public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 是否为中国大陆手机号: 1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // The second digit must be 3 to 9: 13812345678 passes, 12812345678 fails.
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }
}
