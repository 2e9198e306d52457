/*
 * Drives an embedded course video player: it takes play requests from an RxBus, resolves each
 * video to a downloaded local file or a network stream, prepares a DWIjkMediaPlayer onto a
 * TextureView surface and overlays controls, gestures, definition and speed menus. A request flows
 * through itemClickPlay and netWorkPlay to prepareAsync; onPrepared then opens a study-time
 * record, seeks to the resume point and starts a one-second timer whose ticks reach the main
 * thread through playerHandler to move the seek bar. On completion a countdown leads to
 * platNextVideo, which clicks the next bought section in the course list. Study records build up
 * in studyTimeRecordList and are posted when the view is destroyed, or kept in preferences for the
 * next instance if posting fails. Much state is shared with CourseDetailFragment and
 * CourseVideoCourseDetailActivity through their static members.
 */
package com.ixneren.dxkt.modules.player.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.StatusBarUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.Utils;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.common.utils.download.MediaUtil;
import com.ixneren.dxkt.common.utils.download.ParamsUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseDetailDataBean;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.mycourse.domain.EventBusSendGroupsChilds;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.ixneren.dxkt.modules.mycourse.domain.PlayAfterSecondsEvent;
import com.ixneren.dxkt.modules.mycourse.domain.PlayVideoEvent;
import com.ixneren.dxkt.modules.mycourse.ui.AfterSchoolNotesActivity;
import com.ixneren.dxkt.modules.mycourse.ui.CourseDetailFragment;
import com.ixneren.dxkt.modules.mycourse.ui.ExerciseActivity;
import com.ixneren.dxkt.modules.personal.ui.AppSetActivity;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renraro.version.bean.SectionBean;
import com.renraro.version.bean.StudyTimeBean;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.piwik.sdk.extra.TrackHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Serves as the player's buffering, prepared, completion, error and video-size listener, which
 * initPlayInfo registers, and as the TextureView's surface listener; the host activity must
 * implement OnFragmentInteractionListener or onAttach throws.
 */
public class MediaPlayFragment extends Fragment implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnVideoSizeChangedListener, View.OnClickListener,
        IMediaPlayer.OnCompletionListener, TextureView.SurfaceTextureListener {

    /**
     * Cleared by parseNetworkInfo when no network is found; while it is false and the video is not
     * a local file, dragging the seek bar neither updates the target nor seeks.
     */
    private boolean networkConnected = true;
    /**
     * Built from the TextureView's SurfaceTexture in onSurfaceTextureAvailable and null before
     * that; every reset sequence in netWorkPlay and initPlayInfo sets whatever it holds on the
     * player again.
     */
    private Surface surface;

    /**
     * Last connectivity state seen by parseNetworkInfo, which acts only when a poll finds a state
     * different from this one.
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS;
    }

    /**
     * Indexed by currentScreenSizeFlag; getScreenSizeParams treats entries containing a percent
     * sign as a scale of the fitted video size and the first entry, which has none, as the whole
     * available area.
     */
    private final String[] screenSizeArray = {"满屏", "100%", "75%", "50%"};

    /**
     * Progress tick on progressTimer; initTimerTask replaces it with a new task instead of
     * rescheduling, because a cancelled TimerTask cannot be scheduled again.
     */
    private TimerTask timerTask;
    private TimerTask networkInfoTimerTask;
    /**
     * Resume point in seconds for the next prepare, set from a PlayVideoEvent's last end time or
     * from the saved keepprogress value; onPrepared seeks to it times 1000 and uses it as the new
     * record's videoFrom.
     */
    private int progress = 0;
    /**
     * Course chapters from the last EventBusSendGroupsChilds event; refreshCourseList replaces the
     * whole list.
     */
    public List<SectionBean.DataBean.DirBean> groups = new ArrayList<>();
    List<String> chaptervideoidList = new ArrayList<>();
    private NetworkStatus currentNetworkStatus;
    private int playPosition = 0;
    /**
     * Cleared by the mobile-data dialog's neutral button, after which later mobile-network plays
     * in this instance prepare without asking.
     */
    private boolean allowAlert = true;

    private AudioManager audioManager;
    /**
     * Music-stream volume range and level; currentVolume also serves as the starting level for a
     * vertical drag in MyGesture.
     */
    private int maxVolume, currentVolume;
    //绘制布局
    @BindView(R.id.player_Fast_forward_and_rewind)
    TextView tvPlayerFastForwardAndRewind;

    private RelativeLayout playFinishRL;
    private ImageView firstStartImageview;
    private LinearLayout mLayoutTips;
    private ImageView playOp;
    public TextView tvCurrentPosition;

    private VerticalSeekBar volumeSeekBar;
    private TextView mTv_playmillis;
    private SeekBar skbProgress;
    private ImageButton screenChangeBtn;
    /**
     * Set by itemClickPlay from checkIfLocalPlay; it picks netWorkPlay's file branch, allows
     * seeking without network and makes onPrepared skip the definition menu.
     */
    private boolean isLocalPlay = false;
    public RelativeLayout playerTopLayout;
    private RelativeLayout playerBottomLayout;
    /**
     * Index into screenSizeArray; the default 1 selects the 100% entry.
     */
    private int currentScreenSizeFlag = 1;

    // 视频加载控件
    private ProgressBar bufferProgressBar;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_duration)
    TextView tvVideoDuration;
    @BindView(R.id.tv_speed_play)
    TextView tvSpeedPlay;
    private ImageView iv_actions, startImageView;
    private RelativeLayout chapterStartLinearLayout;
    private LinearLayout continuePlayLinearLayout;
    private TextView continueTextView, continuePlayTextView, btnOverlayAction;

    /**
     * True from onPrepared until a definition switch, completion or a new prepare path; the timer
     * tick, the touch listener and onPause check it before using the player.
     */
    private boolean isPrepared = false;
    /**
     * One Timer carries both the progress tick and the network poll; the field is set to null
     * whenever it is cancelled, because a cancelled java.util.Timer throws on any further schedule
     * call.
     */
    private Timer progressTimer = new Timer();

    /**
     * Boxed so null can mean no play state saved yet: onPrepared starts playback when it is null
     * or true, while onResume restarts only when it is true.
     */
    private Boolean isPlaying;
    /**
     * Position in milliseconds read on the latest progress tick; recordPlaybackData, onCompletion
     * and postStudyData turn it into the recorded videoTo seconds.
     */
    public int currentPlayPosition;
    public int lastPlayPosition;

    @BindView(R.id.play_complete)
    CountDownView countDownView;
    private PopMenu definitionMenu;
    private String[] definitionArray;
    /**
     * Definition label to player definition code, fetched in each onPrepared; keySet and values of
     * the same map iterate in the same order, so array positions from both line up.
     */
    private Map<String, Integer> definitionMap;
    private int currrentSubtitleSwitchFlag = 0;
    private int currentDefinitionIndex = 0;
    /**
     * Definition requested on every new source; a choice in the definition menu updates it, so the
     * choice carries over to the next video.
     */
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    /**
     * 锁屏时需要的变量
     */
    PowerManager.WakeLock mWakeLock;
    private WindowManager wm;
    private DisplayMetrics dm;
    private float windowWidth;
    private RelativeLayout view;
    public DWIjkMediaPlayer dwMediaPlayer;
    /**
     * Set when onPause runs before preparation has finished, so onPrepared does not start playback
     * in the background; onResume clears it and starts the player if it is prepared by then.
     */
    private boolean isFreeze = false;
    private boolean isSurfaceDestroy = false;
    private boolean firstInitDefinition = true;

    private boolean islandscape = true;//屏幕的横竖屏幕判断
    public String path;

    private String kid;
    private String vid;
    private String imei;

    private int video_from, video_to;
    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor keyEditor;
    private String imageurl;

    /**
     * After refreshCourseList this is the very list object held by
     * CourseDetailFragment.hasbuychilds, so changes there show here; an empty list means nothing
     * bought and turns on the 90-second preview check.
     */
    public List<SectionBean.DataBean.DirBean.JielistBean> hasbuychilds = new ArrayList<>();
    public List<SectionBean.DataBean.DirBean.JielistBean> hasnotbuychilds = new ArrayList<>();
    //全局变量，自定义播放器Controller用到
    private Handler playerHandler;
    /**
     * Target of the codes forwarded by onError; its handleMessage does no more than the base
     * Handler does.
     */
    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Hides the top and bottom control bars; posted 5 s ahead on playerHandler when controls are
     * shown or a seek ends, and removed while a bar is being dragged.
     */
    private Runnable hidePlayRunnable = () -> setLayoutVisibility(View.GONE, false);
    /**
     * Posted 1 s after the latest horizontal scroll, so the fast-forward label disappears shortly
     * after the finger stops.
     */
    private Runnable fastForwardAndRewindRunnable = () -> tvPlayerFastForwardAndRewind.setVisibility(View.GONE);

    @BindView(R.id.img_rebroadcast)
    ImageView imgRebroadcast;

    private LinearLayout mRefreshLayout;
    private TextView mRefreshTextView;

    String mArgument;
    /**
     * Carries state between iterations of getNextVideoId's loop: 1 means the item just passed was
     * the current video.
     */
    private int isNext = 0;
    /**
     * Position in milliseconds saved before a definition switch; onPrepared seeks back to it on
     * network play and then sets it to 0 so a later prepare does not reuse it.
     */
    int currentPosition;
    private String video_id;
    /**
     * While true, each progress tick and each seek-bar release runs checkIfAfterSeconds, which
     * clears the flag once it fires.
     */
    private boolean isNeedCheckZeroBuy = false;

    private String video_title;
    private boolean isCompletion = false;
    private ImageView imgExpired;
    /**
     * Unix seconds fixed when the fragment object is built; refreshCourseList compares section
     * expire times with this value, not with the clock at the time of the event.
     */
    public long currenttime = System.currentTimeMillis() / 1000;
    private CourseDetailDataBean courseDetailDataBean;
    @BindView(R.id.tv_free_trial)
    TextView tvFreeTrial;
    /**
     * Last-watched locator written as chapter order, a dot, then section order, both 1-based; the
     * overlay button splits it to find the row in the course list.
     */
    public String first_group_child;
    private SharedPreferences preferences;
    @BindView(R.id.ll_assess)
    LinearLayout llAssess;
    public int hasbuyamount = 0;
    public int allcourse = 0;
    @BindView(R.id.ll_exercise)
    LinearLayout llExercise;
    /**
     * -1 until the first prepare opens a study record, then the section id of the open record,
     * which tells recordPlaybackData there is a record to close.
     */
    public int currentStudyItem = -1;
    @BindView(R.id.btn_back_to_parent)
    ImageView btnBackToParent;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.btn_back_to_parent1)
    ImageView btnBackToParent1;
    @BindView(R.id.img_share)
    ImageView imgShare;
    private GestureDetector detector;
    private SharedPreferences.Editor vidEditor;
    private SharedPreferences vidPreferences;
    private int progresssign;

    /**
     * Static, so the chapter and section ids of the latest play are shared by every instance;
     * recordPlaybackData parses them as integers.
     */
    public static String zid, jid;
    public static String idVideo;
    public static String zhangid, jieid;
    private MyApplication myApplication;
    private String watchrecords;
    private String mUserId;
    /**
     * Study records in play order; the last entry is the open record that seeks, completion and
     * postStudyData update. It also holds unsent records reloaded from preferences.
     */
    public ArrayList<StudyTimeBean> studyTimeRecordList = new ArrayList<>();

    /**
     * Whether the control bars are currently shown; single taps toggle on it and gestures show the
     * bars when it is false.
     */
    private boolean isDisplay = false;

    private int requestedOrientation;

    /**
     * PlayVideoEvent subscription, disposed in onDestroyView; the chapter-list subscription below
     * is disposed later, in onDestroy.
     */
    private Disposable subscribe;

    private Disposable courseListSubscribe;

    /**
     * Reads the player position in milliseconds and caches it in playPosition; it needs
     * dwMediaPlayer, which is null after onDestroyView.
     */
    public int getPlayPosition() {
        playPosition = (int) dwMediaPlayer.getCurrentPosition();
        return playPosition;
    }

    public void setNeedCheckZeroBuy(boolean needCheckZeroBuy) {
        isNeedCheckZeroBuy = needCheckZeroBuy;
    }

    public MediaPlayFragment() {

    }

    public static List<String> childids = new ArrayList<>();

    /**
     * Reads the course detail from the arguments, opens the preference files and screen metrics,
     * then subscribes to the buses, builds the tick handler and the player and reloads unsent
     * study records. The arguments must hold a CourseDetailDataBean with a video under the key
     * courseDetailDataBean, or this throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseDetailDataBean = (CourseDetailDataBean) getArguments().getSerializable("courseDetailDataBean");

        vid = courseDetailDataBean.getData().getVideo().getId();
        // Seeds the static section and chapter ids from the last-watched info so that a first
        // prepare has ids to record; without last info they keep whatever an earlier instance
        // left.
        if (courseDetailDataBean.getData().getLast_info() != null) {
            jid = courseDetailDataBean.getData().getLast_info().getId();
            zid = courseDetailDataBean.getData().getLast_info().getPid();
        }

        myApplication = MyApplication.getInstance();
        // The application's DRM server is reset before a new player is created here, as it is
        // before each new source later on.
        myApplication.getDRMServer().reset();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DOUXUE",
                Context.MODE_PRIVATE);
        mUserId = SharedPreferenceUtil.getInstance().getUser().getUidString();

        keyEditor = sharedPreferences.edit();
        watchrecords = sharedPreferences.getString("watchrecords", null);

        // Per-course preference file named by the activity's static vid; it holds progresssign,
        // the keepprogress value and the last played video_id.
        vidPreferences = getActivity().getSharedPreferences(CourseVideoCourseDetailActivity.vid, Context.MODE_PRIVATE);
        vidEditor = vidPreferences.edit();
        progresssign = vidPreferences.getInt("progresssign", 0);

        wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;

        initRxBus();
        initRxBusEvent();
        // This Handler is created in onCreate on the main thread, so it binds to the main looper
        // and progress ticks posted from the Timer thread update views safely.
        initPlayHander();
        initPlayInfo();
        initVideoRecordData();
    }

    /**
     * Handles PlayVideoEvent only while the fragment is visible. A request for the current video
     * that is prepared but paused, or a continue request for the current video, just restarts the
     * tick and playback; any other request adopts the event's ids and resume second and replays
     * through itemClickPlay.
     */
    private void initRxBusEvent() {
        subscribe = RxBus.getDefault()
                .toObservable(PlayVideoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(c -> isVisible())
                .doOnNext(e -> {
                    final String videoId = e.getVideoId();
                    String videoTitle = e.getVideoTitle();
                    // Stops the running timer first; initTimerTask then builds a fresh Timer
                    // because the field is null.
                    if (progressTimer != null) {
                        progressTimer.cancel();
                        progressTimer = null;
                    }

                    if (videoId.equals(video_id) && isPrepared && !dwMediaPlayer.isPlaying()) {
                        initTimerTask();
                        dwMediaPlayer.start();
                        return;
                    }

                    isNeedCheckZeroBuy = e.isNeedCheckZeroBuy();
                    //连播，且事件中的视频就是当前视频
                    if (e.isContinue() && video_id.equals(videoId)) {
                        initTimerTask();
                        dwMediaPlayer.start();
                    } else {//说明用户点在视频列表上，不连播，直接在列表中播放自己点击的视频
                        jid = e.getJid();
                        zid = e.getZid();
                        kid = e.getKid();
                        // Seconds of the last recorded end for this section, used by onPrepared as
                        // the resume point.
                        progress = (int) e.getLastEndTime();
                        itemClickPlay(videoId, videoTitle);
                    }
                }).subscribe();
    }

    /**
     * Sizes the player to the screen width at 16:9; a 1080 px wide screen gives 1080 * 9 / 16 =
     * 607 px high after integer division. Views and listeners are bound before the view is
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = (RelativeLayout) inflater.inflate(R.layout.fragment_media_play, container, false);
        ButterKnife.bind(this, view);
        //设置播放器宽高  根据屏幕宽度算出对应的高度
        int screenWidth = Utils.getScreenWidth(getActivity());
        int screenHeight = screenWidth * 9 / 16;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        view.setLayoutParams(params);
        detector = new GestureDetector(getContext(), new MyGesture());
        initView();
        initListener();
        return view;
    }

    private void initView() {
        preferences = getActivity().getSharedPreferences("DOUXUE",
                Context.MODE_PRIVATE);
        playerTopLayout = (RelativeLayout) view.findViewById(R.id.topRL);
        playerBottomLayout = (RelativeLayout) view.findViewById(R.id.bottomRL);
        playOp = (ImageView) view.findViewById(R.id.btnPlay);
        bufferProgressBar = (ProgressBar) view.findViewById(R.id.bufferProgressBar);
        initVolumeSeekBar();
        initProgressSeekBar();

        textureView = (TextureView) view.findViewById(R.id.playerTextureView);
        tvCurrentPosition = (TextView) view.findViewById(R.id.tv_current_position);

        screenChangeBtn = (ImageButton) view.findViewById(R.id.screenChangeBtn);

        playFinishRL = (RelativeLayout) view.findViewById(R.id.playFinishRL);

        firstStartImageview = (ImageView) view.findViewById(R.id.firstStartImageview);
        //点击观看时加载的图片
        if (null != courseDetailDataBean.getData() || !TextUtils.isEmpty(courseDetailDataBean.getData().getVideo().getImgurl())) {
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.image_default);
            options.placeholder(R.mipmap.image_default);
            options.format(DecodeFormat.PREFER_RGB_565);
            Glide.with(getActivity()).load(courseDetailDataBean.getData().getVideo().getImgurl()).apply(options).into(firstStartImageview);
        }
        startImageView = (ImageView) view.findViewById(R.id.startImageView);

        continuePlayLinearLayout = (LinearLayout) view.findViewById(R.id.continuePlayLinearLayout);
        continueTextView = (TextView) view.findViewById(R.id.continueTextView);
        continuePlayTextView = (TextView) view.findViewById(R.id.continuePlayTextView);
        chapterStartLinearLayout = (RelativeLayout) view.findViewById(R.id.chapterStartLinearLayout);
        btnOverlayAction = (TextView) view.findViewById(R.id.btn_overlay_action);
        mRefreshTextView = (TextView) view.findViewById(R.id.refreshPlayTextView);
        mRefreshLayout = (LinearLayout) view.findViewById(R.id.refreshPlayLinearLayout);
        mTv_playmillis = (TextView) view.findViewById(R.id.tv_playmillis);

        iv_actions = (ImageView) view.findViewById(R.id.iv_action);

        mLayoutTips = (LinearLayout) view.findViewById(R.id.ll_actionTips);

        // Tapping the finish countdown restarts it; whenever a countdown runs out, platNextVideo
        // moves on to the next bought section.
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownView.startCountDown();
            }
        });

        countDownView.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                platNextVideo();
            }
        });
        imgExpired = (ImageView) view.findViewById(R.id.img_expired);
        // Gestures are ignored until the player is prepared; returning true in both cases consumes
        // the touch, so the TextureView's own click handling is not reached.
        textureView.setOnTouchListener((v, event) -> {
            if (isPrepared) {
                resetHideDelayed();
                detector.onTouchEvent(event);
            }
            return true;
        });
        // The playback surface reaches this fragment only through this listener's
        // onSurfaceTextureAvailable.
        textureView.setSurfaceTextureListener(this);
    }

    /**
     * Binds the vertical bar to the music stream with range 0 to the stream maximum, starting at
     * the current level; each change is written straight to AudioManager with no flags, so no
     * system volume panel appears.
     */
    private void initVolumeSeekBar() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar = (VerticalSeekBar) view.findViewById(R.id.volumeSeekBar);
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar VerticalSeekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                currentVolume = progress;
                volumeSeekBar.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar VerticalSeekBar) {
                // Dragging the volume bar holds off the control auto-hide until the drag ends,
                // when a hide is scheduled 5 s later.
                playerHandler.removeCallbacks(hidePlayRunnable);
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar VerticalSeekBar) {
                playerHandler.postDelayed(hidePlayRunnable, 5000);
            }
        });
    }

    /**
     * Converts bar units to milliseconds while dragging and seeks once on release. Example: with
     * max 100 and a 600000 ms video, bar value 25 gives 600000 * 25 / 100 = 150000 ms.
     */
    private void initProgressSeekBar() {
        skbProgress = (SeekBar) view.findViewById(R.id.skbProgress);
        skbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Shadows the fragment's progress field; this one holds milliseconds, not seconds.
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (networkConnected || isLocalPlay) {
                    this.progress = (int) (dwMediaPlayer.getDuration() * progress / seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                playerHandler.removeCallbacks(hidePlayRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (networkConnected || isLocalPlay) {
                    dwMediaPlayer.seekTo(progress);
                    playerHandler.postDelayed(hidePlayRunnable, 5000);
                    tvCurrentPosition.setText(ParamsUtil.millsecondsToStr(progress));

                    // A seek to before the open record's start moves its videoFrom back to the new
                    // second, so the record covers the part watched again; seeks forward leave
                    // videoFrom unchanged.
                    if (studyTimeRecordList.size() > 0) {
                        StudyTimeBean studyTimeBean = studyTimeRecordList.get(studyTimeRecordList.size() - 1);
                        int videoFrom = Integer.parseInt(studyTimeBean.getVideoFrom());
                        if (videoFrom > progress / 1000) {
                            studyTimeBean.setVideoFrom("" + progress / 1000);
                        }
                    }
                    // A seek past the preview limit fires the preview event at once instead of
                    // waiting for the next tick.
                    if (isNeedCheckZeroBuy)
                        checkIfAfterSeconds();
                }

            }
        });
    }

    /**
     * Each message is one progress tick: it reads position and duration and, once the duration is
     * known, scales position to the bar. Example: max 100, position 150000 ms of 600000 ms gives
     * 25. It returns early once the player has been released.
     */
    private void initPlayHander() {
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (dwMediaPlayer == null)
                    return;
                currentPlayPosition = (int) dwMediaPlayer.getCurrentPosition();
                int duration = (int) dwMediaPlayer.getDuration();
                if (duration > 0) {
                    long pos = skbProgress.getMax() * currentPlayPosition / duration;
                    tvCurrentPosition.setText(ParamsUtil.millsecondsToStr(currentPlayPosition));
                    skbProgress.setProgress((int) pos);
                }
                if (isNeedCheckZeroBuy)
                    checkIfAfterSeconds();
            }
        };
    }

    /**
     * Picks the highlighted menu entry: with one definition the index stays as it was, with
     * several it starts at 1 and moves to the slot whose value equals defaultDefinition. Example:
     * values A, B, C in map order with defaultDefinition equal to C selects 2.
     */
    private void initDefinitionPopMenu() {
        if (definitionMap.size() > 1) {
            // 该视频有不止一种清晰度

            currentDefinitionIndex = 1;
            Integer[] arr = {};
            Integer[] values = definitionMap.values().toArray(arr);
            for (int i = 0; i < values.length; i++) {
                if (values[i] == defaultDefinition) {
                    currentDefinitionIndex = i;
                }
            }
        }

        definitionMenu = new PopMenu(getContext(), R.drawable.popdown, currentDefinitionIndex,
                getResources().getDimensionPixelSize(R.dimen.popmenu_height));

        definitionArray = new String[]{};
        // Labels come from keySet in the same iteration order as the values above, so
        // definitionArray[position] names the definition at that slot.
        definitionArray = definitionMap.keySet().toArray(definitionArray);
        definitionMenu.addItems(definitionArray);

        // A choice saves position and play state if prepared, marks the player unprepared, hides
        // controls, shows buffering and reopens the stream at the new definition; onPrepared later
        // seeks back to currentPosition and resumes only if isPlaying was true.
        definitionMenu.setOnItemClickListener(new PopMenu.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                try {
                    currentDefinitionIndex = position;
                    defaultDefinition = definitionMap.get(definitionArray[position]);
                    if (isPrepared) {
                        currentPosition = (int) dwMediaPlayer.getCurrentPosition();
                        isPlaying = dwMediaPlayer.isPlaying()?true:false;
                    }
                    isPrepared = false;
                    setLayoutVisibility(View.GONE, false);
                    bufferProgressBar.setVisibility(View.VISIBLE);
                    // The DRM stream is disconnected before the reset and the server reset after
                    // it, the same order used before any new source.
                    myApplication.getDRMServer().disconnectCurrentStream();
                    dwMediaPlayer.reset();
                    myApplication.getDRMServer().reset();
                    dwMediaPlayer.setDefinition(getActivity(), defaultDefinition);
                } catch (IOException e) {
                    Log.e("player error", e.getMessage());
                }
            }
        });
    }

    /**
     * With no bought sections, the first check at or past 90 s posts one PlayAfterSecondsEvent for
     * the current video and turns checking off; 89999 ms divides to 89 and does not fire, 90000 ms
     * gives 90 and does.
     */
    private void checkIfAfterSeconds() {
        //如果是试听课程
        if (hasbuychilds.size() == 0 && dwMediaPlayer.getCurrentPosition() / 1000 >= 90) {
            isNeedCheckZeroBuy = false;
            RxBus.getDefault().post(new PlayAfterSecondsEvent(video_id, 90));
        }
    }

    /*
    根据课程目录刷新已购、未购的节列表
     */
    public void refreshCourseList(EventBusSendGroupsChilds childList) {
        // hasbuychilds is taken from CourseDetailFragment, not built here, so that list must be
        // filled before this event arrives; an empty list switches on the preview limit for this
        // video.
        hasnotbuychilds.clear();
        groups = childList.getGroups();
        hasbuyamount = 0;
        hasbuychilds = CourseDetailFragment.hasbuychilds;
        if (hasbuychilds.size() == 0) {
            isNeedCheckZeroBuy = true;
        }
        for (int i = 0; i < hasbuychilds.size(); i++) {
            hasbuychilds.get(i).getVideo_id().equals(video_id);
        }
        setBtnPlayAndVideoTitle();
        // Counts sections that are bought and not expired into hasbuyamount and every section into
        // allcourse; expire_time must be a numeric Unix-seconds string or parseLong throws.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).getJielist().size(); j++) {
                long expire_time = Long.parseLong(groups.get(i).getJielist().get(j).getExpire_time());

                if (groups.get(i).getJielist().get(j).getIsBuy() == 1 && expire_time > currenttime) {
                    hasbuyamount++;
                }
                allcourse++;
            }
        }
        // A section goes to hasnotbuychilds when isBuy is 0 or it expired before currenttime; a
        // bought section whose expire time equals currenttime is counted in neither loop.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).getJielist().size(); j++) {
                //未购买或已过期的课程
                if ((groups.get(i).getJielist().get(j).getIsBuy() == 0) || (Long.parseLong(groups.get(i).getJielist().get(j).getExpire_time()) < currenttime)) {
                    hasnotbuychilds.add(groups.get(i).getJielist().get(j));
                }
            }
        }
    }

    /**
     * Takes title, duration, video id and the chapter.section locator from the last-watched info,
     * then sets the overlay by purchase mode. When single sections can be bought, a bought course
     * shows the study button, no bought section shows the free-trial label, and some bought
     * sections hide both. Otherwise the trial label is hidden and the study button shows after any
     * purchase; with none, the expired mark shows if the course has expired.
     */
    public void setBtnPlayAndVideoTitle() {
        if (courseDetailDataBean.getData().getLast_info() != null) {
            video_title = courseDetailDataBean.getData().getLast_info().getVideo_title();
            // Duration in seconds parsed from the formatted last-watched duration after trimming
            // spaces.
            duration = ParamsUtil.StrToSeconds(courseDetailDataBean.getData().getLast_info().getFormat_duration().trim());
            video_id = courseDetailDataBean.getData().getLast_info().getVideo_id();
            idVideo = courseDetailDataBean.getData().getVideo().getId();
            first_group_child = courseDetailDataBean.getData().getLast_info().getPorder() + "." + courseDetailDataBean.getData().getLast_info().getOrder();
        }

        if (CourseVideoCourseDetailActivity.can_buy_section == 1) {
            if (courseDetailDataBean.getData().getVideo().getIsbuy() == 1) { //已经购买课程
                tvFreeTrial.setVisibility(View.GONE);
                btnOverlayAction.setVisibility(View.VISIBLE);
                btnOverlayAction.setText("立即学习");
            } else {
                if (courseDetailDataBean.getData().getVideo().getJie_buy_count() < 1) { //没有购买任何一节
                    btnOverlayAction.setText("免费试看");
                    tvFreeTrial.setVisibility(View.VISIBLE);
                    btnOverlayAction.setVisibility(View.GONE);
                } else { //有已购买的节
                    tvFreeTrial.setVisibility(View.GONE);
                    btnOverlayAction.setVisibility(View.GONE);
                    // A fully transparent color filter leaves the cover image unchanged.
                    firstStartImageview.setColorFilter(Color.parseColor("#00000000"));
                }
            }
        } else {
            tvFreeTrial.setVisibility(View.GONE);
            if (courseDetailDataBean.getData().getVideo().getIsbuy() == 1 || courseDetailDataBean.getData().getVideo().getJie_buy_count() >= 1) { //已经购买课程或者购买某一节
                btnOverlayAction.setText("立即学习");
                btnOverlayAction.setVisibility(View.VISIBLE);
            } else {

                if (CourseVideoCourseDetailActivity.isExpire) {
                    btnOverlayAction.setVisibility(View.GONE);
                    imgExpired.setVisibility(View.VISIBLE);
                } else {
                    btnOverlayAction.setVisibility(View.GONE);
                    //未购买且未过期，清除封面滤镜
                    firstStartImageview.setColorFilter(Color.parseColor("#00000000"));
                }
            }
        }

        // For a bought course the expired mark follows the video's own expire time, overriding
        // what the branches above set.
        if (courseDetailDataBean.getData().getVideo().getIsbuy() == 1) {
            if (Constants.isExpireNew(courseDetailDataBean.getData().getVideo().getExpire_time())) {
                imgExpired.setVisibility(View.VISIBLE);
            } else {
                imgExpired.setVisibility(View.GONE);
            }
        }

    }

    /*
    *注册点击事件
    */
    private void initListener() {
        // All these views share onClick, which branches on the view id.
        playOp.setOnClickListener(this);
        startImageView.setOnClickListener(this);
        continuePlayLinearLayout.setOnClickListener(this);
        continuePlayTextView.setOnClickListener(this);
        btnOverlayAction.setOnClickListener(this);
        playFinishRL.setOnClickListener(this);
        playerTopLayout.setOnClickListener(this);
        playerBottomLayout.setOnClickListener(this);
        screenChangeBtn.setOnClickListener(this);
        textureView.setOnClickListener(this);
        mRefreshLayout.setOnClickListener(this);
        mRefreshTextView.setOnClickListener(this);
        tvFreeTrial.setOnClickListener(this);
    }

    /**
     * When landscape is the requested orientation, the back buttons first return to portrait and
     * swap the screen icon; in any other orientation they close the activity.
     */
    @OnClick({R.id.btn_back_to_parent, R.id.btn_back_to_parent1})
    public void backToParentTapped(View button) {
        requestedOrientation = getActivity().getRequestedOrientation();
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            screenChangeBtn.setImageResource(R.drawable.icon_pingbig);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Seconds parsed in setBtnPlayAndVideoTitle from the last-watched formatted duration.
     */
    private int duration;

    /**
     * Builds a fresh player bound to the current surface, which is null if the texture is not yet
     * available, and to the application's DRM server port; no source is set until netWorkPlay.
     */
    private void initPlayInfo() {
        isPrepared = false;
        dwMediaPlayer = new DWIjkMediaPlayer();
        dwMediaPlayer.reset();
        dwMediaPlayer.setSurface(surface);
        dwMediaPlayer.setOnBufferingUpdateListener(this);
        dwMediaPlayer.setOnPreparedListener(this);
        dwMediaPlayer.setOnCompletionListener(this);
        dwMediaPlayer.setOnErrorListener(this);
        dwMediaPlayer.setOnVideoSizeChangedListener(this);
        dwMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        dwMediaPlayer.setDRMServerPort(myApplication.getDrmServerPort());
    }

    /**
     * Also stores the flag as the current size. Example in portrait on 1080 x 1920: area 1080 x
     * 768. For flag 2 (75%) and a 1280 x 720 video, the video is wider than the area, so scale =
     * max(1280/1080, 720/768) = 1.185; the fit is ceil(1280/1.185) = 1080 by ceil(720/1.185) =
     * 608, and 75% gives 810 x 456.
     */
    private RelativeLayout.LayoutParams getScreenSizeParams(int sizeFlag) {
        currentScreenSizeFlag = sizeFlag;
        int videoWidth, videoHeight;
        int SCREEN_WIDTH, SCREEN_HEIGHT;
        if (isPortrait()) {
            SCREEN_WIDTH = DensityUtil.getScreenWidth(getActivity());
            SCREEN_HEIGHT = DensityUtil.getScreenHeight(getActivity()) * 2 / 5;
        } else {
            SCREEN_WIDTH = DensityUtil.getScreenWidth(getActivity());
            SCREEN_HEIGHT = DensityUtil.getScreenHeight(getActivity());
        }
        videoWidth = SCREEN_WIDTH;
        videoHeight = SCREEN_HEIGHT;
        String sizeStr = screenSizeArray[sizeFlag];
        int index = sizeStr.indexOf("%");
        if (index > 0) {
            int vw = dwMediaPlayer.getVideoWidth();
            // A player that reports no size yet is treated as 600 x 400 so the scale math never
            // divides by zero.
            vw = vw == 0 ? 600 : vw;
            int vh = dwMediaPlayer.getVideoHeight();
            vh = vh == 0 ? 400 : vh;
            // A video that fits inside the area is scaled up by the smaller ratio, otherwise down
            // by the larger one; either way the aspect ratio is kept and one side meets the area's
            // edge.
            if (vw <= SCREEN_WIDTH && vh <= SCREEN_HEIGHT) {
                float scale = Math.min((float) SCREEN_WIDTH / vw, (float) SCREEN_HEIGHT / vh);
                videoWidth = (int) Math.ceil((float) vw * scale);
                videoHeight = (int) Math.ceil((float) vh * scale);
            } else {
                float scale = Math.max((float) vw / SCREEN_WIDTH, (float) vh / SCREEN_HEIGHT);
                videoWidth = (int) Math.ceil((float) vw / scale);
                videoHeight = (int) Math.ceil((float) vh / scale);
            }

            int scaleNum = ParamsUtil.getInt(sizeStr.substring(0, index));
            videoWidth = videoWidth * scaleNum / 100;
            videoHeight = videoHeight * scaleNum / 100;

        }

        return new RelativeLayout.LayoutParams(videoWidth, videoHeight);
    }

    /**
     * Starts loading video_id. For network play, type 0 shows a toast and stops, type 1 prepares
     * directly, and any other type follows the stored mobile-data setting. For local play it opens
     * the downloaded file under CCDownload on external storage. Preparation is asynchronous and
     * playback starts in onPrepared.
     */
    public void netWorkPlay() {
        if (!isLocalPlay) {
            int netWorkType = Constants.getNetworkType(getActivity());
            if (netWorkType == 0) {
                Toast.makeText(getContext(), "没有网络连接！", Toast.LENGTH_SHORT).show();
                return;
            } else if (netWorkType != 1) {
                // The setting defaults to "2". Value 1 allows mobile data after a confirmation
                // dialog, skipped once allowAlert is false; value 2 shows a refusal dialog that
                // links to app settings; any other value returns without playing. A non-numeric
                // setting makes parseInt throw.
                String s = SharedPreferenceUtil.getInstance().getString("wifi_play_yes", "2");
                int flag = Integer.parseInt(s);
                switch (flag) {
                    case 1: //允许运营商网络播放
                        if (allowAlert) {
                            // Returning right after show leaves preparation to the user: only the
                            // continue button, set as the negative button, resets and prepares the
                            // player.
                            new AlertDialog.Builder(getContext())
                                    .setTitle("使用2/3/4G数据流量")
                                    .setMessage("使用运营商数据流量可能产生流量费用，您仍要继续播放吗？")
                                    .setNegativeButton("继续播放", (dialogInterface, i) -> {
                                        // Reset, surface, source, DRM reset, then prepareAsync:
                                        // the same sequence as the other network paths, since a
                                        // reset player needs its surface and source set again.
                                        dwMediaPlayer.reset();
                                        dwMediaPlayer.setSurface(surface);
                                        dwMediaPlayer.setVideoPlayInfo(video_id, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", null, getActivity());
                                        myApplication.getDRMServer().reset();
                                        dwMediaPlayer.prepareAsync();
                                        dialogInterface.dismiss();
                                    })
                                    .setPositiveButton("取消", (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                    })
                                    .setNeutralButton("不再提示", (dialogInterface, i) -> {
                                        allowAlert = false;
                                        dialogInterface.dismiss();
                                        bufferProgressBar.setVisibility(View.GONE);
                                    })
                                    .create()
                                    .show();
                            return;
                        } else {
                            dwMediaPlayer.reset();
                            dwMediaPlayer.setSurface(surface);
                            dwMediaPlayer.setVideoPlayInfo(video_id, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", null, getActivity());
                            myApplication.getDRMServer().reset();
                            dwMediaPlayer.prepareAsync();
                        }
                        saveWatchRecords(video_id);
                        return;
                    case 2: //不允许运营商网络播放
                        new AlertDialog.Builder(getContext())
                                .setTitle("使用2/3/4G数据流量")
                                .setMessage("为保护您的流量，当前系统设置为“不允许运营商网络播放”。如您需要继续播放网络视频，请前往个人中心设置——“允许运营商网络播放”。")
                                .setNegativeButton("去设置", (dialogInterface, i) -> {
                                    startActivity(new Intent(getActivity(), AppSetActivity.class));
                                    dialogInterface.dismiss();
                                })
                                .setPositiveButton("取消", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    bufferProgressBar.setVisibility(View.GONE);
                                })
                                .create()
                                .show();
                        return;
                    default:
                        return;

                }
            } else {
                dwMediaPlayer.reset();
                dwMediaPlayer.setSurface(surface);
                dwMediaPlayer.setVideoPlayInfo(video_id, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", null, getActivity());
                myApplication.getDRMServer().reset();
                dwMediaPlayer.prepareAsync();
            }
            // Records the video id as last watched for this course, under watchrecords followed by
            // the course vid.
            saveWatchRecords(video_id);
        } else {
            String state = Environment.getExternalStorageState();
            if ("mounted".equals(state)) {
                path = Environment.getExternalStorageDirectory()
                        + File.separator.concat("CCDownload")
                        .concat(File.separator).concat(video_id)
                        .concat(".pcm");
                File f = new File(path);
                if (f.exists()) {
                    // Repoints the shared preferences field at the jiami file holding a per-video
                    // flag; editor is created only here, so code writing through editor relies on
                    // a local play having run in this instance.
                    preferences = getActivity().getSharedPreferences(
                            "jiami",
                            Context.MODE_PRIVATE);

                    editor = preferences.edit();
                    String flag = preferences.getString(video_id, "");

                    // When the flag is "1", the file is passed through EnDecodeVideo before
                    // playing; the key falls back to the file path when imei is empty.
                    if (flag.equals("1")) {
                        if (TextUtils.isEmpty(imei))
                            imei = path;
                        BaseActivity.EnDecodeVideo(path, imei);
                    }
                    try {
                        dwMediaPlayer.reset();
                        dwMediaPlayer.setSurface(surface);
                        dwMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        dwMediaPlayer.setOnBufferingUpdateListener(this);
                        dwMediaPlayer.setOnPreparedListener(this);
                        dwMediaPlayer.setScreenOnWhilePlaying(true);
                        // 本地播放
                        myApplication.getDRMServer().reset();
                        dwMediaPlayer.setDRMVideoPath(path, getContext());
                        myApplication.getDRMServer().reset();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (TextUtils.isEmpty(imei))
                            imei = path;
                        BaseActivity.EnDecodeVideo(path, imei);
                        Log.e("player error", e.getMessage());
                        try {
                            dwMediaPlayer.setDataSource(path);
                        } catch (IllegalArgumentException e1) {
                            e1.printStackTrace();
                        } catch (SecurityException e1) {
                            e1.printStackTrace();
                        } catch (IllegalStateException e1) {
                            e1.printStackTrace();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    dwMediaPlayer.prepareAsync();
                    ToastUtil.showShort("播放本地视频中");
                } else {
                    // With the file missing nothing is prepared, so the buffering indicator shown
                    // by itemClickPlay stays visible.
                    Log.d("CoursePlayerFragment", "[surfaceCreated]    文件不存在");
                }
            }
        }
    }

    /**
     * Writes the watched id under a key made of watchrecords and the course vid, using commit so
     * the write completes before returning.
     */
    private void saveWatchRecords(String s) {
        // 保存观看记录
        watchrecords = s;
        keyEditor.putString("watchrecords" + vid, watchrecords);
        keyEditor.commit();
    }


    /**
     * Order: rebuild the speed menu, close the previous study record and open one for this video,
     * start the progress tick, mark prepared, then start playback unless frozen or paused before a
     * definition switch. The resume seek returns a definition switch to currentPosition and sends
     * a new video to progress seconds.
     */
    public void onPrepared(IMediaPlayer mp) {

        initSpeedSwitchMenu();
        recordPlaybackData();
        initTimerTask();
        isPrepared = true;
        if (!isFreeze && (isPlaying == null || isPlaying.booleanValue())) {
            dwMediaPlayer.start();
        }

        if (!isLocalPlay) {
            // currentPosition is non-zero only after a definition switch, so this seek restores
            // the spot where the switch was made.
            if (currentPosition > 0) {
                dwMediaPlayer.seekTo(currentPosition);
            } else {
                lastPlayPosition = 0;
                if (lastPlayPosition > 0) {
                    dwMediaPlayer.seekTo(lastPlayPosition);

                }
            }
        }

        // Definitions are fetched after every prepare; the definition menu is rebuilt only for
        // network play.
        definitionMap = dwMediaPlayer.getDefinitions();
        if (!isLocalPlay) {
            initDefinitionPopMenu();
        }
        bufferProgressBar.setVisibility(View.GONE);
        setSurfaceViewLayout();
        tvVideoDuration.setText(ParamsUtil.millsecondsToStr((int) dwMediaPlayer.getDuration()));

        // A resume point within the last 10 s restarts from 0. Example: 600000 ms gives 600 - 10 =
        // 590, so progress 595 becomes 0 and the open record's videoFrom is set to 0 too.
        if (progress > dwMediaPlayer.getDuration() / 1000 - 10) {
            progress = 0;
            if (studyTimeRecordList.size() != 0) {
                studyTimeRecordList.get(studyTimeRecordList.size() - 1).setVideoFrom("" + progress);
            }
        }

        setLayoutVisibility(View.VISIBLE, true);
        playOp.setVisibility(View.VISIBLE);
        playOp.setImageResource(R.drawable.btn_pause);

        skbProgress.setProgress(progress);
        // After a definition switch the seek was already done above, so only currentPosition is
        // cleared; otherwise the player seeks to progress seconds in milliseconds, which is 0 for
        // a fresh start.
        if (!isLocalPlay && currentPosition > 0) {
            currentPosition = 0;
        } else {
            dwMediaPlayer.seekTo(progress * 1000);
        }
        if (!isFreeze) {
            dwMediaPlayer.start();
        }
        //设置播放完成状态为假
        isCompletion = false;
    }

    /**
     * Records that failed to post earlier were saved as JSON under video_records; they join this
     * list and the key is emptied, so they go out with the next postStudyData and are saved again
     * if that post fails.
     */
    private void initVideoRecordData() {
        //加载SharedPreferenceUtil中存储的上次没提交成功的记录
        String recordStringJson = SharedPreferenceUtil.getInstance().getString("video_records", "");
        if (!TextUtils.isEmpty(recordStringJson)) {
            Gson gson = new Gson();
            ArrayList<StudyTimeBean> studyTimeBeans = gson.fromJson(recordStringJson, new TypeToken<ArrayList<StudyTimeBean>>() {
            }.getType());
            studyTimeRecordList.addAll(studyTimeBeans);
            SharedPreferenceUtil.getInstance().putString("video_records", "");
        }
    }

    /**
     * Closes the open record with the current time and last tick position in seconds unless
     * playback completed, in which case onCompletion already closed it; then opens a new record
     * stamped now with videoFrom set to progress. jid, zid and kid must be numeric strings here or
     * parseInt throws, and kid is assigned only from a PlayVideoEvent.
     */
    private void recordPlaybackData() {
        long endTime = System.currentTimeMillis() / 1000;

        // Still the last position the progress tick saw for the previous video, because no tick
        // has run for the new one yet.
        long videoTo = currentPlayPosition;
        if (currentStudyItem != -1 && !isCompletion) {
            studyTimeRecordList.get(studyTimeRecordList.size() - 1).setEndtime("" + endTime);
            studyTimeRecordList.get(studyTimeRecordList.size() - 1).setVideoTo("" + videoTo / 1000);
        }
        StudyTimeBean studyTimeBean = new StudyTimeBean();
        currentStudyItem = Integer.parseInt(jid);
        studyTimeBean.setJid(Integer.parseInt(jid));//节id
        studyTimeBean.setZid(Integer.parseInt(zid));//章id
        studyTimeBean.setKid(Integer.parseInt(kid));//课id
        studyTimeBean.setStudytime("" + endTime);
        studyTimeBean.setVideoFrom("" + progress);
        studyTimeRecordList.add(studyTimeBean);
        // Also marks the section at CourseDetailFragment's static group and child positions as
        // studied, creating its study object on first play, with video_to in seconds.
        if (CourseDetailFragment.chapterList.get(CourseDetailFragment.groupPosition).getJielist().get(CourseDetailFragment.childPosition).getIsStudy() == 1) {
            CourseDetailFragment.chapterList.get(CourseDetailFragment.groupPosition).getJielist().get(CourseDetailFragment.childPosition).getStudy().setVideo_to("" + currentPlayPosition / 1000);
        } else {
            CourseDetailFragment.chapterList.get(CourseDetailFragment.groupPosition).getJielist().get(CourseDetailFragment.childPosition).setIsStudy(1);
            SectionBean.DataBean.DirBean.JielistBean.StudyBean study = new SectionBean.DataBean.DirBean.JielistBean.StudyBean();
            study.setVideo_to("" + currentPlayPosition / 1000);
            CourseDetailFragment.chapterList.get(CourseDetailFragment.groupPosition).getJielist().get(CourseDetailFragment.childPosition).setStudy(study);
        }
    }

    /**
     * Sizes the TextureView for the current size flag and centers it in the player layout.
     */
    private void setSurfaceViewLayout() {
        RelativeLayout.LayoutParams screenSizeParams = getScreenSizeParams(currentScreenSizeFlag);
        screenSizeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        textureView.setLayoutParams(screenSizeParams);
    }

    /**
     * Hiding then showing the controls restarts the 5 s auto-hide in the new layout. Landscape
     * fills the parent and hides status and navigation bars, or only makes the status bar
     * translucent on KitKat and older; portrait returns to the 16:9 size used in onCreateView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPrepared) {
            setLayoutVisibility(View.GONE, false);
            setLayoutVisibility(View.VISIBLE, true);
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            textureView.setLayoutParams(params);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                StatusBarUtil.setTranslucent(getActivity());
            } else {
                View decorView = getActivity().getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(option);
            }
        } else {//竖屏
            //设置播放器宽高  根据屏幕宽度算出对应的高度
            int screenWidth = Utils.getScreenWidth(getActivity());
            int screenHeight = screenWidth * 9 / 16;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            view.setLayoutParams(params);
            textureView.setLayoutParams(params);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // View.VISIBLE has value 0, so this clears every system UI flag set for landscape.
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
            } else {
                View decorView = getActivity().getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(option);
            }
        }
    }


    /**
     * Cancels the previous tick and schedules a new one at once and then every 1000 ms, recreating
     * progressTimer if it was cancelled. The task runs on the Timer thread, so it only posts an
     * empty message and leaves view work to playerHandler; ticks before preparation are dropped.
     */
    private void initTimerTask() {
        if (timerTask != null)
            timerTask.cancel();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isPrepared)
                    return;
                playerHandler.sendEmptyMessage(0);
            }
        };

        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        progressTimer.schedule(timerTask, 0, 1000);
    }

    ConnectivityManager cm;

    /**
     * Cancelling the shared Timer stops both the progress tick and any network poll scheduled on
     * it.
     */
    private void stopTimerTask() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Polls connectivity every 600 ms on the same Timer, so parseNetworkInfo runs on the Timer
     * thread, not the main thread.
     */
    private void initNetworkTimerTask() {
        networkInfoTimerTask = new TimerTask() {
            @Override
            public void run() {
                parseNetworkInfo();
            }
        };
        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        progressTimer.schedule(networkInfoTimerTask, 0, 600);
    }

    /**
     * Posts study data first, while the activity and last position are still available, then
     * cancels the tick, drops pending handler messages so no hide or tick runs on released views,
     * releases the player and DRM stream, stops the countdown and ends the PlayVideoEvent
     * subscription.
     */
    @Override
    public void onDestroyView() {
        postStudyData();
        if (timerTask != null) {
            timerTask.cancel();
        }
        playerHandler.removeCallbacksAndMessages(null);
        // playerHandler is null from here on, so anything that posts to it has to run before this
        // point.
        playerHandler = null;
        alertHandler.removeCallbacksAndMessages(null);
        alertHandler=null;

        if (null != dwMediaPlayer) {
            dwMediaPlayer.reset();
            dwMediaPlayer.release();
            dwMediaPlayer = null;
        }
        myApplication.getDRMServer().disconnectCurrentStream();

        if (countDownView != null) {
            countDownView.stopCountDown();
        }
        subscribe.dispose();
        super.onDestroyView();
    }

    /**
     * Acts only on a change of state: on reaching Wi-Fi or mobile data it restarts the progress
     * tick and allows seeking again; on losing the network it cancels the tick and blocks seeking.
     * Polls that find the same state return at once.
     */
    private void parseNetworkInfo() {
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.WIFI) {
                    return;
                }
                currentNetworkStatus = NetworkStatus.WIFI;// 当前是WIFI上网
            } else {
                if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.MOBILEWEB) {
                    return;
                }
                currentNetworkStatus = NetworkStatus.MOBILEWEB;// 当前是移动网络上网
            }
            initTimerTask();
            networkConnected = true;

        } else {
            if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.NETLESS) {
                return;
            }
            currentNetworkStatus = NetworkStatus.NETLESS;// 当前没网络

            if (timerTask != null) {
                timerTask.cancel();
            }
            networkConnected = false;
        }
    }

    /**
     * Each error code except -38 is forwarded to alertHandler as the message's what, if that
     * handler still exists; returning true reports the error as handled.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (what != -38) {
            Message msg = new Message();
            msg.what = what;
            if (alertHandler != null) {
                alertHandler.sendMessage(msg);
            }
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        Log.d("onVideoSizeChanged++++", "");
    }

    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // The buffering percent from the player becomes the bar's secondary progress.
        skbProgress.setSecondaryProgress(percent);
    }

    /**
     * Marks completion so the next prepare does not close the record again, shows the finish panel
     * with the exercise entry when the section's shiti value is 1, starts the next-video
     * countdown, and closes the open record with the end time and last tick second.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        isCompletion = true;
        boolean flag = isLocalPlay;
        boolean prepared = isPrepared;
        Log.d("CoursePlayerFragment", "[onCompletion] 播放器播放完成了");
        isPrepared = false;
        //设置播放结束按钮
        playFinishRL.setVisibility(View.VISIBLE);
        int shiti = CourseDetailFragment.chapterList.get(CourseDetailFragment.groupPosition).
                getJielist().get(CourseDetailFragment.childPosition).getShiti();
        if (shiti == 1) {
            llExercise.setVisibility(View.VISIBLE);
        } else {
            llExercise.setVisibility(View.GONE);
        }
        countDownView.startCountDown();
        long endTime = System.currentTimeMillis() / 1000;
        // With no record there is nothing to close.
        if (studyTimeRecordList.size() == 0)
            return;
        StudyTimeBean studyTimeBean = studyTimeRecordList.get(studyTimeRecordList.size() - 1);
        if (studyTimeBean != null) {
            studyTimeBean.setEndtime("" + endTime);//结束时间
            studyTimeBean.setVideoTo("" + currentPlayPosition / 1000);
        }
    }

    public TextureView textureView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPlay:
                // Restarts the tick before resuming when the timer has been cancelled, for example
                // by a PlayVideoEvent.
                if (!dwMediaPlayer.isPlaying() && progressTimer == null) {
                    initTimerTask();
                }
                changePlayStatus();
                break;
            case R.id.startImageView:
                dwMediaPlayer.start();
                startImageView.setVisibility(View.GONE);
                playOp.setImageResource(R.drawable.btn_pause);
                break;
            case R.id.continuePlayTextView:
                // Replays the current video from the keepprogress value saved by onDetach or
                // postContinuePlay.
                progress = vidPreferences.getInt("keepprogress", 0);
                itemClickPlay(video_id, "");
                continuePlayLinearLayout.setVisibility(View.GONE);
                break;
            case R.id.refreshPlayTextView:
                progress = vidPreferences.getInt("keepprogress", 0);
                mRefreshLayout.setVisibility(View.GONE);
                itemClickPlay(video_id, "");
                break;
            case R.id.playFinishRL:
                break;
            // Requires a user id above 0, logs analytics, then turns the last-watched
            // chapter.section locator into a flat row of the expandable course list and clicks it.
            // Example: "2.1" gives group 1, child 0; with 3 sections in group 0, jump = 1 + 0 + 1
            // + 3 = 5, where row 4 is chapter 2's header and row 5 its first section, provided the
            // chapters before it are expanded.
            case R.id.tv_free_trial:
            case R.id.btn_overlay_action:
            //立即学习或免费试看：先检查登录，再跳到对应的节
            HashMap<String, String> map = new HashMap<>();
            map.put("name", courseDetailDataBean.getData().getVideo().getVideo_title());
            MobclickAgent.onEvent(getActivity(), "mdia_player_fragment_click_nowBuy_event", map);
            if (SharedPreferenceUtil.getInstance().getUser().getUid() <= 0) {
                Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            TrackHelper.track().impression("视频详情页-免费试看").piece(courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price()).with(MyApplication.getInstance().getTracker());
            // Without last-watched info there is no row to open.
            if (first_group_child == null) {
                break;
            }
            String[] groupChild = first_group_child.split("\\.");
            int groupIndex = Integer.parseInt(groupChild[0]) - 1;
            int childIndex = Integer.parseInt(groupChild[1]) - 1;

            if (CourseDetailFragment.chapterList.get(groupIndex).getJielist().get(childIndex).getIsStudy() == 1 && (!TextUtils.isEmpty(CourseDetailFragment.chapterList.get(groupIndex).getJielist().get(childIndex).getStudy().getVideo_to()))) {
                Long.parseLong(CourseDetailFragment.chapterList.get(groupIndex).getJielist().get(childIndex).getStudy().getVideo_to());
            }

            int ij = 0;
            for (int i = 0; i < CourseDetailFragment.chapterList.size(); i++) {
                if (i < groupIndex) {
                    ij = ij + CourseDetailFragment.chapterList.get(i).getJielist().size();
                }
            }

            int jump = groupIndex + childIndex + 1 + ij;
            // The click goes through the host activity's course list; a null along that chain is
            // caught and printed.
            try {
                ((CourseVideoCourseDetailActivity) getActivity()).courseDetailFragment.expandableListView.performItemClick(null, jump, 0);
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }

            break;
            case R.id.topRL:
            case R.id.bottomRL:
                break;
            case R.id.screenChangeBtn:
                // Toggles between requested landscape and portrait and swaps the icon to match.
                requestedOrientation = getActivity().getRequestedOrientation();
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    screenChangeBtn.setImageResource(R.drawable.icon_pingbig);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    screenChangeBtn.setImageResource(R.drawable.icon_pingsmall);
                }
                break;

        }
    }

    /**
     * Pushes the control auto-hide back to 5 s after the latest touch.
     */
    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 5000);
    }

    /**
     * 改变播放状态
     */
    private void changePlayStatus() {
        // Toggles on the player's own state and keeps the bottom icon and the center start image
        // in step.
        if (dwMediaPlayer.isPlaying()) {
            dwMediaPlayer.pause();
            playOp.setImageResource(R.drawable.btn_play);
            startImageView.setVisibility(View.VISIBLE);
        } else {
            dwMediaPlayer.start();
            playOp.setImageResource(R.drawable.btn_pause);
            startImageView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the buffering indicator when buffering starts during playback and hides it when
     * buffering ends; returning false does not mark the info as consumed.
     */
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {

            case DWMediaPlayer.MEDIA_INFO_BUFFERING_START: {
                if (dwMediaPlayer.isPlaying()) {
                    bufferProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
            case DWMediaPlayer.MEDIA_INFO_BUFFERING_END: {
                bufferProgressBar.setVisibility(View.GONE);
                break;
            }
        }
        return false;
    }

    /**
     * Any orientation that is not landscape, including undefined, counts as portrait.
     */
    private boolean isPortrait() {
        int ori = getContext().getResources().getConfiguration().orientation;
        return ori != Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * Walks the bought sections in order and returns the one right after video_id, or null when
     * the current video is last or not in the list. Example: for A, B, C with current B, the flag
     * is set at B and C is returned.
     */
    private SectionBean.DataBean.DirBean.JielistBean getNextVideoId() {
        SectionBean.DataBean.DirBean.JielistBean child = null;
        for (int i = 0; i < hasbuychilds.size(); i++) {

            if (isNext == 1) {
                child = hasbuychilds.get(i);
                isNext = 0;
            } else if (video_id.equals(hasbuychilds.get(i).getVideo_id())) {
                isNext = 1;
            }
        }

        return child;
    }

    /**
     * A positive distanceX means the finger moved left and shows leftaction, otherwise
     * rightaction; each call pushes the label's hide back to 1 s so it stays while scrolling
     * continues.
     */
    private void setPlayerFastForwardAndRewindVisibility(float dX) {
        if (dwMediaPlayer == null) {
            return;
        }

        if (dwMediaPlayer.getDuration() <= 0) {
            return;
        }
        playerHandler.removeCallbacks(fastForwardAndRewindRunnable);
        if (tvPlayerFastForwardAndRewind.getVisibility() == View.VISIBLE) {
            Drawable drawable;
            if (dX > 0) {
                drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.leftaction);
                tvPlayerFastForwardAndRewind.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.rightaction);
                tvPlayerFastForwardAndRewind.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            }
            playerHandler.postDelayed(fastForwardAndRewindRunnable, 1000);
        }
    }

    /**
     * Does nothing until the player exists and knows its duration, so controls stay hidden before
     * preparation. It cancels any pending hide, stores the state in isDisplay, dismisses the
     * definition menu when hiding, and schedules a hide 5 s later when flag is true.
     */
    private void setLayoutVisibility(int visibility, boolean flag) {
        if (dwMediaPlayer == null) {
            return;
        }

        if (dwMediaPlayer.getDuration() <= 0) {
            return;
        }

        playerHandler.removeCallbacks(hidePlayRunnable);
        this.isDisplay = flag;
        if (definitionMenu != null) {
            if (visibility == View.GONE) {
                definitionMenu.dismiss();
            }
        }

        if (flag) {
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }

        playerTopLayout.setVisibility(visibility);
        playerBottomLayout.setVisibility(visibility);
    }

    /**
     * *********************************************************************************************
     * 修改数据库，设置视频点播放状态
     */
    private void setIsPlayStatus(String videoId) {
        // Marks the previously played video's download entry with play state 2, runs EnDecodeVideo
        // when its jiami flag is "0" and sets the flag to "1", then stores videoId as the new
        // previous video.
        dwMediaPlayer.getCurrentPosition();
        String oldVideoId = vidPreferences.getString("video_id", "");
        if (!oldVideoId.equals("")) {
            DownloadInfo downloadInfo = DataSet.getDownloadInfo(oldVideoId);
            downloadInfo.setIs_play(2);
            if (preferences != null) {
                String flag = preferences.getString(oldVideoId, "");
                if (flag.equals("0")) {
                    if (TextUtils.isEmpty(imei))
                        imei = path;
                    BaseActivity.EnDecodeVideo(path, imei);
                    editor.putString(oldVideoId, "1");
                    editor.commit();
                }
            }

        }
        vidEditor.putString("video_id", videoId);
        vidEditor.commit();
    }


    /**
     * s1 is the id of the video to play. Stops and resets the player, applies the saved
     * definition, chooses local or network play by file presence, resets the overlays, shows
     * buffering, warns when the music stream is at 0, and hands off to netWorkPlay.
     */
    public void itemClickPlay(String s1, String title) {
        dwMediaPlayer.pause();
        dwMediaPlayer.stop();
        dwMediaPlayer.reset();

        // Set on the reset player so the definition picked earlier applies to the new source.
        dwMediaPlayer.setDefaultDefinition(defaultDefinition);
        video_id = s1;
        video_title = title;
        isLocalPlay = checkIfLocalPlay(video_id);
        tvVideoTitle.setText(video_title);
        playFinishRL.setVisibility(View.GONE);
        continuePlayLinearLayout.setVisibility(View.GONE);
        firstStartImageview.setVisibility(View.INVISIBLE);
        bufferProgressBar.setVisibility(View.VISIBLE);

        AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (streamVolume == 0) {
            // 说明当前处于静音
            ToastUtil.showShort("你的手机正处于静音状态");
        }

        netWorkPlay();
    }

    /**
     * True only when external storage is mounted and CCDownload/<id>.pcm exists on it; unmounted
     * storage always means network play.
     */
    private boolean checkIfLocalPlay(String s) {
        boolean flag = false;
        String state = Environment.getExternalStorageState();
        if ("mounted".equals(state)) {
            String path = Environment.getExternalStorageDirectory()
                    + File.separator.concat("CCDownload")
                    .concat(File.separator).concat(s)
                    .concat(".pcm");
            File f = new File(path);
            flag = f.exists();

            if (flag)
                Log.i("CoursePlayerFragment", "[checkIfLocalPlay] 在目录中找到视频文件：" + path);
            else
                Log.i("CoursePlayerFragment", "[checkIfLocalPlay] 没有找到视频文件：" + path);
        }
        return flag;
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // The surface is only stored here; the player receives it on its next reset sequence in
        // netWorkPlay or initPlayInfo.
        surface = new Surface(surfaceTexture);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }


    public void showDialog(String tit, final String title) {
    }

    public void speedUp() {
    }

    /**
     * If prepared, remembers whether it was playing, pauses and shows the play icon; otherwise
     * sets isFreeze so onPrepared will not start. A local file whose flag is "0" goes back through
     * EnDecodeVideo and is flagged "1", and the wake lock is released.
     */
    @Override
    public void onPause() {
        if (isPrepared) {
            isPlaying = dwMediaPlayer.isPlaying()?true:false;
            dwMediaPlayer.pause();
            playOp.setImageResource(R.drawable.btn_play);
        } else {
            isFreeze = true;
        }
        if (preferences != null) {
            String flag = preferences.getString(video_id, "");
            if (flag.equals("0")) {
                if (TextUtils.isEmpty(imei))
                    imei = path;
                BaseActivity.EnDecodeVideo(path, imei);
                editor.putString(video_id, "1");
                editor.commit();
            }
        }
        releaseWakeLock();
        super.onPause();
    }

    /**
     * Acquires the wake lock, then resumes when a pause came before preparation and the player is
     * now prepared, or when it was playing at onPause. A flag of "1" sends the file through
     * EnDecodeVideo and sets it to "0", the reverse of onPause.
     */
    @Override
    public void onResume() {
        acquireWakeLock();

        if (isFreeze) {
            isFreeze = false;
            if (isPrepared) {
                dwMediaPlayer.start();
            }
        } else {
            if (isPlaying != null && isPlaying && isPrepared) {
                dwMediaPlayer.start();
            }
        }

        super.onResume();
        if (preferences != null) {
            String flag = preferences.getString(video_id, "");
            if (flag.equals("1")) {
                if (TextUtils.isEmpty(imei))
                    imei = path;
                BaseActivity.EnDecodeVideo(path, imei);
                editor.putString(video_id, "0");
                editor.commit();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context fails fast with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Releases the wake lock and timer, restores the file flag as onPause does, drops the
     * listener, and if the player still exists saves the seek-bar position as keepprogress before
     * releasing it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        releaseWakeLock();
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (preferences != null) {
            String flag = preferences.getString(video_id, "");
            if (flag.equals("0")) {
                if (TextUtils.isEmpty(imei))
                    imei = path;
                BaseActivity.EnDecodeVideo(path, imei);
                editor.putString(video_id, "1");
                editor.commit();
            }
        }
        mListener = null;
        if (null != dwMediaPlayer) {
            if (video_id != null && !video_id.equals("")) {
                // Saved in seek-bar units; the continue and refresh buttons read it back into
                // progress.
                int progress = skbProgress.getProgress();
                vidEditor.putInt("keepprogress", progress);
                vidEditor.commit();
            }
            dwMediaPlayer.release();
            dwMediaPlayer = null;
        }//断开连接，释放资源
    }

    /**
     * Creates and acquires one screen-bright wake lock only when none is held; ON_AFTER_RELEASE
     * keeps the screen lit briefly after release. onPause and onDetach release it.
     */
    private void acquireWakeLock() {
        if (null == mWakeLock) {
            PowerManager pm = (PowerManager) getActivity()
                    .getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE, "");
            if (null != mWakeLock) {
                mWakeLock.acquire();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The chapter-list subscription outlives the view and is ended only here.
        if (courseListSubscribe != null) {
            courseListSubscribe.dispose();
        }
        super.onDestroy();
    }

    /**
     * destroy时提交视频播放信息
     */
    public void postStudyData() {
        // Closes the open record with now and the last position in seconds, drops records where
        // videoTo minus videoFrom is 10 s or less, and posts the rest as JSON; from 120 to 128 is
        // dropped, 120 to 131 is kept. Each record's videoTo and videoFrom must be numeric strings
        // or parseInt throws.
        long endTime = System.currentTimeMillis() / 1000;
        long videoTo = currentPlayPosition;

        if (studyTimeRecordList.size() <= 0) {
            return;
        }

        if (studyTimeRecordList.size() != 0) {
            studyTimeRecordList.get(studyTimeRecordList.size() - 1).setEndtime("" + endTime);//结束时间
            studyTimeRecordList.get(studyTimeRecordList.size() - 1).setVideoTo("" + videoTo / 1000);
        }
        for (int i = 0; i < studyTimeRecordList.size(); i++) {
            if (Integer.parseInt(studyTimeRecordList.get(i).getVideoTo()) - Integer.parseInt(studyTimeRecordList.get(i).getVideoFrom()) <= 10) {
                studyTimeRecordList.remove(i);
                // Stepping the index back after a removal keeps the element that shifted into this
                // slot from being skipped.
                i--;
            }
        }

        if (studyTimeRecordList.size() == 0)
            return;

        Gson gson = new Gson();
        String json = gson.toJson(studyTimeRecordList);
        commitWatchRecords(json);
        // The CHANGE_PERCENT broadcast goes out as soon as the request is started, not after it
        // succeeds.
        Intent in = new Intent("android.intent.action.CHANGE_PERCENT");
        getActivity().sendBroadcast(in);
    }

    /**
     * Skips when no user id above 0 is stored. Sends the JSON Base64-encoded with DEFAULT flags,
     * which wrap lines, on the io scheduler. On failure the JSON is saved under video_records,
     * replacing earlier content, for initVideoRecordData to reload, and the error is logged.
     */
    private void commitWatchRecords(String json) {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        if (uid <= 0) {
            return;
        }
        String s = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
        RetrofitSingleton.getInstance().getsApiService()
                .commitWatchRecords("" + uid, "android", s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        SharedPreferenceUtil.getInstance().putString("video_records", json);
                    }
                })
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject recordObjcet) throws Exception {
                        recordObjcet.get("flag").getAsInt();
                    }
                }, throwable -> Log.e("player error", "" + throwable.getMessage()));
    }

    private void releaseWakeLock() {
        // Nulling the field lets acquireWakeLock create a new lock next time.
        if (null != mWakeLock) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Does the same file-flag handover and keepprogress save as onDetach without releasing the
     * player or timer, and also clears mListener.
     */
    public void postContinuePlay() {
        if (preferences != null) {
            String flag = preferences.getString(video_id, "");
            if (flag.equals("0")) {
                if (TextUtils.isEmpty(imei))
                    imei = path;
                BaseActivity.EnDecodeVideo(path, imei);
                editor.putString(video_id, "1");
                editor.commit();
            }
        }
        mListener = null;
        if (null != dwMediaPlayer) {

            if (video_id != null && !video_id.equals("")) {
                int progress = skbProgress.getProgress();
                vidEditor.putInt("keepprogress", progress);
                vidEditor.commit();
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(boolean current_play_isplay, String s);
    }

    private OnFragmentInteractionListener mListener;


    /**
     * Offers to discard a broken download: its DataSet entry is reset to 0 progress and status 0,
     * the file from MediaUtil.createFile for the video is deleted, and netWorkPlay runs.
     */
    public void deleteErroFile(File f, final String path) {
        AlertDialog.Builder erroDialog = new AlertDialog.Builder(getContext());
        erroDialog.setTitle("提示：离线课程播放失败[-102]！");

        erroDialog.setMessage("视频文件损坏，是否切换在线播放？");
        erroDialog.setNegativeButton("删除文件并在线播放", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DownloadInfo downloadInfo = DataSet.getDownloadInfo(video_id);
                downloadInfo.setProgress(0);
                downloadInfo.setProgressText("0M/0M");
                downloadInfo.setStatus(0);
                DataSet.updateDownloadInfo(downloadInfo);
                File f = MediaUtil.createFile(video_id, path);
                if (f.exists()) {
                    f.delete();
                }
                netWorkPlay();
                dialog.dismiss();
            }
        });
        erroDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        erroDialog.create().show();

    }

    private int playProgress;

    /**
     * Rebuilt on each prepare and reset to 1.0x, index 1 of speedArray. A choice changes the speed
     * only while prepared and playing, but the analytics event for the chosen index is logged
     * either way.
     */
    private void initSpeedSwitchMenu() {
        currentSpeed = 1;// 默认1.0倍速播放
        tvSpeedPlay.setText("倍速X" + Float.parseFloat(speedArray[currentSpeed]));
        speedMenu = new PopMenu(getActivity(), R.drawable.popup, currentSpeed,
                getResources().getDimensionPixelSize(R.dimen.popmenu_speed_height));
        speedMenu.addItems(speedArray);
        speedMenu.setOnItemClickListener(new PopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isPrepared && dwMediaPlayer.isPlaying()) {
                    dwMediaPlayer.setSpeed(Float.parseFloat(speedArray[position]));
                    currentSpeed = position;
                    tvSpeedPlay.setText("倍速X" + Float.parseFloat(speedArray[position]));
                }
                HashMap<String, String> clickMap = new HashMap<>();
                clickMap.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getActivity(), "video_play_player_change_playspeed_to_05", clickMap);
                        break;
                    case 1:

                        MobclickAgent.onEvent(getActivity(), "video_play_player_change_playspeed_to_10", clickMap);
                        break;
                    case 2:
                        MobclickAgent.onEvent(getActivity(), "video_play_player_change_playspeed_to_15", clickMap);

                        break;
                    case 3:
                        MobclickAgent.onEvent(getActivity(), "video_play_player_change_playspeed_to_20", clickMap);
                        break;
                }
            }
        });
    }


    /**
     * Running scroll sum in pixels for the current gesture; onDown zeroes it and both horizontal
     * and vertical handling read it.
     */
    private float scrollTotalDistance;

    /**
     * xml中的点击事件
     *
     * @param button
     */
    @OnClick({R.id.img_share, R.id.img_rebroadcast, R.id.ll_assess, R.id.ll_exercise, R.id.tv_speed_play})
    public void onNewclick(View button) {
        switch (button.getId()) {

            case R.id.img_share:
                ((CourseVideoCourseDetailActivity) getActivity()).showShare();
                HashMap<String, String> clickMap_share = new HashMap<>();
                clickMap_share.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
                MobclickAgent.onEvent(getActivity(), "video_play_share", clickMap_share);
                break;
            case R.id.ll_exercise:
                countDownView.stopCountDown();
                // The section id for the exercise screen comes from the download record of
                // video_id, not from jid.
                DownloadInfo downloadinfo = DataSet.getDownloadInfo(video_id);
                String curr_jid = downloadinfo.getJieid();
                Intent intent = new Intent(getActivity(), ExerciseActivity.class);
                intent.putExtra("video_id", video_id);
                intent.putExtra("jid", curr_jid);
                startActivity(intent);

                HashMap<String, String> clickMap_exercise = new HashMap<>();
                clickMap_exercise.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
                MobclickAgent.onEvent(getActivity(), "video_play_view_exercise", clickMap_exercise);
                break;
            case R.id.img_rebroadcast:
                // Replay stops the countdown and restarts the current video from the current
                // progress value.
                countDownView.stopCountDown();
                itemClickPlay(video_id, video_title);
                HashMap<String, String> clickMap_rebroadcast = new HashMap<>();
                clickMap_rebroadcast.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
                MobclickAgent.onEvent(getActivity(), "video_play_replay", clickMap_rebroadcast);
                break;
            case R.id.ll_assess:
                countDownView.stopCountDown();
                Intent intent3 = new Intent(getActivity(), AfterSchoolNotesActivity.class);
                intent3.putExtra("jieid", jid);
                intent3.putExtra("zhangid", zid);
                // Request code 100; onActivityResult reacts to a result code of 10 by playing the
                // next section.
                startActivityForResult(intent3, 100);
                HashMap<String, String> clickMap_notes = new HashMap<>();
                clickMap_notes.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
                MobclickAgent.onEvent(getActivity(), "video_play_comment", clickMap_notes);
                break;
            case R.id.tv_speed_play:
                // The speed menu exists only after the first prepare; once shown it dismisses
                // itself after 2 s.
                if (speedMenu == null) {
                    return;
                }
                speedMenu.showAsDropDown(button);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        speedMenu.dismiss();
                    }
                }, 2000);

                HashMap<String, String> clickMap_speed = new HashMap<>();
                clickMap_speed.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
                MobclickAgent.onEvent(getActivity(), "video_play_player_change_playspeed", clickMap_speed);
                break;
        }
    }

    /**
     * Every EventBusSendGroupsChilds event reaches refreshCourseList on the main thread until
     * onDestroy disposes the subscription.
     */
    public void initRxBus() {
        courseListSubscribe = RxBus
                .getDefault()
                .toObservable(EventBusSendGroupsChilds.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventBusSendGroupsChilds -> {
                    refreshCourseList(eventBusSendGroupsChilds);
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hellEventBus(EventRefreshBuyCourse refreshCourse) {
        refreshCourse.getMsg().equals("refreshCourse");
    }

    private void updataCourseList(String s) {
    }


    private int currentSpeed = 1;

    private PopMenu speedMenu;
    private final String[] speedArray = {"0.5", "1.0", "1.5", "2.0"};

    /**
     * Branches on resultCode, not requestCode, so any screen returning 10 plays the next section.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 10:
                //接着播下一个视频
                platNextVideo();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finds the next bought section, locates it in CourseDetailFragment.chapterList as 1-based
     * group and child, and turns that into a flat list row counting chapter headers and earlier
     * sections. Example: first section (j 0) of the second chapter (i 1) after a chapter of 3
     * gives groupIndex 2, childIndex 1, ij 3, jump = 2 + 1 - 1 + 3 = 5. With no next section, a
     * toast shows and the finish panel stays up.
     */
    private void platNextVideo() {
        SectionBean.DataBean.DirBean.JielistBean nextVideoId = getNextVideoId();
        playFinishRL.setVisibility(View.GONE);
        if (null != nextVideoId) {
            HashMap<String, String> clickMap_next = new HashMap<>();
            clickMap_next.put("课程", courseDetailDataBean.getData().getVideo().getVideo_title() + "¥" + courseDetailDataBean.getData().getVideo().getT_price());
            MobclickAgent.onEvent(getActivity(), "video_play_play_next", clickMap_next);
            int groupIndex = 0;
            int childIndex = 0;
            for (int i = 0; i < CourseDetailFragment.chapterList.size(); i++) {
                for (int j = 0; j < CourseDetailFragment.chapterList.get(i).getJielist().size(); j++) {
                    if (nextVideoId.getId().equals(CourseDetailFragment.chapterList.get(i).getJielist().get(j).getId())) {
                        groupIndex = i + 1;
                        CourseDetailFragment.chapterList.get(i).getId();
                        childIndex = j + 1;
                    }
                }
            }

            int ij = 0;
            for (int i = 0; i < CourseDetailFragment.chapterList.size(); i++) {
                if (i < groupIndex - 1) {
                    ij = ij + CourseDetailFragment.chapterList.get(i).getJielist().size();
                }
            }

            int jump = groupIndex + childIndex - 1 + ij;
            ((CourseVideoCourseDetailActivity) getActivity()).courseDetailFragment.expandableListView.performItemClick(null, jump, 0);

        } else {
            ToastUtil.showShort("已经看到最后一个");
            playFinishRL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放区域手势：横向滑动调进度，纵向滑动调音量，单击显示/隐藏控制栏，双击切换播放状态
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * Null at the start of each gesture and set on its first scroll: true for horizontal
         * seeking, false for vertical volume, so one drag never switches axis.
         */
        private Boolean isVideo;
        /**
         * Player position in milliseconds captured in onDown; each horizontal scroll is measured
         * from it.
         */
        private float scrollCurrentPosition;
        private float scrollCurrentVolume;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (isVideo == null) {
                isVideo = Math.abs(distanceX) > Math.abs(distanceY);
            }
            if (isVideo) {
                parseVideoScroll(distanceX);
            } else {
                parseAudioScroll(distanceY);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * Maps the whole duration onto 75% of the screen width. Example: 1080 px gives 810 px;
         * with 600000 ms, dragging right 81 px (sum -81) seeks 60000 ms past the start position.
         * The result is clamped to 0 through the duration, the player seeks on every scroll event,
         * and a move before the open record's start lowers its videoFrom.
         */
        private void parseVideoScroll(float distanceX) {
            scrollTotalDistance = scrollTotalDistance + distanceX;
            float videoDuration = dwMediaPlayer.getDuration();
            float width = DensityUtil.getScreenWidth(getActivity()) * 0.75f;
            float seekPosition = scrollCurrentPosition - scrollTotalDistance * videoDuration / width;
            if (seekPosition < 0) {
                seekPosition = 0;
            } else if (seekPosition > videoDuration) {
                seekPosition = videoDuration;
            }
            int position = (int) seekPosition;
            dwMediaPlayer.seekTo(position);
            tvCurrentPosition.setText(ParamsUtil.millsecondsToStr(position));
            int pos = (int) (skbProgress.getMax() * seekPosition / videoDuration);
            skbProgress.setProgress(pos);
            if (studyTimeRecordList.size() > 0) {
                StudyTimeBean studyTimeBean = studyTimeRecordList.get(studyTimeRecordList.size() - 1);
                if (Integer.parseInt(studyTimeBean.getVideoFrom()) > seekPosition / 1000f) {
                    studyTimeBean.setVideoFrom("" + position / 1000);
                }
            }
            if (tvPlayerFastForwardAndRewind.getVisibility() == View.GONE) {
                tvPlayerFastForwardAndRewind.setVisibility(View.VISIBLE);
            }
            setPlayerFastForwardAndRewindVisibility(distanceX);
            tvPlayerFastForwardAndRewind.setText(ParamsUtil.millsecondsToStr(position) + "/"
                    + ParamsUtil.millsecondsToStr((int) dwMediaPlayer.getDuration()));
        }

        private void parseAudioScroll(float distanceY) {
            // Maps the full volume range onto 75% of the screen height. Example: 1920 px gives
            // 1440; with a maximum of 15, dragging up 480 px adds 15 * 480 / 1440 = 5 to the
            // starting level, which is clamped to 0 through the maximum and set on the volume bar.
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            scrollTotalDistance = distanceY + scrollTotalDistance;
            float height = DensityUtil.getScreenHeight(getActivity()) * 0.75f;
            currentVolume = (int) (maxVolume * scrollTotalDistance / height + scrollCurrentVolume);
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            volumeSeekBar.setProgress(currentVolume);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Starts each gesture fresh: scroll sum cleared, axis undecided, and the current
            // position and volume taken as the base.
            scrollTotalDistance = 0f;
            isVideo = null;
            scrollCurrentPosition = dwMediaPlayer.getCurrentPosition();
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap shows the controls if hidden and toggles play and pause.
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            changePlayStatus();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only once the tap is known not to start a double tap, and toggles the control
            // bars.
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
