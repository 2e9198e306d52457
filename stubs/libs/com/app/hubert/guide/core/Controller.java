// Stand-in for the NewbieGuide library (com.app.hubert.guide, not served by any registry here): shows a guide as an overlay on the activity's content, one page (its inflated layout) at a
// time; a click on the overlay goes to the next page, and after the last it is removed. A guide with a
// label is shown at most showCounts times (counted in SharedPreferences, as the library does).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    static final String PREFS = "NewbieGuide";
    static final int OVERLAY_COLOR = 0xb2000000;

    private final Builder builder;
    private FrameLayout overlay;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Activity activity = builder.activity;
        if (activity == null || activity.isFinishing() || overlay != null || builder.guidePages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (builder.label != null) {
            int shown = prefs.getInt(builder.label, 0);
            if (builder.showCounts > 0 && shown >= builder.showCounts) {
                return;
            }
            prefs.edit().putInt(builder.label, shown + 1).apply();
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(OVERLAY_COLOR);
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(current + 1);
            }
        });
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    /** Shows the page at index; past the last page the guide is removed. */
    public void showPage(int index) {
        if (overlay == null) {
            return;
        }
        if (index >= builder.guidePages.size()) {
            remove();
            return;
        }
        current = index;
        overlay.removeAllViews();
        GuidePage page = builder.guidePages.get(index);
        if (page.getLayoutResId() != 0) {
            LayoutInflater.from(overlay.getContext()).inflate(page.getLayoutResId(), overlay, true);
        }
    }

    public void remove() {
        if (overlay == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
