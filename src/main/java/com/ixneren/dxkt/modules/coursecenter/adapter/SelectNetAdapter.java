/*
 * Lists text entries with a selection icon, marking only the row whose adapter position equals the
 * stored index.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doxue.R;

import java.util.List;

public class SelectNetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int itemindex;
    public SelectNetAdapter(int layoutResId, @Nullable List<String> data,int itemindex) {
        super(layoutResId, data);
        this.itemindex=itemindex;
    }
    /**
     * Changes only the stored index. Rows that are already bound keep their old icon until they
     * are bound again.
     */
    public void setItemindex(int itemindex) {
        this.itemindex = itemindex;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView=helper.getView(R.id.iv_select);
        TextView tvTitle=helper.getView(R.id.tv_title);
        tvTitle.setText(item);
        // The focus icon goes to the row at itemindex and the plain icon to every other row. An
        // index outside the list marks none.
        imageView.setImageResource(helper.getAdapterPosition()==itemindex ? R.mipmap.select_focus:R.mipmap.select_nor);
    }
}
