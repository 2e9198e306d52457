/*
 * Binds a free-course row: the title, a learner count taken from orders_count, and a cover loaded
 * with rounded top corners, a default placeholder and error image, and RGB_565 decoding. Cover
 * URLs that do not start with "http" get an "https:" prefix before loading. An empty URL loads the
 * default image instead, so a reused row does not keep an old cover.
 */
package com.ixneren.dxkt.modules.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.modules.home.domain.FreeCourseBean;
import com.example.doxue.R;

import java.util.List;

public class FreeCourseAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<FreeCourseBean.DataBean, com.chad.library.adapter.base.BaseViewHolder> {

    private Context context;

    public FreeCourseAdapter(int layoutResId, @Nullable List<FreeCourseBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, FreeCourseBean.DataBean item) {
        //课程标题
        TextView tv_title = helper.getView(R.id.tv_title);
        //价格
        TextView tv_price = helper.getView(R.id.tv_price);
        //已学人数
        TextView tv_buy_num = helper.getView(R.id.tv_buy_num);
        //课程封面
        ImageView image_cover = helper.getView(R.id.image_cover);

        tv_title.setText(item.getVideo_title());

        // orders_count is joined to the learned-count suffix, so a count of 25 displays as
        // "25人已学".
        tv_buy_num.setText(item.getOrders_count() + "人已学");


        // 图片转圆角加载
        if (!TextUtils.isEmpty(item.getImage())) {
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundTransform(12, 0, GlideRoundTransform.CornerType.TOP));

            options.error(R.mipmap.image_default);
            options.placeholder(R.mipmap.image_default);
            options.format(DecodeFormat.PREFER_RGB_565);

            if (!item.getImage().startsWith("http")) {
                Glide.with(context)
                        .load("https:" + item.getImage())
                        .apply(options)
                        .into(image_cover);
            } else {
                Glide.with(context)
                        .load(item.getImage())
                        .apply(options)
                        .into(image_cover);
            }

        } else {
            // Loading the default resource also replaces any cover left from an earlier binding of
            // this row.
            Glide.with(context)
                    .load(R.mipmap.image_default)
                    .into(image_cover);
        }

    }

}
