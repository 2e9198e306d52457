/*
 * Serves as a base RecyclerView adapter. Subclasses supply the holders, binding and count, and
 * call showItemAnim from their binding. An item fades in from transparent while sliding up from
 * 30% of its own height, over 300 ms, the first time its position is shown.
 */
package com.ixneren.dxkt.component;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * A RecyclerView adapter whose items can slide in the first time they are shown.
 */
public class AnimRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final long DURATION = 300;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate.
     */
    private int mLastPosition = -1;

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /** Animates the item's view in, once for each position. */
    protected void showItemAnim(View view, int position) {
        // Only positions beyond every one animated before get the animation. After positions 0 to
        // 5, binding 3 again shows no animation, but 6 does. Nothing resets mLastPosition, so
        // items that are rebound later are not animated again.
        if (position > mLastPosition) {
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new AlphaAnimation(0f, 1f));
            set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0f));
            set.setDuration(DURATION);
            view.startAnimation(set);
            mLastPosition = position;
        }
    }
}
