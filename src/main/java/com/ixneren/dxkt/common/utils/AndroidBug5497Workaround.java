/*
 * Keeps an activity's content sized to the visible window area so a soft keyboard does not cover
 * it. A global layout listener compares the visible frame height with the root view height, then
 * shrinks or restores the first child of the content frame to match.
 */
package com.ixneren.dxkt.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面中软键盘弹出时 adjustResize 不生效的问题(Android bug 5497):
 * 键盘弹出或收起时把内容区的高度改为可见区域的高度
 */
public class AndroidBug5497Workaround {

    /**
     * Call this after setContentView. The listener keeps the helper alive, so the caller does not
     * need to hold the new instance.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        // If there is no child yet, no listener is registered and nothing is ever resized.
        if (childOfContent == null) {
            layoutParams = null;
            return;
        }
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            if (usableHeightNow <= 0 || usableHeightSansKeyboard <= 0) {
                return;
            }
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A difference above a quarter of the root height counts as an open keyboard. Example:
            // root 1920, visible 1100 gives a difference of 820, above 480, so the height becomes
            // 1100; visible 1850 gives 70, which restores 1920.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                layoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                layoutParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            // The previous height starts at 0, so the first layout pass always resizes; after
            // that, only changes in visible height trigger a resize.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
