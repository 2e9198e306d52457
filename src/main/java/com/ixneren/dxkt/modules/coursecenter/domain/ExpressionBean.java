/*
 * Holds one Android Drawable by reference; it is null until setDrawable is called.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import android.graphics.drawable.Drawable;

public class ExpressionBean {
    private Drawable drawable;

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
