/*
 * Binds a sectioned course list. Header rows show a group label, and content rows unwrap a course
 * bean and style it by kctype. "1" rows show learning status and a progress bar. "2" rows show
 * teacher names, a right arrow and a start, live or ended state taken from broadcast times in Unix
 * seconds. Any other kctype gets a plain title with an empty content line.
 */
package com.ixneren.dxkt.modules.studycenter.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.component.view.RoundBackgroundColorSpan;
import com.ixneren.dxkt.modules.studycenter.domain.CourseClassifyBean;
import com.ixneren.dxkt.modules.studycenter.domain.SectionStudyCenterBean;
import com.example.doxue.R;
import com.renraro.version.view.PercentLemon;

import java.util.List;

public class SectionStudyCenterAdapter extends BaseSectionQuickAdapter<SectionStudyCenterBean, BaseViewHolder> {

    private Context context;

    public SectionStudyCenterAdapter(int headResId, int layoutResId, List<SectionStudyCenterBean> data, Context context) {
        super(headResId, layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionStudyCenterBean item) {
        // Header rows use only the section bean's header string.
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionStudyCenterBean item) {
        // Content rows carry the course in the section bean's t field.
        CourseClassifyBean.DataBean.ListBean listBean = item.t;

        helper.getConvertView().setBackgroundResource(R.drawable.click_effect);

        ImageView image = helper.getView(R.id.image);
        TextView videoTitle = helper.getView(R.id.tv_title);
        TextView videoContent = helper.getView(R.id.tv_content);
        PercentLemon percentLemon = helper.getView(R.id.percentlemon_progress);
        ImageView ivLive = helper.getView(R.id.iv_live);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);//右边箭头
        TextView tvLiveStatus = helper.getView(R.id.tv_live_status);

        RequestOptions options = new RequestOptions();
        options.optionalTransform(new GlideRoundTransform(6, 0));
        options.error(R.mipmap.image_default);
        options.placeholder(R.mipmap.image_default);
        (!TextUtils.isEmpty(listBean.getImgurl()) ? Glide.with(context).load(listBean.getImgurl()) : Glide.with(context).load(R.mipmap.image_default)).apply(options).into(image);

        if ("1".equals(listBean.getKctype())) {//点播
            videoTitle.setText(listBean.getVideo_title());
            tvLiveStatus.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.course_already_learned_jie);//图标青色
            ivArrow.setVisibility(View.GONE);


            // A learned count of 0 shows "未学习". Any other count that differs from the total shows
            // the last opened section as its chapter order, a dot, its order and then its title
            // with no separator, so 2, 3 and "Intro" give "2.3Intro". Equal counts show "已学完".
            if (listBean.getLearned_count() == 0) {//未学习
                ivStatus.setVisibility(View.GONE);
                videoContent.setText("未学习");
                videoContent.setTextColor(ContextCompat.getColor(context, R.color.theme));
            } else if (listBean.getTotal_count() != listBean.getLearned_count()) {//未学完
                ivStatus.setVisibility(View.VISIBLE);
                videoContent.setText(listBean.getLast_opened_section().getChapter_order() + "." + listBean.getLast_opened_section().getOrder() + listBean.getLast_opened_section().getVideo_title());
                videoContent.setTextColor(ContextCompat.getColor(context, R.color.color_66));
            } else {//已学完
                ivStatus.setVisibility(View.GONE);
                videoContent.setText("已学完");
                videoContent.setTextColor(ContextCompat.getColor(context, R.color.being_live_color));
            }

            if (listBean.getTotal_count() == 0) {
                percentLemon.setPercent(0);
            } else {
                // Integer percentage clamped for display: 5 of 4 gives 125 and animates to 100,
                // and a zero total is set to 0 without dividing.
                int percent = listBean.getLearned_count() * 100 / listBean.getTotal_count();
                if (percent > 100) {
                    percentLemon.animatToPercent(100);
                } else if (percent < 0) {
                    percentLemon.setPercent(0);
                } else {
                    percentLemon.animatToPercent(percent);
                }
            }

            ivLive.setVisibility(View.INVISIBLE);
            percentLemon.setVisibility(View.VISIBLE);
        } else if ("2".equals(listBean.getKctype())) {//直播
            ivStatus.setImageResource(R.mipmap.live_teacher);
            ivStatus.setVisibility(View.VISIBLE);

            tvLiveStatus.setVisibility(View.VISIBLE);

            // Teacher names are each followed by a space, so two teachers give "A B ". A null list
            // leaves the content line empty.
            StringBuffer sb = new StringBuffer();
            if (listBean.getTeachers() != null) {
                for (int i = 0; i < listBean.getTeachers().size(); i++) {
                    if (listBean.getTeachers() != null) {
                        sb.append(listBean.getTeachers().get(i).getName() + " ");
                    }
                }
            }
            videoContent.setText(sb);
            videoContent.setTextColor(ContextCompat.getColor(context, R.color.color_66));

            ivArrow.setVisibility(View.VISIBLE);
            // Long.parseLong throws NumberFormatException if a broadcast time is not numeric.
            if (System.currentTimeMillis() / 1000 < Long.parseLong(listBean.getBroadcast_time())) {//未直播
                ivLive.setImageResource(R.mipmap.live);

                tvLiveStatus.setText("直播:" + MyTimeUtils.TimeStamp2date("MM月dd日 HH:mm", Long.parseLong(listBean.getBroadcast_time())));
                videoTitle.setText(listBean.getVideo_title());
                // Clears any click listener on the live icon before the start time; the other
                // states leave it as it is.
                ivLive.setOnClickListener(null);
            } else if (System.currentTimeMillis() / 1000 >= Long.parseLong(listBean.getBroadcast_time()) && System.currentTimeMillis() / 1000 < Long.parseLong(listBean.getBroadcast_endtime())) {//正在直播
                tvLiveStatus.setText("正在直播");

                // The four-character "正在直播" prefix is exactly the 0 to 4 range of the span below;
                // the title follows it with no space.
                SpannableString spannableString = new SpannableString("正在直播" + listBean.getVideo_title());
                spannableString.setSpan(new RoundBackgroundColorSpan(context, R.color.being_live_color, "正在直播", 18, R.color.white),
                        0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置span，后三个参数分别代表选中的位置和是否独占的标志
                videoTitle.setText(spannableString);
                ivLive.setImageResource(R.drawable.mystudy_live_being);

            } else {//直播结束
                ivLive.setImageResource(R.drawable.mystudy_live_end);
                tvLiveStatus.setText("直播结束");
                videoTitle.setText(listBean.getVideo_title());
            }
            ivLive.setVisibility(View.VISIBLE);
            percentLemon.setVisibility(View.INVISIBLE);
        } else {
            // Other course types get the on-demand look without status text or progress: an empty
            // content line and a visible live icon.
            videoTitle.setText(listBean.getVideo_title());
            tvLiveStatus.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.course_already_learned_jie);//图标青色
            ivArrow.setVisibility(View.GONE);

            videoContent.setText("");
            videoContent.setTextColor(ContextCompat.getColor(context, R.color.color_66));

            ivLive.setVisibility(View.VISIBLE);
            percentLemon.setVisibility(View.INVISIBLE);
        }
    }
}
