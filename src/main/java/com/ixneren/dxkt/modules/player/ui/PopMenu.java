/*
 * Builds a popup of text rows in a vertical LinearLayout shown inside a PopupWindow. addItems adds
 * the rows, and each row's position is its index in that layout. The row at checkedPosition starts
 * selected. Tapping a row makes it the only selected row, records it as checked, dismisses the
 * popup and then reports the index to the listener. The window is focusable and closes on outside
 * touches.
 */
package com.ixneren.dxkt.modules.player.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 播放器的弹出菜单(清晰度、倍速): 一列文字, 点一项回调其位置, 选中的一项记下。
 */
public class PopMenu {

    private final Context context;
    private final PopupWindow popupWindow;
    private final LinearLayout list;
    /**
     * Index of the selected row. A value with no matching row leaves every row unselected.
     */
    private int checked;
    private OnItemClickListener listener;

    public PopMenu(Context context, int backgroundRes, int checkedPosition, int height) {
        this.context = context;
        this.checked = checkedPosition;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(backgroundRes);
        // Width wraps the widest row; height is the caller's fixed value.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent drawable, so only the list's own background resource shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void addItems(String[] items) {
        for (String item : items) {
            // Position is the child count at the time of adding, so a second addItems call
            // continues the numbering. Adding ["a","b"] and then ["c"] gives "c" position 2.
            final int position = list.getChildCount();
            TextView textView = new TextView(context);
            textView.setText(item);
            textView.setSelected(position == checked);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates checked and every row's selected state before dismissing, so the
                    // next showAsDropDown already shows the new choice.
                    checked = position;
                    for (int i = 0; i < list.getChildCount(); i++) {
                        list.getChildAt(i).setSelected(i == position);
                    }
                    dismiss();
                    // The listener is optional; the selection still changes when none is set.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            list.addView(textView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
