package com.renraro.version.ixneren;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The stack of screens of a multi-step flow (choosing courses to pay, the first-run steps, picking an
 * address): each screen adds itself, and the flow's end closes them all at once.
 */
public class CacheActivity {

    /**
     * The list is static and holds every added screen until a finish call removes it. Each screen
     * that adds itself should therefore leave through finishSingleActivity or finishActivity.
     */
    private static final LinkedList<Activity> activityList = new LinkedList<>();

    public static void addActivity(Activity activity) {
        // Null and already-added screens are ignored, so adding the same screen twice keeps one
        // entry.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /** Closes every screen of the stack. */
    public static void finishActivity() {
        // Loops over a copy and clears the list first, so a removal made while screens finish
        // cannot disturb the loop.
        List<Activity> copy = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : copy) {
            // Screens that are already finishing are skipped, so finish is not called on them a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes the screens of the purchase flow once an order is paid. */
    public static void finishPayActivity() {
        // Closes every screen on the stack, not only the payment ones.
        finishActivity();
    }

    /** Takes one screen off the stack (when it is destroyed) and closes it if it is still open. */
    public static void finishSingleActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityList.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
