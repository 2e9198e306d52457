package com.ixneren.dxkt.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text box of a question (text, and the pictures put among it by its screen). A picture stands in the text
 * as its {@code <img src="..."/>} tag, which is what the question is sent with, drawn as the picture.
 */
public class TextAndPicTureEditText extends EditText {

    public TextAndPicTureEditText(Context context) {
        super(context);
    }

    public TextAndPicTureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextAndPicTureEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the picture uploaded to url at the cursor, on a line of its own. */
    public void insertPicture(String url, Bitmap bitmap) {
        String tag = "<img src=\"" + url + "\"/>";
        SpannableString picture = new SpannableString(tag);
        // The span covers the whole tag, so the picture is shown while the text still holds the
        // tag.
        picture.setSpan(new ImageSpan(getContext(), bitmap), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getEditableText();
        // With no cursor, getSelectionStart gives -1, and the picture goes at the start.
        int start = Math.max(getSelectionStart(), 0);
        text.insert(start, "\n");
        text.insert(start + 1, picture);
        text.insert(start + 1 + tag.length(), "\n");
        // The cursor goes after the closing newline. For example, start 5 with a 30-character tag
        // gives 37.
        setSelection(start + tag.length() + 2);
    }
}
