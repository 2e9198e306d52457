/*
 * Turns RecyclerView scroll distances into show and hide decisions for a toolbar-like view.
 * onScrolled adds each dy to mToolbarOffset while the offset is between 0 and mToolbarHeight. When
 * scrolling stops, onScrollStateChanged snaps the view fully shown or fully hidden, based on the
 * thresholds and the current visibility. Subclasses get the results through the abstract
 * callbacks. setToolbarHeight must be called before scrolling: while the height is 0, the offset
 * never grows, so the view never hides.
 */
package com.ixneren.dxkt.modules.coursecenter.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * desc: 滑动控制视图的显示与隐藏
 */
public abstract class RecycleviewScrollListener extends RecyclerView.OnScrollListener {
    private static final float SHOW_THRESHOLD = 70;//内容向下滑动上限值
    private static final float HIDE_THRESHOLD = 10;//内容向上滑动下限值
    /**
     * This is the upper bound of mToolbarOffset, and the offset that means fully hidden; it stays
     * 0 until setToolbarHeight is called.
     */
    private int mToolbarHeight;
    /**
     * An offset of 0 means fully shown and mToolbarHeight means fully hidden; values in between
     * are a partial slide.
     */
    private int mToolbarOffset = 0;
    private boolean mControlsVisible = true;
    private Context context;

    public RecycleviewScrollListener(Context context){
        this.context=context;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.mToolbarHeight = toolbarHeight;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滑动静止,然后决定显示或隐藏
            if (mControlsVisible) {
                // Example: the controls are visible, and a short upward scroll leaves the offset
                // at 15. Since 15 > 10, they snap hidden; an offset of 8 would snap them back to
                // shown.
                if (mToolbarOffset > HIDE_THRESHOLD) {//完全隐藏
                    setInvisible();
                    onSortViewHide();

                } else {//完全显示
                    setVisible();
                    onSortViewShow();

                }
            } else {
                // Example: the height is 100. An offset of 20 leaves 80 > 70 visible pixels, so
                // the view is shown; an offset of 40 leaves 60, so it stays hidden.
                if ((mToolbarHeight - mToolbarOffset) > SHOW_THRESHOLD) {//完全显示
                    setVisible();
                    onSortViewShow();

                } else {//完全隐藏
                    setInvisible();
                    onSortViewHide();

                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Clamping runs before onMoved and before dy is added. onMoved therefore always gets a
        // value within 0..height, but it is the offset from before this event's dy.
        clipToolbarOffset();
        onMoved(mToolbarOffset);

        // The range test uses the offset before the addition, so one event can push it past a
        // bound. Example: offset 95, height 100, dy 20 gives 115, which the next clip pulls back
        // to 100.
        if ((mToolbarOffset < mToolbarHeight && dy > 0) || (mToolbarOffset > 0 && dy < 0)) {//仍在范围内时累加偏移
            mToolbarOffset += dy;
        }
    }

    //起点与终点的判定
    private void clipToolbarOffset() {
        if (mToolbarOffset > mToolbarHeight) {//超出上限值
            mToolbarOffset = mToolbarHeight;
        } else if (mToolbarOffset < 0) {
            mToolbarOffset = 0;//超出下限值
        }
    }

    //显示
    private void setVisible() {
        // onShow fires only when the offset is not already 0, so repeated idle events do not
        // repeat it. The caller still invokes onSortViewShow every time.
        if (mToolbarOffset > 0) {
            onShow();
            mToolbarOffset = 0;
        }
        mControlsVisible = true;
    }

    //隐藏
    private void setInvisible() {
        // onHide fires only if the view is not already fully hidden. The offset is then pinned to
        // the height, so a later scroll down starts from the hidden end.
        if (mToolbarOffset < mToolbarHeight) {
            onHide();
            mToolbarOffset = mToolbarHeight;
        }
        mControlsVisible = false;
    }

    /**
     * Called once each time the view snaps from a non-zero offset back to fully shown.
     */
    public abstract void onShow();

    /**
     * Gets the clamped offset on every scroll event, from 0 up to the toolbar height, for the
     * subclass to slide its view.
     */
    public abstract void onMoved(int distance);

    public abstract void onHide();

    public abstract void onSortViewShow();

    public abstract void onSortViewHide();

}
