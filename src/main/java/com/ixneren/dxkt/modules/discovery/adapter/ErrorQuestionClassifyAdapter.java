/*
 * Binds one category row from ErrorQuestionClassifyBean.DataBean, showing its title, its count as
 * text and, when an image is given, an icon loaded through ImageLoader.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.discovery.domain.ErrorQuestionClassifyBean;
import com.example.doxue.R;

import java.util.List;

public class ErrorQuestionClassifyAdapter extends BaseQuickAdapter<ErrorQuestionClassifyBean.DataBean, BaseViewHolder> {

    private Context context;

    public ErrorQuestionClassifyAdapter(int layoutResId, @Nullable List<ErrorQuestionClassifyBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorQuestionClassifyBean.DataBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageView imgIcon = helper.getView(R.id.img_icon);
        tvTitle.setText(item.getTitle());
        // Appending an empty string turns the count into text before it is shown.
        tvCount.setText(item.getCount() + "");
        // A null or empty image skips loading, so a recycled row keeps whatever icon it showed
        // before.
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageLoader.load(context, item.getImage(), imgIcon);
        }
    }
}
