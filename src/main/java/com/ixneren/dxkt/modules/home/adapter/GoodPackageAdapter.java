/*
 * Binds a course-package row: the album title, the price after a yuan sign, and the sold count
 * with a purchase suffix. When an image URL exists, it also loads a cover with top corners rounded
 * by 12 that shows the default mipmap while loading or on error.
 */
package com.ixneren.dxkt.modules.home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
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
import com.ixneren.dxkt.modules.home.domain.GoodPackageBean;
import com.example.doxue.R;

import java.util.List;

public class GoodPackageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<GoodPackageBean.DataBean, com.chad.library.adapter.base.BaseViewHolder> {

    private Context context;

    public GoodPackageAdapter( @LayoutRes int layoutResId, @Nullable List<GoodPackageBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, GoodPackageBean.DataBean item) {

        //课程封面
        ImageView image_cover = helper.getView(R.id.image_cover);
        //课程标题
        TextView tv_title = helper.getView(R.id.tv_title);
        //价格
        TextView tv_price = helper.getView(R.id.tv_price);
        //已购买人数：
        TextView tv_buy_num = helper.getView(R.id.tv_buy_num);

        // 图片转圆角加载
        if (!TextUtils.isEmpty(item.getImg_url())) {
            RequestOptions options = new RequestOptions();
            options.optionalTransform( new GlideRoundTransform( 12,0, GlideRoundTransform.CornerType.TOP ));
            options.error(R.mipmap.image_default);
            options.placeholder(R.mipmap.image_default);
            // Asks Glide to prefer RGB_565, which stores 2 bytes per pixel instead of ARGB_8888's
            // 4, roughly halving cover bitmap memory at the cost of alpha.
            options.format(DecodeFormat.PREFER_RGB_565);
            Glide.with(context)
                    .load(item.getImg_url())
                    .apply(options)
                    .into(image_cover);
        }
        tv_title.setText(item.getAlbum_title());

        // The price is shown exactly as the bean holds it: a price of "199.00" reads "¥ 199.00",
        // with no formatting.
        tv_price.setText("¥ " + item.getPrice());

        // A sold count of 30 produces "30人购买".
        tv_buy_num.setText(item.getSold_count() + "人购买");

    }

}
