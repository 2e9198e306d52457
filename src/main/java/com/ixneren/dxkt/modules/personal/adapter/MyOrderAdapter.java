/*
 * Binds each order record to a list row showing the first video's title, the order money and a
 * cover image. Paid orders (status "1") show a validity line, and the rest show a pay button. The
 * button opens PayAgainActivity with the whole record as the "orderbean" extra, so DataBean must
 * be Serializable or Parcelable for putExtra to accept it. The constructor's context is used both
 * to start that activity and to scope Glide loads.
 */
package com.ixneren.dxkt.modules.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.modules.coursecenter.ui.PayAgainActivity;
import com.ixneren.dxkt.modules.personal.domain.MyOrderBean;
import com.example.doxue.R;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean, BaseViewHolder> {
    private Context context;

    public MyOrderAdapter(int layoutResId, @Nullable List<MyOrderBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyOrderBean.DataBean item) {
        // Only entry 0 of videodata is read here and below, so each order needs at least one video
        // entry.
        helper.setText(R.id.tv_title, item.getVideodata().get(0).getVideo_title());
        helper.setText(R.id.tv_price, item.getMoney());

        final Button btn_topay=helper.getView(R.id.btn_topay);
        final TextView tv_expire_time=helper.getView(R.id.tv_expire_time);

        try{
            // The listener is set again on every bind, so a recycled row always captures its
            // current item.
            btn_topay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, PayAgainActivity.class);
                    intent.putExtra("orderbean",item);
                    context.startActivity(intent);
                }
            });
            // Expire_type "0" means permanent. "1" means expire_time is a duration added to the
            // order's ctime, e.g. 1600000000 + 31536000 = 1631536000. Any other value means
            // expire_time is already an absolute timestamp. Each result is formatted as yyyy.MM.dd
            // by MyTimeUtils.
            if ("1".equals(item.getStatus())) {
                btn_topay.setVisibility(View.GONE);
                tv_expire_time.setText("0".equals(item.getVideodata().get(0).getExpire_type()) ? "有效期:一直有效" :
                        "1".equals(item.getVideodata().get(0).getExpire_type()) ? "有效期:" + MyTimeUtils.TimeStamp2date("yyyy.MM.dd",
                                Long.parseLong(item.getVideodata().get(0).getExpire_time()) + Long.parseLong(item.getCtime()))
                                : "有效期:" + MyTimeUtils.TimeStamp2date("yyyy.MM.dd", Long.parseLong(item.getVideodata().get(0).getExpire_time())));
                tv_expire_time.setVisibility(View.VISIBLE);
            } else {
                btn_topay.setVisibility(View.VISIBLE);
                // The text is cleared as well as hidden, so a recycled row keeps no date from an
                // earlier paid order.
                tv_expire_time.setText("");
                tv_expire_time.setVisibility(View.GONE);
            }
            ImageView iv_cover = helper.getView(R.id.iv_cover);
            // With a URL, Glide shows image_default as both placeholder and error image and
            // applies the rounding transform optionally. An empty URL sets the default image
            // directly.
            if (!TextUtils.isEmpty(item.getVideodata().get(0).getPicture_url())){
                RequestOptions options = new RequestOptions();
                options.optionalTransform(new GlideRoundTransform(6,0));
                options.error(R.mipmap.image_default);
                options.placeholder(R.mipmap.image_default);
                Glide.with(context).load(item.getVideodata().get(0).getPicture_url()).apply(options).into(iv_cover);
            }else {
                iv_cover.setImageResource(R.mipmap.image_default);
            }
        }catch (Exception e){
            e.printStackTrace();
            tv_expire_time.setText("");
        }

    }
}
