/*
 * Shows expressions, setting each ExpressionBean's drawable into the row's iv_emoji view. The
 * drawable comes ready-made from the bean, with no loading step.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.coursecenter.domain.ExpressionBean;
import com.example.doxue.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<ExpressionBean, BaseViewHolder> {

    public EmojiAdapter(int layoutResId, @Nullable List<ExpressionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressionBean item) {
        ImageView imageView = helper.getView(R.id.iv_emoji);
        imageView.setImageDrawable(item.getDrawable());
    }
}
