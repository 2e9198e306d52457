/*
 * Draws a rounded horizontal bar filled to a percentage from 0 to 100, with the rounded percentage
 * as text to its right. setPercent jumps to a value, and animatToPercent animates there from the
 * current value over 800 ms. Both cancel a running animation and clamp their input. Height comes
 * from the text's font metrics, and onDraw keeps room for the widest label, "100%", so the bar's
 * length stays fixed as the number changes.
 */
package com.renraro.version.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.example.doxue.R;

/**
 * A rounded progress bar with its percentage written after it (study progress, vote results).
 */
public class PercentLemon extends View {

    private static final long ANIM_DURATION = 800;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent;
    private ValueAnimator animator;

    public PercentLemon(Context context) {
        this(context, null);
    }

    public PercentLemon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentLemon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_ee));
        barPaint.setColor(ContextCompat.getColor(context, R.color.theme));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_99));
        setRawTextSize(12);
    }

    /** The text size of the percentage, in sp. */
    public void setRawTextSize(float sizeSp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getResources().getDisplayMetrics()));
        // Measured height and bar thickness both depend on the text size, so a layout pass is
        // needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    /** Shows this percentage (0 to 100) at once. */
    public void setPercent(float percent) {
        if (animator != null) {
            animator.cancel();
        }
        this.percent = clamp(percent);
        invalidate();
    }

    /** Fills the bar from where it is to this percentage (0 to 100). */
    public void animatToPercent(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the value currently drawn, so a second call mid-animation carries on from
        // where the bar is instead of jumping.
        animator = ValueAnimator.ofFloat(percent, clamp(target));
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private static float clamp(float value) {
        // E.g. 130 becomes 100 and -5 becomes 0.
        return Math.max(0f, Math.min(100f, value));
    }

    private String text() {
        // Math.round rounds halves up: 49.5 shows as 50%.
        return Math.round(percent) + "%";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Asks for the text line height plus vertical padding; the width takes what the parent's
        // spec gives.
        int wanted = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = textPaint.measureText("100%");
        float gap = textPaint.getTextSize() / 2f;
        float left = getPaddingLeft();
        // Example: width 400 px, no padding, "100%" measuring 40 px at text size 24 gives gap 12
        // and right = 400 − 40 − 12 = 348.
        float right = getWidth() - getPaddingRight() - textWidth - gap;
        float centerY = getHeight() / 2f;
        // At least 4 px thick; 24 px text gives a 12 px bar with 6 px corner radii.
        float barHeight = Math.max(4f, textPaint.getTextSize() / 2f);
        // When the view is too narrow to fit the label, the track and fill are skipped and only
        // the text is drawn.
        if (right > left) {
            rect.set(left, centerY - barHeight / 2f, right, centerY + barHeight / 2f);
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, trackPaint);
            // Fill length is in proportion to the track: 25 percent on a 0–348 track ends at 87.
            rect.right = left + (right - left) * percent / 100f;
            if (percent > 0) {
                canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, barPaint);
            }
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline below
        // centerY and centers the glyphs on the bar.
        canvas.drawText(text(), right + gap, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
