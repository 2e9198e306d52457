/*
 * Binds one live-course entry to a banner page: it loads the cover, lists the teachers, then
 * switches on the on_air value to set the status text, the title and the live icon's click action.
 * A value of 0 starts a countdown. When the countdown ends it puts the page into the same live
 * layout that a value of 1 sets at once. Any other value shows the ended state, where a tap opens
 * playback. The holder keeps at most one CountDownTimer, and each updateUI call cancels it first,
 * so a reused page does not keep ticking for an earlier course.
 */
package com.ixneren.dxkt.modules.studycenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.component.view.RoundBackgroundColorSpan;
import com.ixneren.dxkt.modules.coursecenter.ui.LiveBeingActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.LivePlayBackActivity;
import com.ixneren.dxkt.modules.studycenter.domain.TodayLiveBean;
import com.example.doxue.R;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class StudyCenterBannerHolder extends Holder<TodayLiveBean.DataBean.CourseBean> {

    private ImageView ivCover;
    private TextView tvTeacher;
    private TextView tvTitle;
    private TextView tvLiveStatus;
    private ImageView ivLive;
    /**
     * Used for Glide, for the span colours and to start activities from the click listeners; set
     * once in the constructor.
     */
    private Context context;
    /**
     * Countdown for the current entry while on_air is 0; null after a bind in either of the other
     * states.
     */
    private CountDownTimer countDownTimer;

    /**
     * 构造函数
     */
    public StudyCenterBannerHolder(View itemView, Context mContext) {
        super(itemView);
        context = mContext;
    }

    @Override
    protected void initView(View itemView) {
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvLiveStatus = itemView.findViewById(R.id.tv_live_status);
        tvTeacher = itemView.findViewById(R.id.tv_teacher);
        ivLive = itemView.findViewById(R.id.iv_live);
        ivCover = itemView.findViewById(R.id.iv_cover);
    }

    @Override
    public void updateUI(final TodayLiveBean.DataBean.CourseBean data) {
        RequestOptions options = new RequestOptions();
        // Corners are rounded with GlideRoundTransform(6, 0), and the default image is shown both
        // while loading and on error.
        options.optionalTransform(new GlideRoundTransform(6, 0));
        options.error(R.mipmap.image_default);
        options.placeholder(R.mipmap.image_default);
        RequestBuilder<Drawable> requestBuilder;
        // An empty or null URL loads the default image directly.
        if (!TextUtils.isEmpty(data.getImgurl())) {
            requestBuilder = Glide.with(context).load(data.getImgurl());
        } else {
            requestBuilder = Glide.with(context).load(R.mipmap.image_default);
        }
        requestBuilder.apply(options).into(ivCover);
        StringBuffer sb = new StringBuffer();
        if (data.getTeacher() != null) {
            // Each name is followed by one space, so ["A", "B"] gives "A B "; a null list leaves
            // the text empty.
            for (int i = 0; i < data.getTeacher().size(); i++) {
                sb.append(data.getTeacher().get(i) + " ");
            }
        }
        tvTeacher.setText(sb.toString());
        // on_air 0 means the broadcast has not begun yet.
        if (data.getOn_air() == 0) {
            // Cancel any timer left from a previous bind before creating a new one.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // broadcast_time is parsed as epoch seconds; times 1000 minus now gives the
            // milliseconds left, so a start 3725 seconds away counts down 3,725,000 ms in
            // one-second ticks. A non-numeric value throws NumberFormatException here.
            countDownTimer = new CountDownTimer(Long.parseLong(data.getBroadcast_time()) * 1000 - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    // Formatting the remaining milliseconds in GMT+0 makes them read as a
                    // duration, so 3,725,000 ms shows as 01:02:05.
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                    String format = formatter.format(millisUntilFinished);
                    tvLiveStatus.setText(String.format("倒计时:%s", format));
                }

                @Override
                public void onFinish() {
                    // Reached when the countdown runs out; switches the page to the live layout
                    // with the same click action as on_air 1, but with an 18f span size instead of
                    // 20f.
                    tvLiveStatus.setText("正在直播");
                    SpannableString spannableString = new SpannableString("正在直播" + data.getVideo_title());
                    // The span covers characters 0 to 4, exactly the four-character live label
                    // placed at the front of the title.
                    spannableString.setSpan(new RoundBackgroundColorSpan(context, R.color.being_live_color,
                            "正在直播", 18f, R.color.white), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.setText(spannableString);
                    ivLive.setImageResource(R.drawable.mystudy_live_being);
                    ivLive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, LiveBeingActivity.class);
                            intent.putExtra("number", data.getLive_room_id());
                            intent.putExtra("title", data.getVideo_title());
                            intent.putExtra("time", data.getBroadcast_time());
                            intent.putExtra("id", data.getId());
                            intent.putExtra("url", data.getImgurl());
                            // Without a student client token the room is not opened; a toast is
                            // shown and the intent is dropped.
                            if (!TextUtils.isEmpty(data.getLive_student_client_token())) {
                                intent.putExtra("client_token", data.getLive_student_client_token());
                            } else {
                                ToastUtil.showShort("直播间参数有错误,无法打开,请联系工作人员");
                                return;
                            }
                            context.startActivity(intent);

                        }
                    });
                }
            };
            countDownTimer.start();
            // Until the timer finishes, the title is plain and the icon does nothing when tapped.
            tvTitle.setText(data.getVideo_title());
            ivLive.setImageResource(R.mipmap.live);
            ivLive.setOnClickListener(null);
            ivLive.setClickable(false);
        } else if (data.getOn_air() == 1) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            SpannableString spannableString = new SpannableString("正在直播" + data.getVideo_title());
            spannableString.setSpan(new RoundBackgroundColorSpan(context, R.color.being_live_color,
                    "正在直播", 20f, R.color.white), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
            tvLiveStatus.setText("正在直播");
            ivLive.setImageResource(R.drawable.mystudy_live_being);
            ivLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LiveBeingActivity.class);
                    intent.putExtra("number", data.getLive_room_id());
                    intent.putExtra("title", data.getVideo_title());
                    intent.putExtra("time", data.getBroadcast_time());
                    intent.putExtra("id", data.getId());
                    intent.putExtra("url", data.getImgurl());
                    if (!TextUtils.isEmpty(data.getLive_student_client_token())) {
                        intent.putExtra("client_token", data.getLive_student_client_token());
                    } else {
                        ToastUtil.showShort("直播间参数有错误,无法打开,请联系工作人员");
                        return;
                    }
                    context.startActivity(intent);

                }
            });
        } else {
            // Any other on_air value is treated as an ended broadcast.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            tvTitle.setText(data.getVideo_title());
            tvLiveStatus.setText("直播结束");
            ivLive.setImageResource(R.drawable.mystudy_live_end);
            ivLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no playback URL the tap does nothing.
                    if (TextUtils.isEmpty(data.getLive_playback_url())){
                        return;
                    }
                    Intent intent = new Intent(context, LivePlayBackActivity.class);
                    // The playback URL goes under the same "number" key that the live path uses
                    // for the room id.
                    intent.putExtra("number", data.getLive_playback_url());
                    intent.putExtra("title", data.getVideo_title());
                    intent.putExtra("time", data.getBroadcast_time());
                    intent.putExtra("id", data.getId());
                    intent.putExtra("url", data.getImgurl());
                    context.startActivity(intent);
                }
            });
        }
    }
}
