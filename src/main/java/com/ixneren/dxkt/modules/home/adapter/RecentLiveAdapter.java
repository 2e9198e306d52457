/*
 * Binds each upcoming live course to a card showing its title, learner count, price label, cover
 * and start time. The price label and its color come from the purchase flag first and then from
 * the time-limited flag, which picks which price string to show. The cover is loaded through Glide
 * with the default image as fallback.
 */
package com.ixneren.dxkt.modules.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.modules.home.domain.RecentLiveBean;
import com.example.doxue.R;

import java.util.List;

public class RecentLiveAdapter extends BaseQuickAdapter<RecentLiveBean.DataBean, BaseViewHolder> {

    private Context context;

    public RecentLiveAdapter(@LayoutRes int layoutResId, @Nullable List<RecentLiveBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentLiveBean.DataBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvBuyNum = helper.getView(R.id.tv_buy_num);
        tvTitle.setText(item.getVideo_title());
        // The sold count is shown with a suffix meaning "people have studied".
        tvBuyNum.setText(item.getSold_count() + "人已学");
        int color;
        // Purchase state takes priority. Otherwise a time-limited course (is_tlimit 1) shows
        // t_price, and any other course shows v_price.
        if (item.getIs_buy() == 1) {
            tvPrice.setText("已购买");
            color = ContextCompat.getColor(context, R.color.color_66);
        } else if (item.getIs_tlimit() == 1) {
            // Only the exact strings "0", "0.0" and "0.00" count as free. Any other price, such as
            // "19.9", shows as "¥ 19.9" in the paid color.
            if ("0".equals(item.getT_price()) || "0.0".equals(item.getT_price()) || "0.00".equals(item.getT_price())) {
                tvPrice.setText("免费");
                color = ContextCompat.getColor(context, R.color.color_free);
            } else {
                tvPrice.setText("\u00a5 " + item.getT_price());
                color = ContextCompat.getColor(context, R.color.color_fb);
            }
        } else {
            if ("0".equals(item.getV_price()) || "0.0".equals(item.getV_price()) || "0.00".equals(item.getV_price())) {
                tvPrice.setText("免费");
                color = ContextCompat.getColor(context, R.color.color_free);
            } else {
                tvPrice.setText("\u00a5 " + item.getV_price());
                color = ContextCompat.getColor(context, R.color.color_fb);
            }
        }
        tvPrice.setTextColor(color);

        ImageView ivCover = helper.getView(R.id.image_cover);
        TextView tvTime = helper.getView(R.id.tv_time);

        RequestBuilder<Drawable> requestBuilder;
        // A non-empty URL gets top-only rounded corners, the default image as placeholder and on
        // error, and RGB_565 decoding at 2 bytes per pixel instead of 4. An empty URL loads the
        // default image directly, with no transform.
        if (!TextUtils.isEmpty(item.getImgurl())) {
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundTransform(12, 0, GlideRoundTransform.CornerType.TOP));
            options.error(R.mipmap.image_default);
            options.placeholder(R.mipmap.image_default);
            options.format(DecodeFormat.PREFER_RGB_565);
            requestBuilder = Glide.with(context).load(item.getImgurl()).apply(options);
        } else {
            requestBuilder = Glide.with(context).load(R.mipmap.image_default);
        }
        requestBuilder.into(ivCover);


        // broadcast_time is parsed and passed to the formatter as it is; parseLong throws
        // NumberFormatException on null or non-numeric text.
        tvTime.setText("直播:" + MyTimeUtils.TimeStamp2date("yyyy-MM-dd HH:mm",Long.parseLong(item.getBroadcast_time())));

    }
}
