/*
 * Binds sort options as rows of a title and a check icon, and styles each row from its bean's
 * isSelect flag. The adapter only reads that flag and never changes it.
 */
package com.ixneren.dxkt.modules.studycenter.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.studycenter.domain.SortBean;
import com.example.doxue.R;

import java.util.List;

public class SortSelectAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {

    private Context context;

    public SortSelectAdapter(int layoutResId, @Nullable List<SortBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivSelect = helper.getView(R.id.iv_select);

        tvTitle.setText(item.getTitle());
        // A selected row gets the checked icon and the theme text colour. Every other row gets the
        // unchecked icon and color_99, so a reused row always loses the previous row's styling.
        if (item.isSelect()) {
            ivSelect.setImageResource(R.mipmap.check_the_number);
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.theme));
        }else{
            ivSelect.setImageResource(R.mipmap.nocheck_the_number);
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_99));
        }
    }
}
