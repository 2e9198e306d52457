/*
 * Builds a row of TextView tabs inside a sideways-scrolling view and keeps at most one of them
 * selected. setTitles replaces every tab and clears the selection. A click on a tab, or a call to
 * setCurrentTab, recolours the tabs, scrolls the chosen one toward the middle and reports its
 * index to the listener. The index in currentTab is the state that setTitles, setCurrentTab and
 * updateTabStyles share.
 */
package com.ixneren.dxkt.component.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.doxue.R;

import java.util.Arrays;
import java.util.List;

/**
 * A row of filter tabs (titles) that scrolls sideways; one tab is selected at a time. Selecting a tab,
 * by a click or by {@link #setCurrentTab(int)}, tells the listener.
 */
public class FilterTabFlayout extends HorizontalScrollView {

    /**
     * The position passed is the index into the titles last given to setTitles.
     */
    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    private final LinearLayout tabsContainer;
    private OnTabSelectListener listener;
    /**
     * -1 means no tab is selected, which is the state after construction and after every
     * setTitles.
     */
    private int currentTab = -1;

    public FilterTabFlayout(Context context) {
        this(context, null);
    }

    public FilterTabFlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterTabFlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // When the tabs together are narrower than this view, the container is stretched to fill
        // it.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitles(String[] titles) {
        setTitles(Arrays.asList(titles));
    }

    public void setTitles(List<String> titles) {
        tabsContainer.removeAllViews();
        // The selection is reset without calling the listener, so no tab is highlighted until a
        // click or setCurrentTab.
        currentTab = -1;
        int padH = dp(12);
        int padV = dp(10);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padH, padV, padH, padV);
            // A final copy of the index for the click listener to capture.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        updateTabStyles();
    }

    private int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /** Selects the tab and tells the listener. */
    public void setCurrentTab(int position) {
        // An out-of-range index is ignored: no restyle, no scroll and no callback. This includes
        // -1 and any index after setTitles was given an empty list.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        currentTab = position;
        updateTabStyles();
        final View tab = tabsContainer.getChildAt(position);
        // Posted so that the scroll runs after layout, when the tab's left edge and width are
        // known. Example: tab left 400, tab width 100, view width 300 gives 400 - (300 - 100) / 2
        // = 300, which centres the tab. Math.max keeps the first tabs from needing a negative
        // scroll.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
            }
        });
        // The listener is called even when the tab was already the selected one.
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabStyles() {
        int selected = ContextCompat.getColor(getContext(), R.color.theme);
        int normal = ContextCompat.getColor(getContext(), R.color.color_66);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because setTitles adds only TextViews to the container.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? selected : normal);
        }
    }

    private int dp(int value) {
        // Converts dp to px, rounded to nearest: 12 dp at density 2.75 gives 33 + 0.5 = 33.5,
        // which becomes 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
