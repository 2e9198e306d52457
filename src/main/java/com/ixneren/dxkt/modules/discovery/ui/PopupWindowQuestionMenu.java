/*
 * Shows a full-width menu popup with collection, share and feedback rows and passes each row's tap
 * to one OnClickItemListener. initView inflates the layout and wires the three click handlers,
 * which read the listener field at tap time. So the listener can be set after construction, but it
 * must be set before any tap.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.doxue.R;

public class PopupWindowQuestionMenu extends PopupWindow {
    private View conentView;
    private OnClickItemListener listener;

    /**
     * Skips initView, so this popup has no content view and no click handlers.
     */
    public PopupWindowQuestionMenu(int w, int h) {
        super(w, h);
    }

    public PopupWindowQuestionMenu(Context context) {
        super(context);
        initView(context);
    }

    public PopupWindowQuestionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PopupWindowQuestionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popupwindow_question_menu, null);
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        update();
        // Transparent, so only the inflated layout's own styling shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        LinearLayout ll_collection = conentView.findViewById(R.id.ll_collection);
        LinearLayout ll_share = conentView.findViewById(R.id.ll_share);
        LinearLayout ll_feedback = conentView.findViewById(R.id.ll_feedback);

        // Each handler calls listener with no null check, so setOnClickItemListener has to run
        // before the first tap.
        ll_collection.setOnClickListener(v -> listener.setOnCollectionListener());
        ll_share.setOnClickListener(v -> listener.setOnShareListener());
        ll_feedback.setOnClickListener(v -> listener.setOnFeedbackListener());
    }

    /**
     * Package-private, so only classes in this package can implement it and register through
     * setOnClickItemListener.
     */
    interface OnClickItemListener {
        void setOnCollectionListener();

        void setOnShareListener();

        void setOnFeedbackListener();
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }
}
