/*
 * Binds one course from today's live schedule to a banner page and picks one of three looks from
 * the on-air flag. A value of 0 shows a countdown to the broadcast time that updates every second.
 * A value of 1 shows the live badge, and a tap opens the live room. Any other value shows the
 * ended state, and a tap opens the playback. The holder keeps one CountDownTimer, and every branch
 * of updateUI cancels it first, so a reused page never runs a timer left over from an earlier
 * course. When a countdown finishes, its onFinish switches the same views into the live state.
 */
package com.ixneren.dxkt.modules.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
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

public class HomeBannerHolder extends Holder<TodayLiveBean.DataBean.CourseBean> {

    private TextView tvTitle;
    private TextView tvLiveStatus;
    private TextView tvContent;
    private ImageView ivLive;
    private ImageView ivCover;
    /**
     * Used for the Glide requests and for starting activities from the click handlers.
     */
    private Context context;
    /**
     * Owned by this holder; at most one runs at a time, because updateUI cancels and clears it
     * before binding anything new.
     */
    private CountDownTimer countDownTimer;

    public HomeBannerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * Looks up the five child views once; updateUI writes to them on every bind.
     */
    @Override
    protected void initView(View itemView) {
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvLiveStatus = (TextView) itemView.findViewById(R.id.tv_live_status);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        ivLive = (ImageView) itemView.findViewById(R.id.iv_live);
        ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
    }

    @Override
    public void updateUI(final TodayLiveBean.DataBean.CourseBean data) {
        // The cover goes through GlideRoundTransform and falls back to the default image while
        // loading and on error.
        RequestOptions options = new RequestOptions();
        options.optionalTransform(new GlideRoundTransform(12, 0));
        options.error(R.mipmap.image_default);
        options.placeholder(R.mipmap.image_default);
        Glide.with(context).load(data.getImgurl()).apply(options).into(ivCover);
        tvContent.setText(data.getSection_title());
        if (data.getOn_air() == 0) {
            // Cancel before building a new timer, or the old one keeps writing its countdown text
            // into these reused views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            long currentTime = System.currentTimeMillis();
            // broadcast_time holds seconds and is scaled to milliseconds; parseLong throws
            // NumberFormatException if it is null or not digits.
            long startTime = Long.parseLong(data.getBroadcast_time()) * 1000;
            // The duration is the gap to the start time, with a tick every 1000 ms; for example, a
            // start 90 s away gives 90000 ms.
            countDownTimer = new CountDownTimer(startTime - currentTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    SimpleDateFormat format = new SimpleDateFormat("HH: mm: ss");
                    // Formatting in UTC keeps the local offset out, so the remaining duration
                    // prints as elapsed time: 90000 ms becomes 00: 01: 30.
                    format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                    String time = format.format(millisUntilFinished);
                    tvLiveStatus.setText("倒计时: " + time);
                }

                @Override
                public void onFinish() {
                    tvLiveStatus.setText("正在直播");
                    String liveLabel = "正在直播";
                    String titleText = liveLabel + data.getVideo_title();
                    SpannableString spannableString = new SpannableString(titleText);
                    RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(context, R.color.being_live_color, "正在直播", 18, R.color.white);
                    // The span covers indices 0 to 4, exactly the four-character live label put
                    // before the title, so only the label gets the rounded background.
                    spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.setText(spannableString);
                    ivLive.setImageResource(R.drawable.mystudy_live_being);
                    ivLive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, LiveBeingActivity.class);
                            intent.putExtra("number", data.getLive_room_id());
                            intent.putExtra("title", data.getVideo_title());
                            intent.putExtra("time", data.getBroadcast_time());
                            intent.putExtra("id", data.getId());
                            intent.putExtra("url", data.getImgurl());
                            // The extras are filled first, but if there is no student client token
                            // the activity is not started and a toast is shown instead.
                            if (TextUtils.isEmpty(data.getLive_student_client_token())) {
                                ToastUtil.showShort("直播间参数有错误,无法打开,请联系工作人员");
                                return;
                            }
                            intent.putExtra("client_token", data.getLive_student_client_token());
                            context.startActivity(intent);
                        }
                    });
                }
            };
            countDownTimer.start();
            // Until the timer finishes, the title stays plain and the live icon ignores taps;
            // onFinish later sets a listener, which makes the view clickable again.
            tvTitle.setText(data.getVideo_title());
            ivLive.setImageResource(R.mipmap.live);
            ivLive.setOnClickListener(null);
            ivLive.setClickable(false);
        } else if (data.getOn_air() == 1) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            String liveLabel = "正在直播";
            String titleText = liveLabel + data.getVideo_title();
            SpannableString spannableString = new SpannableString(titleText);
            RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(context, R.color.being_live_color, "正在直播", 20, R.color.white);
            spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
            tvLiveStatus.setText("正在直播");
            ivLive.setImageResource(R.drawable.mystudy_live_being);
            ivLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LiveBeingActivity.class);
                    intent.putExtra("number", data.getLive_room_id());
                    intent.putExtra("title", data.getVideo_title());
                    intent.putExtra("time", data.getBroadcast_time());
                    intent.putExtra("id", data.getId());
                    intent.putExtra("url", data.getImgurl());
                    if (TextUtils.isEmpty(data.getLive_student_client_token())) {
                        ToastUtil.showShort("直播间参数有错误,无法打开,请联系工作人员");
                        return;
                    }
                    intent.putExtra("client_token", data.getLive_student_client_token());
                    context.startActivity(intent);
                }
            });
        } else {
            // Any on-air value other than 0 or 1 lands here and is shown as ended; the timer is
            // still cleared so a reused page stops counting.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            tvTitle.setText(data.getVideo_title());
            tvLiveStatus.setText("直播结束");
            ivLive.setImageResource(R.drawable.mystudy_live_end);
            ivLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no playback URL the tap is ignored; otherwise the playback URL goes to
                    // the playback screen under the "number" key, the key the live screen uses for
                    // the room id.
                    if (TextUtils.isEmpty(data.getLive_playback_url()))
                        return;
                    Intent intent = new Intent(context, LivePlayBackActivity.class);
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
