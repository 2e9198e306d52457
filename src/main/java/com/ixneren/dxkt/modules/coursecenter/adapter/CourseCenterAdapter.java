/*
 * Binds course-catalog items to list rows. Each bind sets the purchased badge, a rounded cover
 * image, the title, the price or a free label, the sold count and an optional struck-through
 * price. For live courses it also shows one of three states: a start time before the broadcast, a
 * live icon during it, and a replay or ended icon after it. Numeric fields come in as strings and
 * are parsed during the bind.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCenterBean;
import com.example.doxue.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseCenterAdapter extends BaseQuickAdapter<CourseCenterBean.DataBean.ItemsBean,BaseViewHolder> {


    /**
     * Used for Glide requests and colour lookups; taken from the caller in the constructor.
     */
    private Context context;

    public CourseCenterAdapter(@LayoutRes int layoutResId, @Nullable List<CourseCenterBean.DataBean.ItemsBean> data,Context context) {
        super(layoutResId, data);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCenterBean.DataBean.ItemsBean item) {
        ImageView imageview_cover=(ImageView)helper.getView(R.id.imageview_cover);
        ImageView img_isbuy=(ImageView)helper.getView(R.id.img_isbuy);
        ImageView img_live_state=(ImageView)helper.getView(R.id.img_live_state);
        TextView tv_title=(TextView)helper.getView(R.id.tv_title);
        TextView tv_tprice=(TextView)helper.getView(R.id.tv_tprice);
        TextView tv_renmingbi=(TextView)helper.getView(R.id.tv_renmingbi);
        TextView tv_vprice=(TextView)helper.getView(R.id.tv_vprice);
        // The strike-through is applied on every bind, so reused rows always keep it.
        tv_vprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tv_buy_num=(TextView)helper.getView(R.id.tv_buy_num);
        TextView tv_live_time=(TextView)helper.getView(R.id.tv_live_time);

        // Integer.parseInt throws if is_buy is null or not numeric, so the bind needs a numeric
        // string.
        if(Integer.parseInt(item.getIs_buy()) == 1){
            // Items of kctype "3" never show the badge, even when bought.
            if(!"3".equals(item.getKctype())){
                img_isbuy.setVisibility(View.VISIBLE);
            }else{
                img_isbuy.setVisibility(View.INVISIBLE);
            }
        }else{
            img_isbuy.setVisibility(View.INVISIBLE);
        }
       // With an empty URL no request is made and the cover view is left unchanged.
       if (!TextUtils.isEmpty(item.getSmall_img())) {//判断URL是否为空
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundTransform(6, 0));
            options.error(R.mipmap.image_default);
            options.placeholder(R.mipmap.image_default);
            // RGB_565 uses 2 bytes per pixel instead of 4, which halves bitmap memory for list
            // covers.
            options.format(DecodeFormat.PREFER_RGB_565);
            Glide.with(context)
                    .load(item.getSmall_img())
                    .apply(options)
                    .into(imageview_cover);
        }
        tv_title.setText(item.getTitle());
        // The price is compared as a string, so only exactly "0" counts as free; "0.00" is shown
        // as a price.
        if ("0".equals(item.getT_price())) {
            tv_tprice.setText("免费");
            tv_tprice.setTextColor(ContextCompat.getColor(context, R.color.theme));
            tv_renmingbi.setVisibility(View.GONE);
        } else {
            tv_tprice.setText(item.getT_price());
            tv_tprice.setTextColor(Color.parseColor("#e96535"));
            tv_renmingbi.setVisibility(View.VISIBLE);
        }
        tv_buy_num.setText(item.getSold_count_with_virtual() + "人购买");
         // 显示划线价
        if (!TextUtils.isEmpty(item.getV_price()) && "1".equals(item.getIs_tlimit())) {
            tv_vprice.setVisibility(View.VISIBLE);
            tv_vprice.setText("¥ " + item.getV_price());
        } else {
            tv_vprice.setVisibility(View.GONE);
        }
         // set live info
        if ("2".equals(item.getKctype())) {//判断是否为直播课
            // Compared in seconds, so broadcast_time and broadcast_endtime must be second
            // timestamps. Example: with curr = 1800, start 1500 and end 2000, the second branch
            // runs and shows the live icon.
            long curr = System.currentTimeMillis() / 1000;
            if (curr < Long.parseLong(item.getBroadcast_time())) {
                img_live_state.setVisibility(View.INVISIBLE);
                tv_live_time.setVisibility(View.VISIBLE);
                // This image is set while the view is invisible, so it is not shown in this state.
                img_live_state.setImageResource(R.mipmap.nocheck_the_number);
                int i=-1;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                // today's date and the broadcast date use the same pattern, so equal strings mean
                // the broadcast is today.
                String day = sdf.format(new Date(System.currentTimeMillis()));
                String time= MyTimeUtils.TimeStamp2date("yyyy年MM月dd日", Long.parseLong(item.getBroadcast_time()));
                if(day.equals(time)){
                    // A broadcast today shows only its HH:mm time, and a later day shows MM月dd日;
                    // each has its own background.
                    tv_live_time.setText(MyTimeUtils.TimeStamp2date("HH:mm", Long.parseLong(item.getBroadcast_time())));
                    i=R.mipmap.bj_now_to_live;
                }else{
                    tv_live_time.setText(MyTimeUtils.TimeStamp2date("MM月dd日", Long.parseLong(item.getBroadcast_time())));
                    i=R.mipmap.bj_to_live;
                }
                tv_live_time.setBackgroundResource(i);
            } else if (curr >= Long.parseLong(item.getBroadcast_time())
                    && curr < Long.parseLong(item.getBroadcast_endtime())) {
                img_live_state.setVisibility(View.VISIBLE);
                tv_live_time.setVisibility(View.INVISIBLE);

                img_live_state.setImageResource(R.mipmap.img_live_in_the);
            } else if(TextUtils.isEmpty(item.getLive_playback_url())){
                img_live_state.setVisibility(View.VISIBLE);
                tv_live_time.setVisibility(View.INVISIBLE);
                img_live_state.setImageResource(R.mipmap.nocheck_the_number);
            }else{
                img_live_state.setVisibility(View.VISIBLE);
                tv_live_time.setVisibility(View.INVISIBLE);
                img_live_state.setImageResource(R.mipmap.img_live_video);
            }
        }else{
            // 非直播 不显示 live info
            img_live_state.setVisibility(View.INVISIBLE);
            tv_live_time.setVisibility(View.INVISIBLE);
        }
    }

}
