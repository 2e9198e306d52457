/*
 * Handler that turns a rotation angle, carried in messages whose what is 888, into the activity's
 * requested orientation; every message then also goes to the base Handler.
 */
package com.renraro.ixneren.video.imple;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

public class ChangeOrientationHandler extends Handler {
    private Activity activity;

    public ChangeOrientationHandler(Activity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 888) {
            // arg1 is read as degrees; exactly 0, 45, 135, 225 or 315, and values outside 0 to
            // 360, match no range and leave the orientation unchanged.
            int result = msg.arg1;
            if (result > 45 && result < 135) { // 右横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (result > 135 && result < 225) { // 反向竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (result > 225 && result < 315) { // 左横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if ((result > 315 && result < 360) || (result > 0 && result < 45)) { // 正竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        super.handleMessage(msg);
    }
}
