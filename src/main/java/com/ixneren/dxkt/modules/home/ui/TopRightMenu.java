/*
 * Shows a small, focusable popup menu sized to its content, with two text items: scan, and help
 * and feedback. A click on either item first dismisses the popup. If a listener was set, the click
 * is then passed to the matching callback on OnMenuItemClickListener; with no listener the click
 * only closes the menu.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.doxue.R;

/**
 * 首页右上角菜单: 扫一扫、帮助与反馈
 */
public class TopRightMenu extends PopupWindow implements View.OnClickListener {

    private OnMenuItemClickListener onMenuItemClickListener;

    public TopRightMenu(Activity activity) {
        // The final true makes the popup focusable, so it takes focus while it is shown.
        super(LayoutInflater.from(activity).inflate(R.layout.top_right_menu, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvZing = (TextView) getContentView().findViewById(R.id.tv_zing);
        TextView tvFeedback = (TextView) getContentView().findViewById(R.id.tv_feedback);
        tvZing.setText("扫一扫");
        tvFeedback.setText("帮助与反馈");
        tvZing.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        setOutsideTouchable(true);
        // A background is set together with setOutsideTouchable so that touches outside the popup
        // dismiss it; the transparent colour keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // Dismissing comes before the null check, so the menu closes even when no listener is
        // registered.
        dismiss();
        if (onMenuItemClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_zing:
                onMenuItemClickListener.onZingItemClick();
                break;
            case R.id.tv_feedback:
                onMenuItemClickListener.onBeedbackItemClick();
                break;
        }
    }

    /**
     * Callers implement both methods, and at most one of them is called per click, after the popup
     * has closed.
     */
    public interface OnMenuItemClickListener {
        void onZingItemClick();

        void onBeedbackItemClick();
    }
}
