/*
 * Lists the options of a cloze question labelled A to G and colors each row from its position, the
 * user's answer index and the right answer index, both held as strings. Items whose isRight is
 * true get a review coloring: the right option in the theme color and the user's choice in the
 * error color. Otherwise only the user's chosen row is shown in the theme color.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.discovery.domain.ClozeOptionsBean;
import com.example.doxue.R;

import java.util.List;

public class ClozeOptiosAdapter extends BaseQuickAdapter<ClozeOptionsBean, BaseViewHolder> {

    private Context context;
    /**
     * Indexed by adapter position, so at most seven options can be shown.
     */
    private String[] options = {"A", "B", "C", "D", "E", "F", "G"};


    public ClozeOptiosAdapter(int layoutResId, @Nullable List<ClozeOptionsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClozeOptionsBean item) {
        TextView tvOption = helper.getView(R.id.tv_content);
        TextView tvoption = helper.getView(R.id.tv_option);
        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        tvOption.setText(item.getOption());
        tvoption.setText(options[helper.getAdapterPosition()]);


        if (item.isRight()) {
            tvoption.setTextColor(ContextCompat.getColor(context, R.color.color_33));
            tvOption.setTextColor(ContextCompat.getColor(context, R.color.color_33));
            // The position is turned into a string to compare with the stored answer; for example,
            // position 1 matches "1".
            if (item.getUserAnswer().equals(helper.getAdapterPosition() + "")) {
                tvoption.setTextColor(ContextCompat.getColor(context, R.color.color_error));
                tvOption.setTextColor(ContextCompat.getColor(context, R.color.color_error));
            }
            // This check runs after the user-answer check, so when both indices point to the same
            // row the theme color wins. For example, a user answer of "1" and a right answer of
            // "2" color row B in the error color and row C in the theme color.
            if (item.getRightAnswer().equals(helper.getAdapterPosition() + "")) {
                tvoption.setTextColor(ContextCompat.getColor(context, R.color.theme));
                tvOption.setTextColor(ContextCompat.getColor(context, R.color.theme));
            }
        } else {
            // getUserAnswer must be non-null in both branches, because equals is called on it.
            if (!item.getUserAnswer().equals(helper.getAdapterPosition() + "")) {
                tvoption.setTextColor(ContextCompat.getColor(context, R.color.color_33));
                tvOption.setTextColor(ContextCompat.getColor(context, R.color.color_33));
            } else {
                tvoption.setTextColor(ContextCompat.getColor(context, R.color.theme));
                tvOption.setTextColor(ContextCompat.getColor(context, R.color.theme));
            }
        }
    }


}
