/*
 * Spaces the cells of a two-column RecyclerView grid. Top and bottom are the same for every item.
 * The outer side of each column gets the full horizontal margin and the inner side gets half of
 * it, so the gap between the two columns equals the outer margin.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleviewItemDecoration extends RecyclerView.ItemDecoration {
    private int bottom;
    private int leftandright;
    private int top;

    public RecycleviewItemDecoration(int top, int leftandright, int bottom) {
        this.top = top;
        this.bottom = bottom;
        this.leftandright = leftandright;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Even adapter positions are taken as the left column. With leftandright 20, an even item
        // gets left 20 and right 10, and an odd item gets left 10 and right 20, so the middle gap
        // is 10 + 10 = 20. A view with no adapter position (-1) gives -1 % 2 == -1 and falls to
        // the right-column branch.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.bottom = this.bottom;
            outRect.top = this.top;
            outRect.left = this.leftandright;
            outRect.right = this.leftandright / 2;
            return;
        }
        outRect.bottom = this.bottom;
        outRect.top = this.top;
        outRect.right = this.leftandright;
        outRect.left = this.leftandright / 2;
    }
}
