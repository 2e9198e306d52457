/*
 * Draws one blank of a cloze text in place of the character it covers, as filled text over an
 * underline. The width comes from getSize, which both the layout and draw use.
 */
package com.ixneren.dxkt.modules.discovery.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * A blank of a cloze text: drawn as an underline as wide as the longest option, or as the text filled in.
 */
public class ReplaceSpan extends ReplacementSpan {

    /**
     * Tap callback that receives the TextView, the span's start offset, the span and its index.
     */
    public interface OnClick {
        void OnClick(TextView v, int start, ReplaceSpan span, int position);
    }

    /**
     * Text drawn in the blank. A change shows only after the TextView lays its text out again.
     */
    public String mText = "";
    public final int position;
    private final String mWidthStr;

    public ReplaceSpan(int position, String widthStr) {
        this.position = position;
        this.mWidthStr = widthStr == null ? "" : widthStr;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the larger of widthStr and mText, each plus two spaces, so filled text
        // longer than the longest option widens the blank. fm is left untouched, so the line
        // height stays the font's.
        return (int) Math.max(paint.measureText(mWidthStr + "  "), paint.measureText(mText + "  "));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The text starts one space width in, and the underline runs 4 px below the baseline
        // across the whole getSize width.
        canvas.drawText(mText, x + paint.measureText(" "), y, paint);
        canvas.drawLine(x, y + 4, x + getSize(paint, text, start, end, null), y + 4, paint);
    }
}
