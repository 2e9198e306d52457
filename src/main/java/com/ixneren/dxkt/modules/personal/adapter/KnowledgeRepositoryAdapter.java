/*
 * Binds saved knowledge articles to list rows with BaseQuickAdapter. Each row shows the cover
 * image, the title, a time text and the hit count, read from the item and its nested article
 * object.
 */
package com.ixneren.dxkt.modules.personal.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.personal.domain.KnowledgeRepository;
import com.example.doxue.R;

import java.util.List;

public class KnowledgeRepositoryAdapter extends BaseQuickAdapter<KnowledgeRepository.DataBean, BaseViewHolder> {
    private Context context;

    public KnowledgeRepositoryAdapter(int layoutResId, @Nullable List<KnowledgeRepository.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeRepository.DataBean item) {
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_number = helper.getView(R.id.tv_number);

        // A null or empty image URL shows the default image. Setting it explicitly also replaces
        // any image left in a recycled row.
        if (TextUtils.isEmpty(item.getArticle().getMiddle_img())) {
            iv_logo.setImageResource(R.mipmap.image_default);
        } else {
            ImageLoader.load(context, item.getArticle().getMiddle_img(), iv_logo);
        }
        // getArticle must be non-null for every item, because each line here dereferences it.
        tv_name.setText(item.getArticle().getArticle_title());
        tv_time.setText(item.getTime_tran());
        tv_number.setText(item.getArticle().getHits());
    }
}
