/*
 * Loads the cover, requests the course detail for vid with the stored user's uid and token,
 * forwards the JSON answer to the host handler, then plays the first section the user may watch.
 * Control runs request → firstPlayable → play → asynchronous prepare → onPrepared, which starts a
 * one-second ticker that writes the position into playDuration. onDestroyView tears down the
 * request, the ticker and the player, and getPlayPosition lets the host read the position.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.download.ParamsUtil;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.personal.domain.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 已购买课程页的播放器: 取课程详情交给页面(消息 1), 播放能看的第一节;
 * 买下且未过期的课程每节都能看, 没买的只能看免费的节
 */
public class PlayerFragment extends Fragment implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {

    private String vid;
    private String imageurl;
    private Handler handler;
    public TextView playDuration;
    private DWIjkMediaPlayer player;
    private Disposable disposable;
    /**
     * Made without a Looper argument, so it posts to the thread that constructed the fragment, and
     * progress ticks on that thread.
     */
    private final Handler progressHandler = new Handler();
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            playDuration.setText(ParamsUtil.millsecondsToStr((int) player.getCurrentPosition()));
            progressHandler.postDelayed(this, 1000);
        }
    };

    public PlayerFragment() {
    }

    public PlayerFragment(String vid, String imageurl, Handler handler) {
        this.vid = vid;
        this.imageurl = imageurl;
        this.handler = handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        ImageLoader.load(getActivity(), imageurl, (ImageView) view.findViewById(R.id.iv_cover));
        playDuration = (TextView) view.findViewById(R.id.play_duration);
        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        getCourseDetail();
        return view;
    }

    private void getCourseDetail() {
        User user = SharedPreferenceUtil.getInstance().getUser();
        disposable = RetrofitSingleton.getInstance().getsApiService()
                .getVideoViewAll(vid, user.getUidString(), user.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // Any flag other than 1 shows the server's msg and stops here, so the host
                    // gets no message and nothing plays.
                    if (json.get("flag").getAsInt() != 1) {
                        ToastUtil.showShort(json.get("msg").getAsString());
                        return;
                    }
                    // The host receives the answer re-serialised as a JSON string in obj, with
                    // what = 1, before playback starts.
                    handler.sendMessage(handler.obtainMessage(1, new Gson().toJson(json)));
                    play(firstPlayable(json.getAsJsonObject("data")));
                }, throwable -> ToastUtil.showShort("网络连接失败"));
    }

    /**
     * Walks chapters in dir order and, inside each, sections in jielist order, returning the first
     * playable video_id, or null when none qualifies or the lists are empty. Example: the course
     * is not bought and the first chapter's sections have isfree "0" then "1", so the second
     * section's video_id is returned.
     */
    private String firstPlayable(JsonObject data) {
        JsonObject video = data.getAsJsonObject("video");
        // Bought means video.isbuy equals 1 and isExpire is not true; a missing isExpire counts as
        // not expired.
        boolean bought = video.has("isbuy") && video.get("isbuy").getAsInt() == 1
                && !(data.has("isExpire") && data.get("isExpire").getAsBoolean());
        for (JsonElement dir : data.getAsJsonArray("dir")) {
            for (JsonElement jie : dir.getAsJsonObject().getAsJsonArray("jielist")) {
                JsonObject section = jie.getAsJsonObject();
                // A section plays if the course is bought, if it is free, or if that single
                // section has isBuy 1.
                if (bought || "1".equals(section.get("isfree").getAsString())
                        || section.has("isBuy") && section.get("isBuy").getAsInt() == 1) {
                    return section.get("video_id").getAsString();
                }
            }
        }
        return null;
    }

    private void play(String videoId) {
        if (videoId == null) {
            ToastUtil.showShort("购买课程后即可观看");
            return;
        }
        // Records the chosen section in a preferences file named after the course id, so each
        // course keeps its own video_id.
        getActivity().getSharedPreferences(vid, Context.MODE_PRIVATE).edit().putString("video_id", videoId).apply();
        player = new DWIjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", null, getActivity());
        player.prepareAsync();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        player.start();
        progressHandler.post(progress);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        progressHandler.removeCallbacks(progress);
        // Shows the full duration, since the last tick may lag the true end by up to a second.
        playDuration.setText(ParamsUtil.millsecondsToStr((int) player.getDuration()));
    }

    /** 当前播放到的位置, 单位秒 */
    public long getPlayPosition() {
        // Returns 0 before a player exists or after onDestroyView; integer division truncates, so
        // 83500 ms gives 83.
        return player == null ? 0 : player.getCurrentPosition() / 1000;
    }

    @Override
    public void onDestroyView() {
        // Dropping the subscription keeps a late answer from touching the destroyed view or
        // creating a player.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // The ticker stops before the player is released and nulled, because each tick reads
        // player and would fail once it is null.
        progressHandler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroyView();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(boolean consumed_hours, String watched_count);
    }
}
