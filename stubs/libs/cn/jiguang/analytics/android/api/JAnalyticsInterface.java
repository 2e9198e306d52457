// Stand-in for the JiGuang analytics SDK (not served by any registry here): keeps nothing, sends nothing.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    public static void onEvent(Context context, Event event) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
