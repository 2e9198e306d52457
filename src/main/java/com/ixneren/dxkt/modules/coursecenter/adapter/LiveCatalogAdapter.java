/*
 * Binds a sectioned list of live classes. Header entries show a group title, and content entries
 * show a class title, the teacher and start time, and a status label worked out from the current
 * time.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.example.doxue.R;

import java.util.List;

public class LiveCatalogAdapter extends BaseSectionQuickAdapter< LiveCatalogSectionBean, BaseViewHolder> {
    private Context context;
    public LiveCatalogAdapter(int layoutResId, int sectionHeadResId, List<LiveCatalogSectionBean> data, Context context) {
        super( layoutResId,sectionHeadResId, data);
        this.context=context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LiveCatalogSectionBean item) {
        helper.setText(R.id.tv_title,item.header);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveCatalogSectionBean item) {
        TextView tvTitle=helper.getView(R.id.tv_title);
        TextView tvTime=helper.getView(R.id.tv_time);
        TextView tvLiveStatus=helper.getView(R.id.tv_live_status);
        tvTitle.setText(item.t.getVideo_title());
        // broadcast_time goes through Long.parseLong, so it must be a decimal string; null or
        // other text throws NumberFormatException while binding.
        tvTime.setText((TextUtils.isEmpty(item.t.getTeacher_name())? "直播时间: ":item.t.getTeacher_name()+"  直播时间: ")+MyTimeUtils.TimeStamp2date("MM月dd日  (EEE)  HH:mm", Long.valueOf(Long.parseLong(item.t.getBroadcast_time()))));
        // With broadcast_time 1000 and broadcast_endtime 4600, a current second of 900 gives not
        // started and 2000 gives live. A current second of 5000 gives ended, or the playback label
        // when a playback URL exists.
        if (System.currentTimeMillis()/1000<Long.parseLong(item.t.getBroadcast_time())){
            tvLiveStatus.setText("未开始");
            tvLiveStatus.setTextColor(ContextCompat.getColor(context,R.color.color_33));
            // Each status branch sets the compound drawables, so a recycled row that showed the
            // live icon does not keep it.
            tvLiveStatus.setCompoundDrawables(null,null,null,null);
        }else if(System.currentTimeMillis()/1000>Long.parseLong(item.t.getBroadcast_time())&&System.currentTimeMillis()/1000<Long.parseLong(item.t.getBroadcast_endtime())){
            tvLiveStatus.setText("正在直播");
            tvLiveStatus.setTextColor(ContextCompat.getColor(context,R.color.theme));
            Drawable drawableTop=context.getResources().getDrawable( R.mipmap.live_catalog_being);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // minimum size first; without bounds the icon would not show.
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvLiveStatus.setCompoundDrawables(null,null,drawableTop,null);
        }else {
            if (TextUtils.isEmpty(item.t.getLive_playback_url())){
                tvLiveStatus.setText("已结束");
                tvLiveStatus.setTextColor(ContextCompat.getColor(context,R.color.color_99));
                tvLiveStatus.setCompoundDrawables(null,null,null,null);
            }else
            {
                tvLiveStatus.setText("观看回放");
                tvLiveStatus.setTextColor(ContextCompat.getColor(context,R.color.theme));
                tvLiveStatus.setCompoundDrawables(null,null,null,null);
            }

        }
    }
}
