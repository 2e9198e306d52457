package com.ixneren.dxkt.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children can be made unclickable all at once (while a request is running):
 * it then keeps the touches for itself.
 */
public class ChildClickableRelativeLayout extends RelativeLayout {

    private boolean childClickable = true;

    public ChildClickableRelativeLayout(Context context) {
        super(context);
    }

    public ChildClickableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildClickableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildClickable(boolean clickable) {
        childClickable = clickable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While children are not clickable, every touch from DOWN on is taken away from the
        // children and handled here.
        return !childClickable || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This returns true while disabled, so the touches are consumed and do not reach the views
        // behind.
        return !childClickable || super.onTouchEvent(event);
    }
}
