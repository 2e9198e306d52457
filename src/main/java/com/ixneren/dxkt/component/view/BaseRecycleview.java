package com.ixneren.dxkt.component.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that sits inside a scrolling page: it lays out all its items at their full height
 * and leaves the scrolling to the page.
 */
public class BaseRecycleview extends RecyclerView {

    public BaseRecycleview(Context context) {
        super(context);
        init();
    }

    public BaseRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseRecycleview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Nested scrolling is off, so flings are handled by the enclosing page.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Any height that is not exact becomes a very large AT_MOST, so every item is measured at
        // full height. The size is shifted right by 2 because a MeasureSpec keeps the mode in its
        // top two bits.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
