// Stand-in for the Gensee live-class SDK (not served by any registry here): the chat input box. An emoticon is put in as its
// text (see ExpressionResource), shown by its image; the chat text and the rich text are the text with the emoticons' texts.
package com.gensee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.gensee.holder.chat.ExpressionResource;

public class ChatEditText extends EditText {

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the emoticon with this text in at the position given. */
    public void insertAvatar(String text, int start) {
        SpannableString avatar = new SpannableString(text);
        Drawable image = ExpressionResource.getExpression(text);
        if (image != null) {
            avatar.setSpan(new ImageSpan(image), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int at = start < 0 || start > getText().length() ? getText().length() : start;
        getText().insert(at, avatar);
    }

    public String getChatText() {
        return getText().toString();
    }

    public String getRichText() {
        return getText().toString();
    }
}
