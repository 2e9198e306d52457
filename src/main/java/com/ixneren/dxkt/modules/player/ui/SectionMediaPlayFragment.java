/*
 * Plays one course section's video with a DRM player on a TextureView, resumes from a saved
 * position, and on completion counts down to the next purchased section. onCreate builds the
 * player and subscribes to RxBus. onCreateView calls playSection, which goes through netWorkPlay
 * to localPlay or prepare; onPrepared then seeks, starts, opens a watch record and begins a
 * one-second tick. The tick moves the seek bar, saves the record's position and stops trial
 * sections at 90 seconds. The fields videoplay, record, isPrepared and trialStopped are shared by
 * these paths. A record is closed and unuploaded records are sent whenever a section changes,
 * finishes or the view is destroyed.
 */
package com.ixneren.dxkt.modules.player.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.download.ParamsUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.component.database.CourseStudyRecordDBHlper;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseStudyRecordBean;
import com.ixneren.dxkt.modules.coursecenter.domain.PlayVideoBean;
import com.ixneren.dxkt.modules.coursecenter.ui.SectionPlayerActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.mycourse.domain.PlayAfterSecondsEvent;
import com.ixneren.dxkt.modules.mycourse.ui.AfterSchoolNotesActivity;
import com.ixneren.dxkt.modules.mycourse.ui.ExerciseActivity;
import com.ixneren.dxkt.modules.personal.ui.AppSetActivity;
import com.renraro.version.bean.SectionBean;
import com.renraro.version.bean.StudyTimeBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 按节播放 (SectionPlayerActivity 的播放器): 播放 videoplay 的这一节, 从上次看到的地方接着播; 播完倒计时后接着播下一节
 * (已购买的节), 下一节未购买则停下请用户购买; 试看 (needCheckZeroBuy) 到 90 秒停下并发 PlayAfterSecondsEvent,
 * 目录刷新后这一节已购买才接着播。
 * 观看记录存本地数据库 (CourseStudyRecordDBHlper), 换节和离开时提交 (commitWatchRecords)。
 */
public class SectionMediaPlayFragment extends Fragment implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, View.OnClickListener,
        TextureView.SurfaceTextureListener {

    /** 试看的秒数 */
    private static final int TRY_SECONDS = 90;
    /**
     * Items of the speed menu; currentSpeed indexes into this array, so the default 1 selects
     * "1.0".
     */
    private final String[] speedArray = {"0.5", "1.0", "1.5", "2.0"};

    TextView tvVideoDuration;
    TextView tvVideoTitle;
    TextView tvPlayerFastForwardAndRewind;
    TextView tvSpeedPlay;
    CountDownView countDownView;
    LinearLayout llExercise;
    LinearLayout llNext;
    ImageView imgRebroadcast;
    LinearLayout llAssess;
    ProgressBar progressBar;

    /** 0 未开始, 1 播放中, 2 暂停, 3 播放完成 */
    public int VIDEO_PLAY_STATE = 0;
    /**
     * Created in onCreate and reused for every section through reset(); released in onDestroyView.
     * This fragment is its prepared, completion and error listener.
     */
    public DWIjkMediaPlayer dwMediaPlayer;

    private View view;
    private TextureView textureView;
    private Surface surface;
    private ImageView playOp;
    private SeekBar skbProgress;
    private TextView tvCurrentPosition;
    private ImageButton screenChangeBtn;
    private RelativeLayout playFinishRL;
    private RelativeLayout playerTopLayout;
    private RelativeLayout playerBottomLayout;
    private GestureDetector detector;
    private PopMenu speedMenu;
    /**
     * Index into speedArray. onPrepared applies it again, so a chosen speed carries over to the
     * next section.
     */
    private int currentSpeed = 1;
    private Unbinder unbinder;

    /**
     * The section now loading or playing; playSection replaces it and playNext reads its chapter
     * and section numbers.
     */
    private PlayVideoBean videoplay;
    private boolean isNeedCheckZeroBuy;
    /**
     * Set when the trial limit pauses playback. While it is true, play toggles are refused and the
     * tick only checks whether the section has become bought.
     */
    private boolean trialStopped;
    /**
     * True only between onPrepared and completion, error or the next playSection; it gates
     * seeking, ticks, touches and resuming.
     */
    private boolean isPrepared;
    /**
     * Cleared by the "不再提示" button; it lasts only for this fragment instance.
     */
    private boolean allowAlert = true;
    /**
     * Resume point in seconds; onPrepared multiplies it by 1000 before seeking.
     */
    private long startPosition;
    /**
     * Open watch record of the current section, or null before onPrepared and after finishRecord.
     */
    private CourseStudyRecordBean record;
    private OnPlayNext onPlayNext;
    private Disposable subscribe;

    /**
     * Main-thread handler that runs the control-hiding runnables and the tick loop.
     */
    private final Handler playerHandler = new Handler(Looper.getMainLooper());
    private final Runnable hidePlayRunnable = HidePlayRunnable.lambdaFactory$(this);
    private final Runnable fastForwardAndRewindRunnable = HideFastForwardRunnable.lambdaFactory$(this);
    /**
     * Reschedules itself every 1000 ms until its callbacks are removed. onPrepared removes it
     * before posting, so a second prepare does not start a second loop.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
            playerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Told about a section that playNext has already started, so the host can follow it.
     */
    public interface OnPlayNext {
        void onNext(PlayVideoBean playBean);
    }

    public void setOnPlayNext(OnPlayNext onPlayNext) {
        this.onPlayNext = onPlayNext;
    }

    /**
     * Overrides the trial flag read from the arguments; a later RxBus section event overwrites it
     * again.
     */
    public void setNeedCheckZeroBuy(boolean needCheckZeroBuy) {
        isNeedCheckZeroBuy = needCheckZeroBuy;
    }

    /** 全屏即页面为横屏 (如 MediaPlayFragment 看 getRequestedOrientation), 页面的返回键转回竖屏后即不再是全屏 */
    public boolean getIsFullScreen() {
        // Judged by the requested orientation, not the one currently on screen.
        return getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public Bitmap getBitmap() {
        return textureView.getBitmap();
    }

    /**
     * Requires a "videoplay" serializable argument, because the next lines read it at once. The
     * DRM port is set here, before any prepare.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoplay = (PlayVideoBean) getArguments().getSerializable("videoplay");
        isNeedCheckZeroBuy = videoplay.isNeedCheckZeroBuy();
        dwMediaPlayer = new DWIjkMediaPlayer();
        dwMediaPlayer.setOnPreparedListener(this);
        dwMediaPlayer.setOnCompletionListener(this);
        dwMediaPlayer.setOnErrorListener(this);
        dwMediaPlayer.setDRMServerPort(MyApplication.getInstance().getDrmServerPort());
        initRxBusEvent();
    }

    /**
     * Any PlayVideoBean posted on RxBus switches this fragment to that section, but only once the
     * view exists and the fragment is added.
     */
    private void initRxBusEvent() {
        subscribe = RxBus.getDefault()
                .toObservable(PlayVideoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(PlayVideoEventFilter.lambdaFactory$(this))
                .subscribe(SectionMediaPlayFragment$$Lambda$4.lambdaFactory$(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_section_media_play, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        playSection(videoplay);
        return view;
    }

    private void initView() {
        textureView = (TextureView) view.findViewById(R.id.playerTextureView);
        playOp = (ImageView) view.findViewById(R.id.btnPlay);
        skbProgress = (SeekBar) view.findViewById(R.id.skbProgress);
        tvCurrentPosition = (TextView) view.findViewById(R.id.tv_current_position);
        screenChangeBtn = (ImageButton) view.findViewById(R.id.screenChangeBtn);
        playFinishRL = (RelativeLayout) view.findViewById(R.id.playFinishRL);
        playerTopLayout = (RelativeLayout) view.findViewById(R.id.topRL);
        playerBottomLayout = (RelativeLayout) view.findViewById(R.id.bottomRL);
        playOp.setOnClickListener(this);
        screenChangeBtn.setOnClickListener(this);
        textureView.setSurfaceTextureListener(this);
        // A double tap toggles play and pause; other touches only show the controls through
        // onTextureTouch.
        detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                changePlayStatus();
                return true;
            }
        });
        textureView.setOnTouchListener(TextureTouchListener.lambdaFactory$(this));
        skbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the controls visible while the thumb is being dragged.
                playerHandler.removeCallbacks(hidePlayRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isPrepared) {
                    // The multiplication is done in long before the cast. For example, a duration
                    // of 600000 ms with progress 250 of a max of 1000 seeks to 150000 ms.
                    int position = (int) (dwMediaPlayer.getDuration() * seekBar.getProgress() / seekBar.getMax());
                    dwMediaPlayer.seekTo(position);
                    tvCurrentPosition.setText(ParamsUtil.millsecondsToStr(position));
                    // A backward seek before the record's start lowers video_from: from "120", a
                    // seek to 45000 ms gives "45". Forward seeks leave it unchanged.
                    if (record != null && Integer.parseInt(record.getVideo_from()) > position / 1000) {
                        record.setVideo_from("" + position / 1000);
                    }
                }
                playerHandler.postDelayed(hidePlayRunnable, 5000);
            }
        });
        speedMenu = new PopMenu(getActivity(), R.drawable.popup, currentSpeed,
                getResources().getDimensionPixelSize(R.dimen.popmenu_speed_height));
        speedMenu.addItems(speedArray);
        speedMenu.setOnItemClickListener(new PopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The chosen position indexes speedArray; choosing "1.5" shows "倍速X1.5".
                currentSpeed = position;
                dwMediaPlayer.setSpeed(Float.parseFloat(speedArray[position]));
                tvSpeedPlay.setText("倍速X" + Float.parseFloat(speedArray[position]));
            }
        });
    }

    /** 播放这一节: 先提交上一节的记录, 再从 videoto (没有则从本地记录) 开始 */
    private void playSection(PlayVideoBean bean) {
        // Closes and uploads the previous section's record before videoplay is replaced, so that
        // record keeps the old section's ids.
        finishRecord();
        videoplay = bean;
        countDownView.stopCountDown();
        playFinishRL.setVisibility(View.GONE);
        tvVideoTitle.setText(bean.getSectionTitle());
        // A positive videoto from the bean wins; otherwise the last locally recorded position is
        // used, or 0 if none exists.
        startPosition = bean.getVideoto() > 0 ? bean.getVideoto() : lastLocalPosition(bean.getSectionId());
        isPrepared = false;
        trialStopped = false;
        VIDEO_PLAY_STATE = 0;
        progressBar.setVisibility(View.VISIBLE);
        netWorkPlay();
    }

    /**
     * Scans every local record. The last match in listAll order wins, and a non-numeric video_to
     * would throw in parseLong.
     */
    private long lastLocalPosition(String sectionId) {
        long to = 0;
        for (CourseStudyRecordBean bean : CourseStudyRecordDBHlper.getIntance().listAll()) {
            if (String.valueOf(bean.getJid()).equals(sectionId) && !TextUtils.isEmpty(bean.getVideo_to())) {
                to = Long.parseLong(bean.getVideo_to());
            }
        }
        return to;
    }

    /** 按网络与设置(运营商网络播放)准备播放; 从我的下载进来的已下载视频播放本地文件 */
    public void netWorkPlay() {
        if (localPlay()) {
            return;
        }
        int netWorkType = Constants.getNetworkType(getActivity());
        if (netWorkType == 0) {
            ToastUtil.showShort("没有网络连接！");
            progressBar.setVisibility(View.GONE);
            return;
        }
        if (netWorkType != 1) {
            // "1" allows mobile playback after a confirmation dialog. The default "2", and any
            // other value, blocks it and offers the settings page.
            String s = SharedPreferenceUtil.getInstance().getString("wifi_play_yes", "2");
            if ("1".equals(s)) {
                // Once allowAlert is false, control falls through to prepare without a dialog.
                if (allowAlert) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("使用2/3/4G数据流量")
                            .setMessage("使用运营商数据流量可能产生流量费用，您仍要继续播放吗？")
                            .setNegativeButton("继续播放", ContinuePlayClickListener.lambdaFactory$(this))
                            .setPositiveButton("取消", CancelPlayClickListener.lambdaFactory$(this))
                            .setNeutralButton("不再提示", NoMoreAlertClickListener.lambdaFactory$(this))
                            .create()
                            .show();
                    // Returns without preparing; the dialog buttons call prepare or hide the
                    // progress bar.
                    return;
                }
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle("使用2/3/4G数据流量")
                        .setMessage("为保护您的流量，当前系统设置为“不允许运营商网络播放”。如您需要继续播放网络视频，请前往个人中心设置——“允许运营商网络播放”。")
                        .setPositiveButton("取消", DismissDialogClickListener.lambdaFactory$())
                        .setNegativeButton("去设置", OpenSettingsClickListener.lambdaFactory$(this))
                        .create()
                        .show();
                progressBar.setVisibility(View.GONE);
                return;
            }
        }
        prepare();
    }

    /** isFromDown: 播放下载的文件, 不用网络 (NativeDownloadManager 下载完成后文件仍为 CCDownload/videoId.tmp) */
    private boolean localPlay() {
        File file = new File(Constants.VIDEO_DOWNLOAD, videoplay.getVideoId() + ".tmp");
        if (!videoplay.isFromDown() || !file.isFile()) {
            return false;
        }
        try {
            dwMediaPlayer.reset();
            dwMediaPlayer.setSurface(surface);
            dwMediaPlayer.setDRMVideoPath(file.getPath(), getContext());
        } catch (IOException e) {
            return false;
        }
        // The DRM server is reset before each prepareAsync, as in prepare.
        MyApplication.getInstance().getDRMServer().reset();
        dwMediaPlayer.prepareAsync();
        ToastUtil.showShort("播放本地视频中");
        return true;
    }

    /**
     * reset() clears the previous section so the same player can load the new video id.
     */
    private void prepare() {
        dwMediaPlayer.reset();
        dwMediaPlayer.setSurface(surface);
        dwMediaPlayer.setVideoPlayInfo(videoplay.getVideoId(), "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", null, getActivity());
        MyApplication.getInstance().getDRMServer().reset();
        dwMediaPlayer.prepareAsync();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        isPrepared = true;
        progressBar.setVisibility(View.GONE);
        tvVideoDuration.setText(ParamsUtil.millsecondsToStr((int) dwMediaPlayer.getDuration()));
        if (startPosition > dwMediaPlayer.getDuration() / 1000 - 10) {
            startPosition = 0;
        }
        dwMediaPlayer.seekTo(startPosition * 1000);
        dwMediaPlayer.setSpeed(Float.parseFloat(speedArray[currentSpeed]));
        dwMediaPlayer.start();
        VIDEO_PLAY_STATE = 1;
        playOp.setImageResource(R.drawable.btn_pause);
        // The record opens only once playback has started, so sections that never prepare leave no
        // record.
        startRecord();
        playerHandler.removeCallbacks(tick);
        playerHandler.post(tick);
        playerHandler.postDelayed(hidePlayRunnable, 5000);
    }

    /**
     * Called each second by tick; it does nothing until prepared, and nothing after completion or
     * error.
     */
    private void onTick() {
        if (dwMediaPlayer == null || !isPrepared) {
            return;
        }
        int position = (int) dwMediaPlayer.getCurrentPosition();
        int duration = (int) dwMediaPlayer.getDuration();
        if (duration > 0) {
            // The long cast keeps max times position from overflowing int. For example, max 1000,
            // position 150000 and duration 600000 give progress 250.
            skbProgress.setProgress((int) ((long) skbProgress.getMax() * position / duration));
            tvCurrentPosition.setText(ParamsUtil.millsecondsToStr(position));
        }
        updateRecord(position);
        if (trialStopped) {
            // 试看停下后, 目录刷新为已购买(0元购买成功)才接着播
            SectionBean.DataBean.DirBean.JielistBean current = section(videoplay.getChapterNum(), videoplay.getSectionNum());
            if (current != null && current.getIsBuy() == 1 && current.getId().equals(videoplay.getSectionId())) {
                trialStopped = false;
                isNeedCheckZeroBuy = false;
                // trialStopped is already cleared and isPrepared is still true, so this call
                // starts playback.
                changePlayStatus();
            }
            return;
        }
        // Checked only while playing: at 90 s or later into a trial section, playback pauses once.
        if (isNeedCheckZeroBuy && position / 1000 >= TRY_SECONDS && dwMediaPlayer.isPlaying()) {
            // 试看结束: 停下, 由播放页去处理购买
            trialStopped = true;
            dwMediaPlayer.pause();
            VIDEO_PLAY_STATE = 2;
            playOp.setImageResource(R.drawable.btn_play);
            ToastUtil.showShort("试看结束，请购买后观看");
            RxBus.getDefault().post(new PlayAfterSecondsEvent(videoplay.getVideoId(), TRY_SECONDS));
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        isPrepared = false;
        VIDEO_PLAY_STATE = 3;
        updateRecord((int) dwMediaPlayer.getDuration());
        finishRecord();
        playFinishRL.setVisibility(View.VISIBLE);
        SectionBean.DataBean.DirBean.JielistBean current = section(videoplay.getChapterNum(), videoplay.getSectionNum());
        // The exercise entry appears only when the current catalogue slot has shiti == 1.
        llExercise.setVisibility(current != null && current.getShiti() == 1 ? View.VISIBLE : View.GONE);
        countDownView.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                playNext();
            }
        });
        countDownView.startCountDown();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        isPrepared = false;
        VIDEO_PLAY_STATE = 2;
        progressBar.setVisibility(View.GONE);
        playOp.setImageResource(R.drawable.btn_play);
        ToastUtil.showShort("视频播放出错，请稍后重试");
        return true;
    }

    /**
     * Reads the catalogue held statically by SectionPlayerActivity, with zero-based indices. It
     * returns null when the catalogue is missing or an index is past the end.
     */
    private SectionBean.DataBean.DirBean.JielistBean section(int chapter, int section) {
        SectionBean sectionBean = SectionPlayerActivity.sectionBean;
        if (sectionBean == null || sectionBean.getData() == null || chapter >= sectionBean.getData().getDir().size()) {
            return null;
        }
        List<SectionBean.DataBean.DirBean.JielistBean> list = sectionBean.getData().getDir().get(chapter).getJielist();
        return section < list.size() ? list.get(section) : null;
    }

    /** 接着播下一节: 已购买未过期才播, 否则停在这里请用户购买 */
    private void playNext() {
        int chapter = videoplay.getChapterNum();
        int next = videoplay.getSectionNum() + 1;
        if (section(chapter, next) == null) {
            chapter++;
            next = 0;
        }
        SectionBean.DataBean.DirBean.JielistBean jie = section(chapter, next);
        if (jie == null) {
            ToastUtil.showShort("已经看到最后一个");
            return;
        }
        if (jie.getIsBuy() != 1) {
            ToastUtil.showShort("下一节需要购买课程后观看，请先购买");
            return;
        }
        if (jie.isExpire()) {
            ToastUtil.showShort("该节课已经过期,请重新购买");
            return;
        }
        SectionBean.DataBean.DirBean dir = SectionPlayerActivity.sectionBean.getData().getDir().get(chapter);
        // The title is prefixed with the one-based chapter.section number, so chapter 3, slot 0
        // gives "4.1". The resume point comes from the slot's study record when isStudy is 1.
        PlayVideoBean bean = new PlayVideoBean(false, videoplay.getKid(), jie.getVideo_id(),
                (chapter + 1) + "." + (next + 1) + jie.getVideo_title(), next, chapter, jie.getId(), dir.getId(),
                jie.getIsStudy() == 1 && jie.getStudy() != null && !TextUtils.isEmpty(jie.getStudy().getVideo_to())
                        ? Long.parseLong(jie.getStudy().getVideo_to()) : 0, false);
        // Starts the section before notifying the listener, so the host sees a section that is
        // already loading.
        playSection(bean);
        if (onPlayNext != null) {
            onPlayNext.onNext(bean);
        }
    }

    /** 本节的观看记录: 开始播放时记下, 每秒更新看到的位置 */
    private void startRecord() {
        long now = System.currentTimeMillis() / 1000;
        String from = String.valueOf(dwMediaPlayer.getCurrentPosition() / 1000);
        record = new CourseStudyRecordBean(null, "" + now, ParamsUtil.getInt(videoplay.getChapterId()), from, from, "" + now,
                ParamsUtil.getInt(videoplay.getKid()), ParamsUtil.getInt(videoplay.getSectionId()), false);
        CourseStudyRecordDBHlper.getIntance().insertRecord(record);
    }

    /**
     * Does nothing without an open record. It converts ms to whole seconds, so 150999 ms is stored
     * as "150".
     */
    private void updateRecord(int position) {
        if (record == null) {
            return;
        }
        record.setVideo_to("" + position / 1000);
        record.setEndtime("" + System.currentTimeMillis() / 1000);
        CourseStudyRecordDBHlper.getIntance().upDate(record);
    }

    /** 结束本节的记录并提交未上传的记录 */
    private void finishRecord() {
        if (record == null) {
            return;
        }
        record = null;
        commitWatchRecords();
    }

    /**
     * Skips the upload when no user is logged in (uid <= 0) or nothing is pending. The records are
     * sent as a Base64-encoded JSON list.
     */
    private void commitWatchRecords() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        if (uid <= 0) {
            return;
        }
        ArrayList<CourseStudyRecordBean> records = CourseStudyRecordDBHlper.getIntance().getUnUploadList();
        if (records == null || records.isEmpty()) {
            return;
        }
        List<StudyTimeBean> list = new ArrayList<>();
        for (CourseStudyRecordBean bean : records) {
            StudyTimeBean item = new StudyTimeBean();
            item.setKid(bean.getKid());
            item.setZid(bean.getZid());
            item.setJid(bean.getJid());
            item.setStudytime(bean.getStudytime());
            item.setEndtime(bean.getEndtime());
            item.setVideoFrom(bean.getVideo_from());
            item.setVideoTo(bean.getVideo_to());
            list.add(item);
        }
        String s = Base64.encodeToString(new Gson().toJson(list).getBytes(), Base64.DEFAULT);
        RetrofitSingleton.getInstance().getsApiService()
                .commitWatchRecords("" + uid, "android", s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CommitRecordsConsumer.lambdaFactory$(records),
                        CommitRecordsErrorConsumer.lambdaFactory$());
    }

    /**
     * Refused while the trial is stopped. A playing video pauses; a paused one resumes only if
     * prepared, so a tap during loading does nothing.
     */
    private void changePlayStatus() {
        if (trialStopped) {
            ToastUtil.showShort("试看结束，请购买后观看");
        } else if (dwMediaPlayer.isPlaying()) {
            dwMediaPlayer.pause();
            VIDEO_PLAY_STATE = 2;
            playOp.setImageResource(R.drawable.btn_play);
        } else if (isPrepared) {
            dwMediaPlayer.start();
            VIDEO_PLAY_STATE = 1;
            playOp.setImageResource(R.drawable.btn_pause);
        }
    }

    /**
     * Showing the bars restarts the 5 s hide timer; hiding them cancels nothing.
     */
    private void setLayoutVisibility(int visibility) {
        playerTopLayout.setVisibility(visibility);
        playerBottomLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            playerHandler.removeCallbacks(hidePlayRunnable);
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPlay:
                changePlayStatus();
                break;
            case R.id.screenChangeBtn:
                // The icon follows the new state: the small-screen icon in landscape, the big one
                // in portrait.
                boolean isFullScreen = !getIsFullScreen();
                getActivity().setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                screenChangeBtn.setImageResource(isFullScreen ? R.drawable.icon_pingsmall : R.drawable.icon_pingbig);
                break;
        }
    }

    /**
     * Each end-panel action first stops the auto-next countdown, so playNext does not also fire
     * when the countdown ends.
     */
    public void onNewclick(View button) {
        switch (button.getId()) {
            case R.id.tv_speed_play:
                speedMenu.showAsDropDown(button);
                break;
            case R.id.ll_exercise:
                countDownView.stopCountDown();
                Intent intent = new Intent(getActivity(), ExerciseActivity.class);
                intent.putExtra("video_id", videoplay.getVideoId());
                intent.putExtra("jid", videoplay.getSectionId());
                startActivity(intent);
                break;
            case R.id.ll_next:
                countDownView.stopCountDown();
                playNext();
                break;
            case R.id.img_rebroadcast:
                countDownView.stopCountDown();
                // With videoto 0, playSection falls back to the local record, whose video_to
                // equals the duration after completion. onPrepared then finds it within the last
                // 10 s and starts from 0.
                videoplay.setVideoto(0);
                playSection(videoplay);
                break;
            case R.id.ll_assess:
                countDownView.stopCountDown();
                Intent notes = new Intent(getActivity(), AfterSchoolNotesActivity.class);
                notes.putExtra("jieid", videoplay.getSectionId());
                notes.putExtra("zhangid", videoplay.getChapterId());
                // Request code 100; onActivityResult reacts only to result code 10.
                startActivityForResult(notes, 100);
                break;
        }
    }

    /**
     * In landscape the back button returns to portrait; otherwise it closes the activity.
     */
    public void backToParentTapped(View button) {
        if (getIsFullScreen()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().finish();
        }
    }

    /** 课后评价关闭或自动评价后 (setResult(10)) 接着播下一节, 如 MediaPlayFragment */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with result 10 moves on to the next section.
        if (resultCode == 10) {
            playNext();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        if (isPrepared && dwMediaPlayer.isPlaying()) {
            dwMediaPlayer.pause();
            VIDEO_PLAY_STATE = 2;
            playOp.setImageResource(R.drawable.btn_play);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (dwMediaPlayer != null && isPrepared) {
            updateRecord((int) dwMediaPlayer.getCurrentPosition());
        }
        finishRecord();
        playerHandler.removeCallbacksAndMessages(null);
        countDownView.stopCountDown();
        subscribe.dispose();
        dwMediaPlayer.release();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Attaches the new surface even if the player is already preparing with none.
        surface = new Surface(surfaceTexture);
        dwMediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Helpers called through the lambda factories; this one hides the top and bottom control bars.
     */
    static void hidePlayLayout(SectionMediaPlayFragment fragment) {
        fragment.setLayoutVisibility(View.GONE);
    }

    static void hideFastForwardAndRewind(SectionMediaPlayFragment fragment) {
        fragment.tvPlayerFastForwardAndRewind.setVisibility(View.GONE);
    }

    /**
     * The event bean is ignored; events pass only while the fragment is added and has a view.
     */
    static boolean isReadyForPlayEvent(SectionMediaPlayFragment fragment, PlayVideoBean bean) {
        return fragment.isAdded() && fragment.view != null;
    }

    /**
     * Takes the trial flag from the event, then restarts playback on the event's section.
     */
    static void _lambda$initRxBusEvent$3(SectionMediaPlayFragment fragment, PlayVideoBean bean) {
        fragment.isNeedCheckZeroBuy = bean.isNeedCheckZeroBuy();
        fragment.playSection(bean);
    }

    /**
     * Touches act only after prepare, and every touch is consumed.
     */
    static boolean onTextureTouch(SectionMediaPlayFragment fragment, View v, MotionEvent event) {
        if (fragment.isPrepared) {
            fragment.setLayoutVisibility(View.VISIBLE);
            fragment.detector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Prepares for this one play; allowAlert stays true, so the dialog appears again next time.
     */
    static void onContinuePlay(SectionMediaPlayFragment fragment, DialogInterface dialogInterface, int i) {
        fragment.prepare();
        dialogInterface.dismiss();
    }

    static void onCancelPlay(SectionMediaPlayFragment fragment, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        fragment.progressBar.setVisibility(View.GONE);
    }

    /**
     * Clears allowAlert before preparing, so later sections skip the mobile-data dialog.
     */
    static void onNoMoreAlert(SectionMediaPlayFragment fragment, DialogInterface dialogInterface, int i) {
        fragment.allowAlert = false;
        dialogInterface.dismiss();
        fragment.prepare();
    }

    static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    static void onOpenSettings(SectionMediaPlayFragment fragment, DialogInterface dialogInterface, int i) {
        fragment.startActivity(new Intent(fragment.getActivity(), AppSetActivity.class));
        dialogInterface.dismiss();
    }

    /**
     * Records stay in the local database and are sent again at the next upload.
     */
    static void onCommitRecordsError(Throwable throwable) {
        // 提交失败: 记录留在本地数据库, 下次再交
    }

    /**
     * A flag of 1 deletes exactly the records that were sent; any other flag keeps them for retry.
     */
    static void onCommitRecords(ArrayList records, JsonObject jsonObject) {
        if (jsonObject.get("flag").getAsInt() == 1) {
            CourseStudyRecordDBHlper.getIntance().deleteList(records);
        }
    }
}
