package com.ixneren.dxkt.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text box of a question (text, and the pictures put among it by its screen).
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
}
