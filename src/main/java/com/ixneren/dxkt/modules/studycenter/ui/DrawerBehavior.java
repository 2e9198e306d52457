/*
 * Moves a TextView in a CoordinatorLayout in step with a Toolbar. The Toolbar's first nonzero Y is
 * recorded, and each later change places the text at a position scaled by the Toolbar's current Y
 * relative to that start.
 */
package com.ixneren.dxkt.modules.studycenter.ui;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class DrawerBehavior extends CoordinatorLayout.Behavior<TextView> {
    private int mFrameMaxHeight = 100;

    private int mStartY;

    public DrawerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent,
                                   TextView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                                          TextView child, View dependency) {
        // The start position is captured on the first call that sees a nonzero Y; while it is
        // still 0, nothing is moved, which also avoids dividing by zero below.
        if (mStartY == 0) {
            mStartY = (int) dependency.getY();
        }
        if (mStartY == 0) {
            return false;
        }
        float range = (float) child.getHeight();
        float scale = dependency.getY() / mStartY;
        // With start Y 200 and a child 40 high, a toolbar at 200 gives -40, at 100 gives -20, and
        // at 0 gives 0.
        child.setY((1 - scale) * range - range);
        return true;
    }
}
