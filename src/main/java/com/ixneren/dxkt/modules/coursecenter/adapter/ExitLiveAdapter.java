/*
 * Lists ExitLiveBean options, each with a title and a selection marker. A row shows the focused
 * select icon when the bean's isSelect is true and the normal icon otherwise. The adapter keeps no
 * selection state itself, so changing a choice means updating the beans and refreshing the rows.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.coursecenter.domain.ExitLiveBean;
import com.example.doxue.R;

import java.util.List;

public class ExitLiveAdapter extends BaseQuickAdapter<ExitLiveBean, BaseViewHolder> {
    public ExitLiveAdapter(int layoutResId, @Nullable List<ExitLiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExitLiveBean item) {
        ImageView imageView = holder.getView(R.id.iv_select);
        TextView textView = holder.getView(R.id.tv_title);
        textView.setText(item.getTitle());
        imageView.setImageResource(item.isSelect() ? R.mipmap.select_focus : R.mipmap.select_nor);
    }
}
