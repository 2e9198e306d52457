package com.ixneren.dxkt.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.style.ReplacementSpan;

/**
 * Draws a label (e.g. "正在直播", "最新") in place of the spanned text: the label's text in its own
 * size and colour on a rounded background, with a gap after it.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final String text;
    private final float textSize;
    private final float marginLeft;
    private final float marginRight;

    /**
     * @param bgColorRes   colour resource of the background
     * @param text         the label
     * @param textSize     the label's text size, in px
     * @param textColorRes colour resource of the label's text
     */
    public RoundBackgroundColorSpan(Context context, int bgColorRes, String text, float textSize, int textColorRes) {
        // By default there is no space before the label and 10px after it.
        this(context, bgColorRes, text, textSize, textColorRes, 0f, 10f);
    }

    /**
     * @param marginLeft  space before the label, in px
     * @param marginRight space between the label and the text after it, in px
     */
    public RoundBackgroundColorSpan(Context context, int bgColorRes, String text, float textSize, int textColorRes,
                                    float marginLeft, float marginRight) {
        this.bgColor = ContextCompat.getColor(context, bgColorRes);
        this.textColor = ContextCompat.getColor(context, textColorRes);
        this.text = text;
        this.textSize = textSize;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    private float padding() {
        // The padding grows with the label's size. For example, 36px text gets 12px of padding.
        return textSize / 3f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // A copy is used so that the size set here does not change the paint of the rest of the
        // line.
        Paint labelPaint = new Paint(paint);
        labelPaint.setTextSize(textSize);
        // fm is left untouched, so the line height comes from the surrounding text. For example, a
        // 72px label at 36px gives 0 + 72 + 24 + 10 = 106.
        return (int) (marginLeft + labelPaint.measureText(this.text) + 2 * padding() + marginRight);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint labelPaint = new Paint(paint);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(textSize);
        float labelWidth = labelPaint.measureText(this.text);
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float labelHeight = metrics.descent - metrics.ascent;
        // The label is centred in the line box between top and bottom, not on the baseline y.
        float centerY = (top + bottom) / 2f;
        float pad = padding();

        // Horizontally the full padding goes on each side; vertically, half of it goes on each
        // side.
        RectF rect = new RectF(x + marginLeft, centerY - labelHeight / 2f - pad / 2f,
                x + marginLeft + labelWidth + 2 * pad, centerY + labelHeight / 2f + pad / 2f);
        labelPaint.setColor(bgColor);
        // The corner radius is a quarter of the background's height.
        canvas.drawRoundRect(rect, rect.height() / 4f, rect.height() / 4f, labelPaint);

        labelPaint.setColor(textColor);
        // Ascent is negative. For example, with ascent -30 and descent 8, the baseline is centerY
        // + 11, which centres the glyphs.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(this.text, x + marginLeft + pad, baseline, labelPaint);
    }
}
