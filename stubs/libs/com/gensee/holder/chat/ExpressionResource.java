// Stand-in for the Gensee live-class SDK (not served by any registry here): the chat's emoticons. A message carries an
// emoticon as its text (e.g. 【微笑】); the stand-in's images are plain coloured dots, and a chat line shows the text.
package com.gensee.holder.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExpressionResource {

    private static final List<String> TEXTS = Arrays.asList("【微笑】", "【鼓掌】", "【赞同】", "【疑问】", "【再见】");
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF7043, 0xFF66BB6A, 0xFF42A5F5, 0xFFAB47BC};
    private static final Map<String, Drawable> EXPRESSIONS = new LinkedHashMap<String, Drawable>();

    public static void initExpressionResource(Context context) {
        if (!EXPRESSIONS.isEmpty()) {
            return;
        }
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < TEXTS.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(COLORS[i]);
            dot.setSize(size, size);
            dot.setBounds(0, 0, size, size);
            EXPRESSIONS.put(TEXTS.get(i), dot);
        }
    }

    /** The emoticons' texts, in the order a panel shows them. */
    public static List<String> getExpressionTexts() {
        return new ArrayList<String>(EXPRESSIONS.keySet());
    }

    /** The image of an emoticon, or null. */
    public static Drawable getExpression(String text) {
        return EXPRESSIONS.get(text);
    }
}
