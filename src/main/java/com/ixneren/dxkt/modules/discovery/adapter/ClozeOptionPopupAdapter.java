/*
 * Lists the options of one cloze blank as rows labelled with letters, and shows in the theme color
 * the row whose position equals the user's answer index.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.discovery.domain.ClozeOptionsBean;
import com.example.doxue.R;

import java.util.List;

public class ClozeOptionPopupAdapter extends BaseQuickAdapter<ClozeOptionsBean, BaseViewHolder> {

    private Context context;
    /**
     * The letters are indexed by adapter position, so the list can hold at most five options.
     */
    private String[] sort = {"A", "B", "C", "D", "E"};

    public ClozeOptionPopupAdapter(int layoutResId, @Nullable List<ClozeOptionsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClozeOptionsBean item) {
        TextView tvOption = helper.getView(R.id.tv_option);
        tvOption.setText(sort[helper.getAdapterPosition()] + "  " + item.getOption());
        // The user answer must be a numeric string, since parseInt throws on null or on
        // non-digits. An answer of "2" highlights the third row, C, and a value that matches no
        // position highlights no row.
        int userAnser = Integer.parseInt(item.getUserAnswer());
        //单选题
        if (helper.getAdapterPosition() == userAnser) {
            tvOption.setTextColor(ContextCompat.getColor(context, R.color.theme));
        } else {
            tvOption.setTextColor(ContextCompat.getColor(context, R.color.color_33));
        }
    }
}
