// Stand-in for the Gensee live-class SDK (not served by any registry here): the document view, a plain view (no document renderer here).
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gensee.pdu.IGSDocView;

public class GSDocViewGx extends View implements IGSDocView {

    private boolean touchForbidden;

    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSDocViewGx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchforbidden(boolean forbidden) {
        touchForbidden = forbidden;
    }
}
