// Stand-in for the NewbieGuide library (com.app.hubert.guide, not served by any registry here): one page of a guide, keeping its highlights and its layout.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<HighLight>();
    private int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * Drops relativeGuide, which NewbieGuide uses for placing layouts.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        highLights.add(new HighLight(view, shape, round, padding));
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        layoutResId = resId;
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }
}
