/*
 * Binds one row per enrolled course in the study center: a cover image, a title, a status line,
 * and either a progress bar or a live icon. The row layout depends on kctype. "1" rows show
 * learning progress and the last study time. "2" rows are split into not started, live now and
 * ended by comparing the current time in seconds with the broadcast start and end times. In every
 * status line an expired course overrides the normal text with a red-orange notice.
 */
package com.ixneren.dxkt.modules.studycenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.modules.studycenter.domain.MyCourseBean;
import com.example.doxue.R;
import com.renraro.version.view.PercentLemon;

import java.util.List;

public class HomeStudyCenterFragmentRecycleviewAdapter extends BaseQuickAdapter<MyCourseBean.DataBean, BaseViewHolder> {

    private Context context;

    public HomeStudyCenterFragmentRecycleviewAdapter(@LayoutRes int layoutResId, @Nullable List<MyCourseBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBean.DataBean item) {

        helper.getConvertView().setBackgroundResource(R.drawable.click_effect);

        ImageView image = helper.getView(R.id.image);
        TextView videoTitle = helper.getView(R.id.tv_title);
        TextView lastStudyTime = helper.getView(R.id.tv_time);
        PercentLemon percentLemon = helper.getView(R.id.percentlemon_progress);
        ImageView ivLive = helper.getView(R.id.iv_live);
        ImageView imgLiveState = helper.getView(R.id.img_live_state);//直播状态

        // Covers get corners rounded by GlideRoundTransform and show image_default while loading
        // or when the load fails.
        RequestOptions options = new RequestOptions();
        options.optionalTransform(new GlideRoundTransform(6, 0));
        options.error(R.mipmap.image_default);
        options.placeholder(R.mipmap.image_default);

        Glide.with(context).load(item.getImgurl()).apply(options).into(image);
        if ("1".equals(item.getKctype())) {
            videoTitle.setText(item.getVideo_title());

            imgLiveState.setImageResource(R.mipmap.nocheck_the_number);

            // Whether or not anything has been learned, expiry shows the expired notice first.
            // Otherwise a learned count of 0 shows the unlearned text, and a non-zero count shows
            // last_opened_section's last study time in the yyyy-MM-dd HH:mm pattern.
            if (item.getLearned_count() == 0) {//未学习
                if (item.isExpire()) {//过期
                    lastStudyTime.setText("课程已过期");
                    lastStudyTime.setTextColor(Color.parseColor("#ea6447"));
                } else {
                    lastStudyTime.setText("未学习");
                    lastStudyTime.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                if (item.isExpire()) {
                    lastStudyTime.setText("课程已过期");
                    lastStudyTime.setTextColor(Color.parseColor("#ea6447"));
                } else {
                    lastStudyTime.setText("上回学习:" + MyTimeUtils.TimeStamp2date("yyyy-MM-dd HH:mm", item.getLast_opened_section().getLast_study_time()));
                    lastStudyTime.setTextColor(Color.parseColor("#999999"));
                }
            }

            // Progress is learned*100/total in integer arithmetic, so 3 of 8 gives 37. A zero
            // total skips the division and sets 0. Values over 100 animate to 100, and negative
            // values are set to 0 without animation.
            if (item.getTotal_count() == 0) {
                percentLemon.setPercent(0);
            } else {
                int percent = item.getLearned_count() * 100 / item.getTotal_count();
                if (percent > 100) {
                    percentLemon.animatToPercent(100);
                } else if (percent < 0) {
                    percentLemon.setPercent(0);
                } else {
                    percentLemon.animatToPercent(percent);
                }
            }
            // On-demand rows hide the live icon but keep its space, and show the progress bar.
            ivLive.setVisibility(View.INVISIBLE);
            percentLemon.setVisibility(View.VISIBLE);

        } else if ("2".equals(item.getKctype())) {
            // The times are compared with currentTimeMillis/1000, so they are read as Unix
            // seconds; Long.parseLong throws NumberFormatException on a non-numeric value. Before
            // the start time the status line shows the start time unless the course has expired.
            if (System.currentTimeMillis() / 1000 < Long.parseLong(item.getBroadcast_time())) {//未直播
                videoTitle.setText(item.getVideo_title());
                imgLiveState.setImageResource(R.mipmap.nocheck_the_number);
                if (item.isExpire()) {
                    lastStudyTime.setText("课程已过期");
                    lastStudyTime.setTextColor(Color.parseColor("#ea6447"));
                } else {
                    lastStudyTime.setText("开播时间:" + MyTimeUtils.TimeStamp2date("yyyy-MM-dd HH:mm", Long.parseLong(item.getBroadcast_time())));
                    lastStudyTime.setTextColor(Color.parseColor("#999999"));
                }
            } else if (System.currentTimeMillis() / 1000 >= Long.parseLong(item.getBroadcast_time()) && System.currentTimeMillis() / 1000 < Long.parseLong(item.getBroadcast_endtime())) {//正在直播
                // Span 0 to 6 covers exactly the six characters "[正在直播]", brackets included,
                // colouring them #ea6447 and bolding them; the two spaces and the title stay
                // plain.
                SpannableString spannableString = new SpannableString("[正在直播]  " + item.getVideo_title());
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6447")), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                videoTitle.setText(spannableString);
                if (item.isExpire()) {
                    lastStudyTime.setText("课程已过期");
                    lastStudyTime.setTextColor(Color.parseColor("#ea6447"));
                } else {
                    lastStudyTime.setText("正在直播");
                    lastStudyTime.setTextColor(Color.parseColor("#999999"));
                }

                imgLiveState.setVisibility(View.VISIBLE);
                imgLiveState.setImageResource(R.mipmap.living);
            } else {//直播结束
                videoTitle.setText(item.getVideo_title());
                if (item.isExpire()) {
                    lastStudyTime.setText("课程已过期");
                    lastStudyTime.setTextColor(Color.parseColor("#ea6447"));
                } else {
                    lastStudyTime.setText("已结束");
                    lastStudyTime.setTextColor(Color.parseColor("#999999"));
                }

                imgLiveState.setVisibility(View.VISIBLE);
                // After the end time the state icon shows live_video when a playback URL is
                // present, and nocheck_the_number when the URL is null or empty.
                if (TextUtils.isEmpty(item.getLive_playback_url())) {
                    imgLiveState.setImageResource(R.mipmap.nocheck_the_number);
                } else {
                    imgLiveState.setImageResource(R.mipmap.live_video);
                }
            }
            // Every live row swaps the progress bar for the live icon, the reverse of the
            // on-demand layout.
            ivLive.setVisibility(View.VISIBLE);
            percentLemon.setVisibility(View.INVISIBLE);
        }
    }
}
