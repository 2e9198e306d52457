package com.ixneren.dxkt.component.view.crop;

import java.io.Serializable;

/**
 * Where a cropped picture was on the screen when it was taken: its left, top, width and height (px).
 */
public class CropperImage implements Serializable {

    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public CropperImage(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
