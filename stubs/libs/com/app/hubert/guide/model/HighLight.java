// Stand-in for the NewbieGuide library (com.app.hubert.guide, not served by any registry here): a view to highlight, as it was given.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;

    public HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }
}
