/*
 * Detects a second call within two seconds using one static timestamp shared by all callers.
 */
package com.ixneren.dxkt.common.utils;

/**
 * 两次返回退出: 两秒内第二次调用 check() 返回 true
 */
public class DoubleClickExit {

    private static final long INTERVAL = 2000;
    private static long lastClickTime;

    public static boolean check() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            // Reset so that a third quick call starts a new pair instead of exiting again.
            lastClickTime = 0;
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
