/*
 * A ViewFlipper that cycles through caller-supplied views on a fixed interval, sliding each new
 * view in from the bottom and the old one out upward. The constructor sets the interval and
 * animations from the fields. setViews replaces the children, attaches a click handler to each
 * view that reports its index, and starts flipping. The item listener can be set before or after
 * setViews because it is read at click time.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.example.doxue.R;

import java.util.List;

public class RollingViewFlipper extends ViewFlipper {
    /**
     * Duration in milliseconds applied to both slide animations. interval is the time in
     * milliseconds each view stays shown.
     */
    private int animDuration = 500;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private boolean isSetAnimDuration = true;
    private int interval = 3000;

    public interface OnItemClickListener {
        void onItemClick(int i, View view);
    }

    public RollingViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Runs from the constructor body, after the field initializers, so it reads interval 3000 and
     * animDuration 500. Changing those fields later has no effect on the flipper.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(interval);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom);

        // When the flag is set, the duration written in the animation resource is replaced by
        // animDuration.
        if (isSetAnimDuration) animation.setDuration(animDuration);
        setInAnimation(animation);


        animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_up);
        if (isSetAnimDuration) animation.setDuration(animDuration);
        setOutAnimation(animation);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null or empty list leaves the current children and flipping state untouched. Otherwise all
     * existing children are replaced.
     */
    public void setViews(final List<View> views) {
        if (views == null) return;
        if (views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Each view's handler keeps its own index. The third view reports position 2 along
            // with that same view.
            final int position = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position, views.get(position));
                }
            });
            // addView throws if a child already has a parent, so each view is first detached.
            // removeAllViews on that parent also removes any of its other children, which may
            // include views from this list.
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            addView(views.get(i));
        }
        // Flipping starts again on every successful call, with the first added view shown first.
        startFlipping();
    }
}
