/*
 * Sets a solid status bar color darkened by a black overlay, or makes the bar translucent so
 * content draws under it; setColor clears the translucent flag that setTranslucent adds, so the
 * later call wins.
 */
package com.ixneren.dxkt.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色和透明
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色, statusBarAlpha 为盖在颜色上的黑色透明度(0~255)
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // setStatusBarColor exists only from Lollipop on; older versions are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * 状态栏半透明, 内容延伸到状态栏下
     */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            // Zero alpha keeps the color as given, including its own alpha.
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        // Each channel scales by 1 - alpha/255 and the result is opaque: red 200 with alpha 51
        // gives 200 * 0.8 = 160.
        return Color.argb(255, red, green, blue);
    }
}
