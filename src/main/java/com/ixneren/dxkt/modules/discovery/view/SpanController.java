package com.ixneren.dxkt.modules.discovery.view;

import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the blanks of a cloze text: each [..] of the text becomes a {@link ReplaceSpan} that the reader taps
 * to choose its answer; the answers chosen are drawn in their blanks.
 */
public class SpanController {

    /** The longest option: each blank is drawn as wide as it. */
    public String mWidthStr = "";
    private final ArrayList<ReplaceSpan> spans = new ArrayList<>();
    private TextView textView;

    /**
     * mWidthStr must be set before this call, because each span copies it when it is made. Calling
     * again drops the spans made before.
     */
    public void makeData(ReplaceSpan.OnClick onClick, TextView tv, String text) {
        textView = tv;
        spans.clear();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A blank runs from '[' to the first ']', so brackets cannot nest. Blanks are numbered 0,
        // 1, … in order of appearance. Text with no brackets is shown unchanged.
        Matcher matcher = Pattern.compile("\\[[^\\]]*\\]").matcher(text);
        int last = 0;
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            int start = builder.length();
            // Each blank becomes one space that carries both spans. For example, "A [x] B" becomes
            // "A   B" with the blank at offset 2.
            builder.append(" ");
            ReplaceSpan span = new ReplaceSpan(spans.size(), mWidthStr);
            spans.add(span);
            builder.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // start is the blank's offset in the built text. It holds only while that text
                    // is shown unchanged.
                    onClick.OnClick(tv, start, span, span.position);
                }
            }, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        builder.append(text, last, text.length());
        // Without LinkMovementMethod, the ClickableSpan gets no taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder);
    }

    /** Fills the blank at this position with the text (in the given TextView, or the one made); a blank not made yet is left. */
    public void setData(String text, TextView tv, int position) {
        if (position < 0 || position >= spans.size()) {
            return;
        }
        spans.get(position).mText = text;
        TextView view = tv != null ? tv : textView;
        // Setting the same text again makes the TextView measure the span anew, so the blank
        // widens for longer answers.
        view.setText(view.getText());
    }

    public ReplaceSpan getSpan(int position) {
        // Throws IndexOutOfBoundsException for a position that makeData did not make.
        return spans.get(position);
    }

    /** Where the blank is drawn in the TextView, or an empty rect before it is laid out. */
    public RectF drawSpanRect(TextView v, ReplaceSpan span) {
        Layout layout = v.getLayout();
        if (layout == null || !(v.getText() instanceof Spannable)) {
            return new RectF();
        }
        int start = ((Spannable) v.getText()).getSpanStart(span);
        int line = layout.getLineForOffset(start);
        // Layout offsets are measured inside the padding, so the padding is added to get view
        // coordinates.
        float left = layout.getPrimaryHorizontal(start) + v.getPaddingLeft();
        float width = span.getSize(v.getPaint(), v.getText(), start, start + 1, null);
        // The rect covers the full height of the line the blank is on.
        return new RectF(left, layout.getLineTop(line) + v.getPaddingTop(), left + width, layout.getLineBottom(line) + v.getPaddingTop());
    }
}
