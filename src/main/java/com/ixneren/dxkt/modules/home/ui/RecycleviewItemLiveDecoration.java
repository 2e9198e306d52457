/*
 * Spaces the items of a RecyclerView list. Top and bottom are the same for every item. Every item
 * gets leftandright on both sides, except the item at adapter position 0, whose left side is
 * doubled.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleviewItemLiveDecoration extends RecyclerView.ItemDecoration {
    private int bottom;
    private int leftandright;
    private int top;

    public RecycleviewItemLiveDecoration(int top, int leftandright, int bottom) {
        this.top = top;
        this.bottom = bottom;
        this.leftandright = leftandright;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With leftandright 10, item 0 gets left 20 and right 10, and later items get 10 on each
        // side. The leading margin and each gap between neighbours are then both 20. Position -1,
        // for a view with no adapter position, takes the general branch.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.bottom = this.bottom;
            outRect.top = this.top;
            outRect.left = this.leftandright * 2;
            outRect.right = this.leftandright;
            return;
        }
        outRect.bottom = this.bottom;
        outRect.top = this.top;
        outRect.right = this.leftandright;
        outRect.left = this.leftandright;
    }
}
