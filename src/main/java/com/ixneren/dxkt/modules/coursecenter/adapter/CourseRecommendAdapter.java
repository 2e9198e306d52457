/*
 * Shows recommended courses with a cover, title, current price, struck-through original price and
 * learner count. Prices arrive as strings, are parsed to floats, then printed with at most two
 * decimals. The original price appears only for items whose is_tlimit is "1".
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseRecommendBean;
import com.example.doxue.R;

import java.text.DecimalFormat;
import java.util.List;

public class CourseRecommendAdapter extends BaseQuickAdapter<CourseRecommendBean, BaseViewHolder> {
    private Context context;

    public CourseRecommendAdapter(int layoutResId, @Nullable List<CourseRecommendBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRecommendBean item) {
        ImageView image = helper.getView(R.id.imageview_cover);
        TextView title = helper.getView(R.id.tv_title);
        TextView t_price = helper.getView(R.id.tv_tprice);
        TextView buy_num = helper.getView(R.id.tv_buy_num);
        TextView v_price = helper.getView(R.id.tv_vprice);
        // The strike-through is applied on every bind, whether or not the view ends up visible.
        v_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // "#.##" rounds to at most two decimals and drops trailing zeros. For example, "99.00"
        // prints as "99" and "12.50" as "12.5".
        DecimalFormat df = new DecimalFormat("#.##");
        // Comparing from the constant side means a null is_tlimit takes the hidden branch. GONE
        // also removes the view's space from the layout.
        if ("1".equals(item.getIs_tlimit())) {
            v_price.setText(df.format(Float.parseFloat(item.getV_price())));
            v_price.setVisibility(View.VISIBLE);
        } else {
            v_price.setText("");
            v_price.setVisibility(View.GONE);
        }
        buy_num.setText("已学: " + item.getSold_count());
        RequestOptions options;
        // An empty URL loads the default image without the rounded transform. It still goes
        // through Glide, so any older request for the row is replaced.
        if (!TextUtils.isEmpty(item.getImage())) {
            options = new RequestOptions();
            options.optionalTransform(new GlideRoundTransform(8, 0));
            options.error(R.mipmap.image_default);
            options.placeholder(R.mipmap.image_default);
            options.format(DecodeFormat.PREFER_RGB_565);
            Glide.with(context).load(item.getImage()).apply(options).into(image);
        } else {
            Glide.with(context).load(R.mipmap.image_default).into(image);
        }
        title.setText(item.getVideo_title());
        // t_price must parse as a float. Float.parseFloat throws on null or non-numeric text.
        t_price.setText(df.format(Float.parseFloat(item.getT_price())));
    }


}
