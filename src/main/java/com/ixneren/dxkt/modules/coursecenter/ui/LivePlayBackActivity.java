/*
 * Plays the recorded replay of a live class through the Gensee VOD player. The screen shows a
 * document view and a video view: one fills the 16:9 top area and the other sits in a draggable
 * floating window. Below them is a chat and notes tab pager, with speed, fullscreen, share and
 * download controls. onCreate binds the player and asks VodSite for the vod object while fetching
 * the course section list at the same time. Playback starts only after both onVodObject and the
 * section request have reached startPlayVideo, which checks the formOnVodObject and formNetWork
 * flags. Player callbacks become MSG codes handled by myHandler, which updates the seek bar, time
 * labels, pause box and buffering spinner and stores watch progress in a LiveStudyRecordBean kept
 * in a local database.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.StatusBarUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.Utils;
import com.ixneren.dxkt.common.utils.download.LivebackDBHlper;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.database.LiveStudyRecordDBHlper;
import com.ixneren.dxkt.modules.coursecenter.adapter.LiveBackChatAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveSectionBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveStudyRecordBean;
import com.ixneren.dxkt.modules.download.domain.DownloadLivebackBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gensee.common.GenseeConfig;
import com.gensee.common.ServiceType;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.download.VodDownLoader;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.media.PlaySpeed;
import com.gensee.media.VODPlayer;
import com.gensee.pdu.IGSDocView;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;
import com.google.gson.Gson;
import com.renraro.version.bean.StudyTimeBean;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.piwik.sdk.extra.TrackHelper;

/**
 * 只能播放直播回放.
 */

public class LivePlayBackActivity extends BaseActivity implements OnDocViewEventListener, VODPlayer.OnVodPlayListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, VodSite.OnVodListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener, VodDownLoader.OnDownloadListener {
    /**
     * Bundle key that carries the duration in milliseconds from onInit to the MSG_ON_INIT case of
     * myHandler.
     */
    private static final String DURATION = "DURATION";
    private static final int DURITME = 2000;
    private static final String TAG = "LivePlayBackActivity";
    /**
     * Screen wake lock, created and acquired in onResume and released and nulled in onPause, so
     * the screen stays on only while the activity is in front.
     */
    PowerManager.WakeLock mWakeLock;
    @BindView(R.id.speed)
    Button btnSpeed;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.iv_check_full)
    ImageView ivCheckFull;
    @BindView(R.id.iv_doc_video_change)
    ImageView ivDocVideoChange;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.rl_doc)
    RelativeLayout rlDoc;
    @BindView(R.id.rl_slidingtablayout)
    RelativeLayout rlSlidingtablayout;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.tv_hide)
    ImageView tvHide;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Static, so it is shared by every instance of this activity; getUserCommments sets it from
     * whether the course evaluation list is non-empty, and the down-arrow button passes it to
     * liveToolDialog.setData.
     */
    public static boolean isUserComment;
    /**
     * True while the user drags the seek bar; MSG_ON_POSITION updates are dropped during that time
     * so the thumb does not jump back under the finger, and the MSG_ON_SEEK case clears it again.
     */
    private boolean isTouch = false;
    /**
     * Set to 1 by the pause callback and to 0 by the resume callback, mirroring the player state.
     */
    private int VIEDOPAUSEPALY = 0;
    //速度
    private int speedItem = 0;
    /**
     * Checked means paused: onCheckedChanged pauses or resumes the player, and the player's own
     * pause and resume callbacks set the box to match.
     */
    private CheckBox checkPlayPause;

    /**
     * Read from the activity's private preferences in onCreate, overwritten on every onPosition
     * call, and reset to 0 in onInit when it lies within the last second of the recording.
     */
    private int lastPostion = 0;
    private List<ChatMsg> chatList;

    private LiveBackChatAdapter chatAdapter;
    /**
     * isMoreChat and chatPage are kept by onChatHistory: each page that reports hasNext increments
     * chatPage.
     */
    private boolean isMoreChat = true;
    private int chatPage = 1;
    private GSDocViewGx mGlDocView;
    private GSVideoView mGSVideoView;
    private SeekBar mSeekBarPlayViedo;
    private TextView mNowTimeTextview;
    private TextView mAllTimeTextView;

    /**
     * Created on the thread that builds the activity, so every player callback that sends a
     * message here gets its view updates run in handleMessage on that thread.
     */
    protected Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG.MSG_ON_INIT:
                    // The duration arrives in milliseconds and becomes the seek bar maximum, so
                    // progress, position messages and seekTo all share one unit; for the label it
                    // is cut to seconds, e.g. 3725000 ms gives 3725 s and "01:02:05".
                    int duration = msg.getData().getInt(DURATION);
                    mSeekBarPlayViedo.setMax(duration);
                    duration = duration / 1000;
                    mAllTimeTextView.setText(getTime(duration));
                    // A record made by getSectionData is kept; only when none exists is one built
                    // here, with id used for both kid and zid and section_id from the intent as
                    // jid.
                    if (liveStudyRecordBean == null) {
                        liveStudyRecordBean = new LiveStudyRecordBean();
                        liveStudyRecordBean.setIsupload(true);
                        liveStudyRecordBean.setNumber(number);
                        liveStudyRecordBean.setVod_id(vodId);
                        liveStudyRecordBean.setKid(id);
                        liveStudyRecordBean.setZid(id);
                        liveStudyRecordBean.setJid(section_id);
                    }
                    // The study start time is the current epoch time in seconds, written when the
                    // player reports init, and the record is inserted at that point.
                    liveStudyRecordBean.setStudytime(System.currentTimeMillis() / 1000 + "");
                    LiveStudyRecordDBHlper.getIntance().insert(liveStudyRecordBean);
                    break;
                case MSG.MSG_CHAT:
                    vodChatFragment.sendMessage((List<ChatMsg>) msg.obj);
                    break;
                case MSG.MSG_CHATHISTORY:
                    vodChatFragment.sendMessage((List<ChatMsg>) msg.obj);
                    break;
                // Without a break this case falls through into MSG_ON_SEEK, so a normal position
                // tick refreshes the bar and labels the same way a finished seek does, unless a
                // drag is in progress.
                case MSG.MSG_ON_POSITION:
                    if (isTouch) {
                        return;
                    }
                    //与拖动进度一样刷新进度
                case MSG.MSG_ON_SEEK:
                    // Clearing the flag here means the seek that ends a drag switches position
                    // updates back on.
                    isTouch = false;
                    int curPos = (int) msg.obj;
                    mSeekBarPlayViedo.setProgress(curPos);
                    int curPosInSecond = curPos / 1000;
                    mNowTimeTextview.setText(getTime(curPosInSecond));
                    // The end time is refreshed whenever the current second is a multiple of 5,
                    // e.g. 125400 ms gives 125 s, 125 % 5 == 0, so the record is updated; every
                    // position message that falls in such a second writes again.
                    if (curPosInSecond % 5 == 0) {
                        liveStudyRecordBean.setEndtime(System.currentTimeMillis() / 1000 + "");
                        LiveStudyRecordDBHlper.getIntance().update(liveStudyRecordBean);
                    }
                    break;
                case MSG.MSG_ON_VIDEOSIZE:
                    break;
                case MSG.MSG_ON_PAGE:
                    break;
                case MSG.MSG_ON_ERROR:
                    // Error types map to toasts: 2 pause failed, 3 resume failed, 4 stop failed, 5
                    // seek failed; for 1 the text says the local file failed when both localpath
                    // and vodId are set and the network stream failed otherwise. Other values show
                    // nothing.
                    switch ((int) msg.obj) {
                        case 4:
                            Toast.makeText(getApplicationContext(), "停止失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(getApplicationContext(), "恢复失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            Toast.makeText(getApplicationContext(), "暂停失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 5:
                            Toast.makeText(getApplicationContext(), "进度变化失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(localpath) && !TextUtils.isEmpty(vodId)) {
                                ToastUtil.showLong("本地视频播放失败");
                            } else {
                                ToastUtil.showShort("网络视频播放失败");
                            }
                            break;
                    }

                    break;
                // CompoundButton.setChecked only fires the change listener when the value actually
                // changes, so echoing a pause the user started with the box does not call pause
                // again.
                case MSG.MSG_ON_PAUSE:
                    VIEDOPAUSEPALY = 1;
                    checkPlayPause.setChecked(true);
                    break;
                case MSG.MSG_ON_RESUME:
                    VIEDOPAUSEPALY = 0;
                    checkPlayPause.setChecked(false);
                    break;
                case MSG.MSG_ON_STOP:
                    break;
                // The buffering flag is sent boxed as msg.obj by onCaching and shows or hides the
                // spinner.
                case MSG.ISCATCHING:
                    boolean iscatching = (boolean) msg.obj;
                    if (iscatching) {
                        bufferProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        bufferProgressBar.setVisibility(View.GONE);
                    }
                    break;
                // Posted 3000 ms after onCreate and again after each tap that shows the controls;
                // if the controls are already hidden it does nothing.
                case MSG.CONTROLHIDE:
                    if (rlVideoControl.getVisibility() == View.VISIBLE) {
                        rlVideoControl.setVisibility(View.GONE);
                    }
                    break;
                case MSG.PLAYLOCAL:
                    ToastUtil.showShort("本地播放");
                    break;
                case MSG.NO_VODID:
                    ToastUtil.showShort("没有获取到信息,请重新进入");
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Screen size, status bar height and scrollTop, filled in initData, bound where the floating
     * window may be dragged in onTouch.
     */
    private int statusBarHeight;
    private int screenHeight;
    private int sx;
    private int sy;
    private int screenWidth;
    /**
     * Highest point the floating window may reach: the height of the 16:9 video area plus 40 dp,
     * e.g. a 1080 px wide screen gives 607 px plus 40 dp.
     */
    private int scrollTop;
    /**
     * downx and downy hold the press point for telling taps from drags, while sx and sy hold the
     * last pointer position for the next move delta.
     */
    private int downx;
    private int downy;
    private long startTime;
    private long endTime;
    private boolean isclick;
    /**
     * Cached orientation request; the fullscreen button and onBackPressed refresh it before
     * deciding, and the doc/video switch reads the last cached value.
     */
    private int requestedOrientation;
    /**
     * True after the close button hid the floating window; the next press of the switch button
     * then only shows the window again instead of swapping views.
     */
    private boolean isHideRlDoc = false;
    /**
     * True while the document view is in the main area (rlVideo) and the video view is in the
     * floating window (rlDoc); the switch button flips it together with the swap.
     */
    private boolean isTopDoc = true;
    private VodSite vodSite;
    private String number;
    private Intent intent;
    private String url;
    private VodObject vodObject;
    private String vodId;
    private VODPlayer mVodPlayer;
    private String id;
    private String title;
    private String time;
    /**
     * Set by startPlayVideo; only local playback makes onDestroy upload the watch record.
     */
    private boolean isPlayLocal = false;
    /**
     * formOnVodObject and formNetWork are the two gates for startPlayVideo, set by onVodObject and
     * by every finishing path of getSectionData.
     */
    private boolean formOnVodObject = false;
    private String localpath;
    private VodDownLoader vodDownLoader;
    private LiveToolDialog liveToolDialog;
    private Context context;
    private RelativeLayout rlVideoControl;
    /**
     * Built by getSectionData, given its vod id by onVodObject, and needed by the download action;
     * while it is null or has no vod id, download only shows a wait message.
     */
    private DownloadLivebackBean downloadLivebackBean;
    private PopupWindow sortPopupWindow;
    private String[] stringArray;
    private String section_id;
    private LiveStudyRecordBean liveStudyRecordBean;
    private boolean formNetWork = false;

    /**
     * Drags the floating window. A release within 10 px of the press counts as a tap and toggles
     * the close button. Real moves shift the window by the pointer delta and clamp it to the
     * screen, and the final spot is saved as layout margins on release.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int left;
        int right;
        int top;
        int bottom;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 获取距离左上角的距离
                sx = (int) event.getRawX();
                sy = (int) event.getRawY();
                //记录按下坐标
                downx = sx;
                downy = sy;
                isclick = false;
                startTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取移动到x,y的位置
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // Moves of less than 10 px in both axes from the press point are ignored as
                // jitter, so a tap does not nudge the window.
                if (Math.abs(downx - x) < 10 && Math.abs(downy - y) < 10) {
                    break;
                }
                // 获取左上右下坐标
                int l = x - sx;
                int b = y - sy;
                left = rlDoc.getLeft();
                right = rlDoc.getRight();
                top = rlDoc.getTop();
                bottom = rlDoc.getBottom();

                left = left + l;
                right += l;
                top += b;
                bottom += b;
                //如果超出了就吸附
                if (left <= 0) {
                    left = 0;
                    right = left + rlDoc.getWidth();
                } else if (right > screenWidth) {
                    right = screenWidth;
                    left = right - rlDoc.getWidth();
                }
                // Vertical snap keeps the window below the video area (scrollTop) and above the
                // screen bottom minus the status bar height.
                if (top < scrollTop) {
                    top = scrollTop;
                    bottom = top + rlDoc.getHeight();
                } else if (bottom > screenHeight - statusBarHeight) {
                    bottom = screenHeight - statusBarHeight;
                    top = bottom - rlDoc.getHeight();
                }
                // layout() moves the view at once but a later layout pass would undo it, which is
                // why ACTION_UP stores the position as margins.
                rlDoc.layout(left, top, right, bottom);
                sx = (int) event.getRawX();
                sy = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                top = rlDoc.getTop();
                left = rlDoc.getLeft();
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                // Both axes within 10 px of the press point: treat as a tap and toggle the close
                // button instead of keeping a position.
                if (Math.abs(x - downx) < 10 && Math.abs(y - downy) < 10) {
                    if (tvHide.getVisibility() == View.GONE) {
                        tvHide.setVisibility(View.VISIBLE);
                    } else {
                        tvHide.setVisibility(View.GONE);
                    }
                    break;
                }
                // The window is rebuilt at a fixed 144 x 108 dp (4:3) with its current left and
                // top as margins, so the next layout pass keeps it where it was dropped.
                int width = DensityUtil.dip2px(context, 144);
                int height = DensityUtil.dip2px(context, 108);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                rlDoc.setLayoutParams(layoutParams);
                break;
        }
        // Consuming every event is required to keep getting the MOVE and UP events of the gesture.
        return true;
    }


    /**
     * Only the play/pause box is handled: checked pauses the player and unchecked resumes it.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.check_play_pause:
                if (b) {
                    mVodPlayer.pause();
                } else {
                    mVodPlayer.resume();
                }
        }
    }

    /**
     * Formats seconds as HH:MM:SS with zero padding; hours are not wrapped, e.g. 3725 gives
     * 01:02:05 and 90000 gives 25:00:00.
     */
    private String getTime(int duration) {
        String hour = String.format("%02d", duration / (3600));
        String minutes = String.format("%02d", (duration % 3600) / 60);
        String second = String.format("%02d", (duration % 3600) % 60);
        return hour + ":" + minutes + ":" + second;

    }

    /**
     * Tab titles (chat, notes) in the same order as the fragments built in initView; onTabSelect
     * uses the index to name the tracked page.
     */
    private String[] titles = {"聊天", "笔记"};

    /**
     * Reads the launch extras, sizes the video area and wires the controls. initPlayer runs before
     * initData because the VodSite callback path ends in startPlayVideo, which needs the player.
     * initView creates the chat fragment that the chat messages in myHandler deliver to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play_back);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        title = intent.getStringExtra("title");
        time = intent.getStringExtra("time");
        id = intent.getStringExtra("id");
        url = intent.getStringExtra("url");
        localpath = intent.getStringExtra("localpath");
        vodId = intent.getStringExtra("vod_id");
        number = getIntent().getStringExtra("number");
        section_id = getIntent().getStringExtra("section_id");
        stringArray = getResources().getStringArray(R.array.speeds);
        //记录播放位置
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        lastPostion = preferences.getInt("lastPos", 0);
        mGSVideoView = (GSVideoView) findViewById(R.id.gsvideoview);
        mGlDocView = (GSDocViewGx) findViewById(R.id.playGlDocView);
        mGlDocView.setTouchforbidden(true);
        mSeekBarPlayViedo = (SeekBar) findViewById(R.id.seekbarpalyviedo);
        mNowTimeTextview = (TextView) findViewById(R.id.palynowtime);
        mAllTimeTextView = (TextView) findViewById(R.id.palyalltime);
        rlVideoControl = (RelativeLayout) findViewById(R.id.rl_video_control);
        // Video area height is 9/16 of the screen width, e.g. 1080 px wide gives 607 px, since
        // integer division drops the fraction.
        ViewGroup.LayoutParams params2 = rlVideo.getLayoutParams();
        params2.width = DensityUtil.getScreenWidth(context);
        params2.height = params2.width * 9 / 16;
        rlVideo.setLayoutParams(params2);
        // The control overlay hides itself 3 seconds after the screen opens.
        myHandler.sendEmptyMessageDelayed(MSG.CONTROLHIDE, 3000);
        mSeekBarPlayViedo.setOnSeekBarChangeListener(this);
        checkPlayPause = (CheckBox) findViewById(R.id.check_play_pause);
        checkPlayPause.setOnCheckedChangeListener(this);
        chatList = new ArrayList<>();
        tvTitle.setText(title);
        rlDoc.setOnTouchListener(this);
        initPlayer();
        initData();
        initView();
        getSectionData();
    }


    /**
     * Builds the chat and notes fragments in the order of titles, passes the course id to the
     * notes fragment, reports each tab selection to the tracker, then prepares the tool dialog.
     */
    private void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        vodChatFragment = new VodChatFragment();
        fragments.add(vodChatFragment);
        noteFragment = new NoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        noteFragment.setArguments(bundle);
        fragments.add(noteFragment);
        slidingtablayout.setViewPager(viewpager, titles, this, fragments);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TrackHelper.track().impression("直播播放页-" + titles[position] + "tab").piece(title)
                        .with(MyApplication.getInstance().getTracker());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        initPopupWindow();
    }

    private NoteFragment noteFragment;
    private VodChatFragment vodChatFragment;

    public VodSite getVodSite() {
        return vodSite;
    }

    /**
     * Reads the screen metrics for dragging, then asks VodSite for the replay's vod object with
     * the room number and a display name; the answer arrives later through onVodObject.
     */
    private void initData() {
        screenWidth = DensityUtil.getScreenWidth(context);
        screenHeight = DensityUtil.getScreenHeight(context);
        statusBarHeight = DensityUtil.getStatusBarHeight(context);
        scrollTop = (DensityUtil.getScreenWidth(context) * 9) / 16 + DensityUtil.dip2px(context, 40);
        GenseeConfig.isNeedChatMsg = true;
        String name = SharedPreferenceUtil.getInstance().getUser().getUname();
        // Without a user name the phone number is used, with an 11-digit number keeping its first
        // 3 and last 4 digits, e.g. 12345678901 becomes 123****8901.
        if (TextUtils.isEmpty(name)) {
            name = SharedPreferenceUtil.getInstance().getUser().getPhone();
            name = name.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        InitParam initParam = new InitParam();
        initParam.setDomain("live.school.example");
        initParam.setNumber(number);
        initParam.setNickName(name);
        initParam.setServiceType(ServiceType.TRAINING);
        initParam.setUserId(SharedPreferenceUtil.getInstance().getUser().getUid() + 1000000000);
        vodSite = new VodSite(this);
        vodSite.setVodListener(this);
        // Asynchronous: the result comes back through onVodObject or onVodErr, not as a return
        // value.
        vodSite.getVodObject(initParam);
        // The downloader is created with this activity as its listener, so onDLFinish records the
        // file path of finished downloads.
        vodDownLoader = VodDownLoader.instance(context, this, Constants.download_path);
        vodDownLoader.download();
        getUserCommments();
    }


    /**
     * Creates the player only once and binds it to both views; swapping the views between
     * containers later does not need a new binding because the view objects stay the same.
     */
    private void initPlayer() {
        if (mVodPlayer == null) {
            mVodPlayer = new VODPlayer();
            mVodPlayer.setGSVideoView(mGSVideoView);
            mVodPlayer.setGSDocViewGx(mGlDocView);
        }
    }

    /**
     * Handles the bound header, video area, speed, fullscreen, switch, tool-arrow and close
     * buttons; onClick forwards here as well.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.rl_video, R.id.speed, R.id.iv_check_full, R.id.iv_doc_video_change, R.id.iv_down_arrow, R.id.tv_hide})
    public void onclick(View view) {
        TrackHelper helper;
        String page;
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_share:
                // Sharing needs title, time, id and cover url; any empty one stops with a toast.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(time) || TextUtils.isEmpty(id) || TextUtils.isEmpty(url)) {
                    ToastUtil.showShort("现在不能分享");
                    return;
                }
                TrackHelper.track().impression("直播回放-分享").piece(title)
                        .with(MyApplication.getInstance().getTracker());
                showShare(
                        title,
                        "我在示例平台预约了" + MyTimeUtils.TimeStamp2date("MM月dd日 HH:mm", Long.parseLong(time)) + "的直播课:" + title + ",快来一起学习吧",
                        "http://www.school.example/m_live/detail/" + id, url
                );
                break;
            case R.id.rl_video:
                // A tap shows the hidden controls and restarts the 3-second hide timer, or hides
                // shown controls and cancels the pending hide.
                if (rlVideoControl.getVisibility() == View.GONE) {
                    rlVideoControl.setVisibility(View.VISIBLE);
                    myHandler.removeMessages(MSG.CONTROLHIDE);
                    myHandler.sendEmptyMessageDelayed(MSG.CONTROLHIDE, 3000);
                } else {
                    rlVideoControl.setVisibility(View.GONE);
                    myHandler.removeMessages(MSG.CONTROLHIDE);
                }
                break;
            case R.id.speed:
                switchSpeed();
                break;
            case R.id.iv_check_full:
                requestedOrientation = getRequestedOrientation();
                // Leaving landscape returns early, so only entering fullscreen is reported to the
                // tracker.
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return;
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                helper = TrackHelper.track();
                page = "直播播放页-全屏播放";
                helper.impression(page).piece(title)
                        .with(MyApplication.getInstance().getTracker());
                break;
            case R.id.iv_doc_video_change:
                TrackHelper.track().impression("直播播放页-文档视频切换").piece(title)
                        .with(MyApplication.getInstance().getTracker());
                // With the floating window hidden, the first press only shows it again and sets
                // the icon to match isTopDoc, without swapping views.
                if (isHideRlDoc && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    rlDoc.setVisibility(View.VISIBLE);
                    isHideRlDoc = false;
                    tvHide.setVisibility(View.GONE);
                    if (isTopDoc) {
                        ivDocVideoChange.setImageResource(R.mipmap.icon_switch_to_video);
                        return;
                    } else {
                        ivDocVideoChange.setImageResource(R.mipmap.icon_switch_to_doc);
                        return;
                    }
                }
                // Each view is removed from its current parent before being added to the other,
                // since Android throws when adding a view that still has a parent; index 0 puts it
                // beneath the containers' other children.
                View docAndVideo;
                if (isTopDoc) {
                    isTopDoc = false;
                    ivDocVideoChange.setImageResource(R.mipmap.icon_switch_to_doc);
                    rlVideo.removeView(mGlDocView);
                    rlDoc.removeView(mGSVideoView);
                    rlVideo.addView(mGSVideoView, 0);
                    docAndVideo = mGlDocView;
                } else {
                    ivDocVideoChange.setImageResource(R.mipmap.icon_switch_to_video);
                    isTopDoc = true;
                    rlVideo.removeView(mGSVideoView);
                    rlDoc.removeView(mGlDocView);
                    rlVideo.addView(mGlDocView, 0);
                    docAndVideo = mGSVideoView;
                }
                rlDoc.addView(docAndVideo, 0);
                break;
            case R.id.iv_down_arrow:
                // Toggles the tool dialog: closing it lets its dismiss listener restore the down
                // arrow, opening passes the comment flag, flips the arrow up and reports the
                // action.
                if (liveToolDialog.isShowing()) {
                    liveToolDialog.dismiss();
                } else {
                    liveToolDialog.setData(isUserComment);
                    ivDownArrow.setImageResource(R.mipmap.live_up_arrow);
                    helper = TrackHelper.track();
                    page = "直播播放页-展开工具";
                    helper.impression(page).piece(title)
                            .with(MyApplication.getInstance().getTracker());
                }
                break;
            case R.id.tv_hide:
                // The floating window is hidden and flagged so the switch button first shows it
                // again, with an icon for that action.
                rlDoc.setVisibility(View.INVISIBLE);
                isHideRlDoc = true;
                ivDocVideoChange.setImageResource(R.mipmap.live_show_doc_video);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        onclick(view);
    }

    /**
     * Asks the server for this user's evaluation of the course; a non-empty list sets
     * isUserComment. Errors are swallowed and leave the flag as it was.
     */
    private void getUserCommments() {
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService().getCourseEvaluate(uidString, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(courseCommentsBean -> {
                    if (courseCommentsBean.getData() != null && courseCommentsBean.getData().size() > 0) {
                        isUserComment = true;
                    } else {
                        isUserComment = false;
                    }
                }, throwable -> {
                });
    }

    /**
     * Loads the course sections to find the one whose playback url equals number, builds the
     * download bean from it, blocks expired or unpaid sections and may prepare a study record.
     * Every path except the expiry exit then opens the network gate of startPlayVideo, including
     * failures, so playback never waits on this request succeeding.
     */
    private void getSectionData() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        Observable<LiveSectionBean> liveSections = RetrofitSingleton.getInstance().getsApiService().getLiveSections(id, uid);
        liveSections.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        formNetWork = true;
                        startPlayVideo();
                    }
                })
                .subscribe(new Consumer<LiveSectionBean>() {
                    @Override
                    public void accept(LiveSectionBean bean) throws Exception {
                        // A flag other than 1 means no usable section data; playback still
                        // proceeds without a download bean.
                        if (bean.getFlag() != 1) {
                            formNetWork = true;
                            startPlayVideo();
                            return;
                        }
                        // With no chapter list the bean is built from the launch extras alone,
                        // with chapter and section order both "1" and the title used for both.
                        if (bean.getData().getDir() == null || bean.getData().getDir().size() == 0) {
                            downloadLivebackBean = new DownloadLivebackBean();
                            downloadLivebackBean.setLiveback_url(number);
                            downloadLivebackBean.setLive_title(title);
                            downloadLivebackBean.setSection_title(title);
                            downloadLivebackBean.setSection_order("1");
                            downloadLivebackBean.setChapter_order("1");
                            downloadLivebackBean.setVod_id(vodId);
                            downloadLivebackBean.setLive_id(id);
                        } else {
                            for (int i = 0; i < bean.getData().getDir().size(); i++) {
                                LiveSectionBean.DataBean.DirBean dirBean = bean.getData().getDir().get(i);
                                for (int j = 0; j < bean.getData().getDir().get(i).getJielist().size(); j++) {
                                    LiveSectionBean.DataBean.DirBean.JielistBean jielistBean = bean.getData().getDir().get(i).getJielist().get(j);
                                    // The loop does not stop at a match, so a later section with
                                    // the same playback url replaces the bean built from an
                                    // earlier one.
                                    if (number.equals(jielistBean.getLive_playback_url())) {
                                        downloadLivebackBean = new DownloadLivebackBean(jielistBean.getLive_playback_url(), vodId, title, id, jielistBean.getId(), dirBean.getId(), jielistBean.getVideo_title(), dirBean.getVideo_title(), dirBean.getOrder(), jielistBean.getOrder(), jielistBean.getLive_room_id(), jielistBean.getLive_sdk_id(), null, jielistBean.getExpire_time(), jielistBean.getIsBuy());
                                        // Expiry is compared in epoch seconds, e.g. expire_time
                                        // 1000 with a current time of 2000 seconds counts as
                                        // expired; the bean is still saved before the screen
                                        // closes.
                                        if (jielistBean.getIsBuy() == 0 || Long.parseLong(jielistBean.getExpire_time()) < System.currentTimeMillis() / 1000) {
                                            LivebackDBHlper.getIntance().insert(downloadLivebackBean);
                                            ToastUtil.showShort("课程已过期,请重新购买");
                                            finish();
                                            return;
                                        }
                                        // A record is prepared here only when the section carries
                                        // study data; otherwise MSG_ON_INIT creates one with the
                                        // intent's ids.
                                        if (jielistBean.getStudy() != null) {
                                            liveStudyRecordBean = new LiveStudyRecordBean();
                                            liveStudyRecordBean.setKid(id);
                                            liveStudyRecordBean.setJid(jielistBean.getId());
                                            liveStudyRecordBean.setZid(dirBean.getId());
                                            liveStudyRecordBean.setNumber(number);
                                            liveStudyRecordBean.setVod_id(vodId);
                                            liveStudyRecordBean.setIsupload(true);
                                        }
                                    }
                                }
                            }
                        }
                        formNetWork = true;
                        startPlayVideo();
                    }
                }, throwable -> {
                });

    }


    /**
     * Resets a saved position in the last second of the recording, e.g. 59500 ms with a duration
     * of 60000 ms becomes 0, then hands the duration to myHandler in a Bundle.
     */
    @Override
    public void onInit(int result, boolean haveVideo, int duration, List<DocInfo> lstPage) {
        if (lastPostion >= duration - 1000) {
            lastPostion = 0;
        }
        Message message = new Message();
        message.what = MSG.MSG_ON_INIT;
        message.obj = lstPage;
        Bundle b = new Bundle();
        b.putInt(DURATION, duration);
        message.setData(b);
        myHandler.sendMessage(message);
    }


    @Override
    public void onDocInfo(List<DocInfo> docInfos) {

    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        acquireWakeLock();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseWakeLock();
    }

    /**
     * Nulling the field lets acquireWakeLock create a new lock on the next onResume.
     */
    private void releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness, and ON_AFTER_RELEASE keeps
     * it on for a short time after release.
     */
    private void acquireWakeLock() {
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            mWakeLock = pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                            | PowerManager.ON_AFTER_RELEASE,
                    "");
            if (mWakeLock != null) {
                mWakeLock.acquire();
            }
        }
    }


    @Override
    public void onPlayStop() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_STOP, 0));
    }

    /**
     * Keeps the latest position in milliseconds and forwards it for the seek bar and time label.
     */
    @Override
    public void onPosition(int currPosion) {
        lastPostion = currPosion;
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_POSITION, currPosion));
    }

    @Override
    public void onVideoSize(int width, int height, int maxBps) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_VIDEOSIZE, 0));
    }

    @Override
    public void onSeek(int pos) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_SEEK, pos));
    }

    @Override
    public void onAudioLevel(int level) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_AUDIOLEVEL, level));
    }

    @Override
    public void onError(int errorType) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_ERROR, errorType));
    }

    @Override
    public void onPlayPause() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAUSE, 0));
    }

    @Override
    public void onPlayResume() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_RESUME, 0));
    }

    @Override
    public boolean onSingleClicked(IGSDocView gsDocView) {
        return false;
    }

    @Override
    public boolean onEndHDirection(IGSDocView gsDocView, int left, int top) {
        return false;
    }

    @Override
    public boolean onDoubleClicked(IGSDocView gsDocView) {
        return false;
    }

    @Override
    public void onPageSize(int x, int y, int width) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAGE, x));
    }

    @Override
    public void onProgressChanged(SeekBar seekBarPlayViedo, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBarPlayViedo) {
        isTouch = true;
    }

    /**
     * The bar's progress is already in milliseconds because its maximum is the duration, so it
     * goes straight to seekTo; the resulting onSeek message clears isTouch.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBarPlayViedo) {
        if (mVodPlayer != null) {
            int pos = seekBarPlayViedo.getProgress();
            mVodPlayer.seekTo(pos);
        }

    }

    /**
     * Landscape stretches the main area over the screen, hides the floating window and the view
     * inside it, and switches to immersive full screen, using a translucent status bar on KitKat
     * and older. Portrait restores the 16:9 area, shows both views again and shows the system
     * bars.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RelativeLayout.LayoutParams params;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlVideo.setLayoutParams(params);
            rlDoc.setVisibility(View.GONE);
            if (isTopDoc) {
                mGSVideoView.setVisibility(View.GONE);
            } else {
                mGlDocView.setVisibility(View.GONE);
            }
            ivCheckFull.setImageResource(R.mipmap.no_full_screen);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                StatusBarUtil.setTranslucent(this);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        } else {
            // Same 16:9 rule as onCreate, e.g. a 720 px wide screen gives a 405 px tall area.
            int screenWidth = Utils.getScreenWidth(context);
            int height = screenWidth * 9 / 16;
            params = new RelativeLayout.LayoutParams(screenWidth, height);
            rlVideo.setLayoutParams(params);
            rlDoc.setVisibility(View.VISIBLE);
            if (isTopDoc) {
                mGSVideoView.setVisibility(View.VISIBLE);
            } else {
                mGlDocView.setVisibility(View.VISIBLE);
            }
            ivCheckFull.setImageResource(R.mipmap.full_screen);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }


    /**
     * Creates the tool dialog once, restores the down arrow on dismiss and wires its download
     * action to the downloader.
     */
    private void initPopupWindow() {
        liveToolDialog = new LiveToolDialog(context, id, false, title);
        liveToolDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ivDownArrow.setImageResource(R.mipmap.live_down_arrow);
            }
        });
        liveToolDialog.setOnStartDownload(new LiveToolDialog.OnStartDownload() {
            @Override
            public void download() {
                String msg;
                // Until the section data and the vod id are both in the bean, download only
                // answers with a wait message.
                if (downloadLivebackBean == null || TextUtils.isEmpty(downloadLivebackBean.getVod_id())) {
                    msg = "稍候下载";
                } else {
                    vodDownLoader.setAutoDownloadNext(true);
                    // The downloader's status code chooses the toast: 0 started, 1 already queued,
                    // 2 queued behind another task, 3 storage error, 6 empty address, -201 vod
                    // object not fetched yet; any other code returns without a toast.
                    int download = vodDownLoader.download(vodId);
                    LivebackDBHlper.getIntance().insert(downloadLivebackBean);
                    liveToolDialog.dismiss();
                    switch (download) {
                        case 0:
                            msg = "下载开始";
                            break;
                        case 1:
                            msg = "录制件已在下载队列中";
                            break;
                        case 2:
                            msg = "已有下载任务 。将被添加到队列稍后下载";
                            break;
                        case 3:
                            msg = "SD卡异常";
                            break;
                        case 6:
                            msg = "下载地址为空";
                            break;
                        case -201:
                            msg = "请先调用vodSite.getObject(),onVodObject 响应后再下载";
                            break;
                        default:
                            return;

                    }
                }
                ToastUtil.showShort(msg);
            }
        });
    }

    //切换播放速度
    private void switchSpeed() {
        // Cycles 0, 1, 2, 3, 0: e.g. from 3 it becomes 4 and wraps to 0, normal speed; the label
        // comes from R.array.speeds at the same index, so that array needs at least four entries.
        speedItem++;
        if (speedItem == 4) {
            speedItem = 0;
        }
        btnSpeed.setText("x" + stringArray[speedItem]);
        PlaySpeed playSpeed = PlaySpeed.SPEED_NORMAL;
        switch (speedItem) {
            case 0:
                playSpeed = PlaySpeed.SPEED_NORMAL;
                break;
            case 1:
                playSpeed = PlaySpeed.SPEED_150;
                break;
            case 2:
                playSpeed = PlaySpeed.SPEED_200;
                break;
            case 3:
                playSpeed = PlaySpeed.SPEED_300;
                break;
        }
        TrackHelper.track().impression("直播播放页-更改播放倍速到").piece(playSpeed + "").target(title)
                .with(MyApplication.getInstance().getTracker());
        mVodPlayer.setSpeed(playSpeed, null);
    }

    /**
     * stopPlay and release only act while a player exists.
     */
    private void stopPlay() {
        if (mVodPlayer != null) {
            mVodPlayer.stop();
        }
    }

    private void release() {
        stopPlay();
        if (mVodPlayer != null) {
            mVodPlayer.release();
        }
    }

    /**
     * Releases and drops the player, then uploads the watch record only when a local file was
     * played.
     */
    @Override
    protected void onDestroy() {

        if (mVodPlayer != null) {
            mVodPlayer.release();
            mVodPlayer = null;
        }
        if (isPlayLocal) {
            commitWatchRecords();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // In landscape, back leaves fullscreen instead of closing the screen; otherwise the player
        // is stopped and released before finishing.
        requestedOrientation = getRequestedOrientation();
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            release();
            finish();
        }
    }

    /**
     * The buffering flag travels boxed in msg.obj to the ISCATCHING case.
     */
    @Override
    public void onCaching(boolean iscaching) {
        Message message = new Message();
        message.what = MSG.ISCATCHING;
        message.obj = iscaching;
        myHandler.sendMessage(message);
    }

    @Override
    public void onVideoStart() {
        bufferProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onChat(List<ChatMsg> chatMsgList) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_CHAT, chatMsgList));
    }

    @Override
    public void onQaHistory(String s, List<QAMsg> list, int i, boolean b) {

    }


    /**
     * Each page that reports hasNext advances chatPage and keeps isMoreChat true; the messages go
     * to the chat fragment through myHandler.
     */
    @Override
    public void onChatHistory(String chatId, List<ChatMsg> chatMsgList, int index, boolean hasNext) {
        if (hasNext) {
            chatPage++;
            isMoreChat = true;
        } else {
            isMoreChat = false;
        }
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_CHATHISTORY, chatMsgList));
    }

    @Override
    public void onChatCensor(String s, String s1) {

    }

    /**
     * Message codes for myHandler, one per player callback plus control-hide, local-play notice
     * and missing-vod-id notice; the values must stay distinct because handleMessage switches on
     * them.
     */
    interface MSG {
        int MSG_ON_INIT = 1;

        int MSG_ON_STOP = 2;

        int MSG_ON_POSITION = 3;

        int MSG_ON_VIDEOSIZE = 4;

        int MSG_ON_PAGE = 5;

        int MSG_ON_SEEK = 6;

        int MSG_ON_AUDIOLEVEL = 7;

        int MSG_ON_ERROR = 8;

        int MSG_ON_PAUSE = 9;

        int MSG_ON_RESUME = 10;

        int MSG_CHAT = 11;

        int MSG_CHATHISTORY = 12;
        int CONTROLHIDE = 13;
        int ISCATCHING = 14;
        int PLAYLOCAL = 15;
        int NO_VODID = 16;
    }

    /**
     * Stores the vod id, requests its details and, when the id is empty, tells the user and
     * closes. Otherwise it copies the id into any existing download bean and opens the vod gate of
     * startPlayVideo.
     */
    @Override
    public void onVodObject(String vodId) {
        //获取到id    获取直播回放视频的信息
        this.vodId = vodId;
        vodSite.getVodDetail(vodId);
        if (TextUtils.isEmpty(vodId)) {
            myHandler.sendMessage(myHandler.obtainMessage(MSG.NO_VODID));
            finish();
            return;
        }
        if (downloadLivebackBean != null) {
            downloadLivebackBean.setVod_id(vodId);
        }
        formOnVodObject = true;
        startPlayVideo();
    }

    /**
     * Runs twice, once from onVodObject and once from getSectionData; only the call made after
     * both flags are set plays. Source order: the launch localpath, then a downloaded file saved
     * for vodId in the download database, else streaming by vodId.
     */
    public void startPlayVideo() {
        if (formOnVodObject) {
            if (!formNetWork) {
                return;
            } else {
                if (mVodPlayer == null) {
                    myHandler.post(() -> ToastUtil.showShort("请退出重新进入"));
                    return;
                }
            }
            if (!TextUtils.isEmpty(localpath)) {//本地
                mVodPlayer.play(localpath, this, "", false);
                myHandler.sendMessage(myHandler.obtainMessage(MSG.PLAYLOCAL));
                isPlayLocal = true;
            } else {
                DownloadLivebackBean bean = LivebackDBHlper.getIntance().getBean(vodId);
                if (bean != null && !TextUtils.isEmpty(bean.getLocalPath())) {
                    mVodPlayer.play(bean.getLocalPath(), this, "", false);
                    myHandler.sendMessage(myHandler.obtainMessage(MSG.PLAYLOCAL));
                    isPlayLocal = true;
                } else {
                    mVodPlayer.play(vodId, this, "", false);
                    isPlayLocal = false;
                }
            }
        }
    }

    //提交直播回放观看数据
    private void commitWatchRecords() {
        // Uploads one study record only for a logged-in user (uid > 0) and only when the record
        // has jid, kid, zid and both times. It is sent as a one-item JSON list of StudyTimeBean,
        // Base64 encoded. A response flag of 1 deletes the local record; any other flag or an
        // error keeps it marked as not uploaded.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        if (uid <= 0) {
            return;
        }
        if (liveStudyRecordBean == null) {
            return;
        }
        liveStudyRecordBean.setEndtime(System.currentTimeMillis() / 1000 + "");
        if (TextUtils.isEmpty(liveStudyRecordBean.getJid()) || TextUtils.isEmpty(liveStudyRecordBean.getKid()) || TextUtils.isEmpty(liveStudyRecordBean.getZid()) || TextUtils.isEmpty(liveStudyRecordBean.getEndtime())) {
            return;
        }
        if (TextUtils.isEmpty(liveStudyRecordBean.getStudytime())) {
            return;
        }
        StudyTimeBean bean = new StudyTimeBean();
        // The record ids are strings and are parsed to int here, so they must hold digits.
        bean.setJid(Integer.parseInt(liveStudyRecordBean.getJid()));
        bean.setKid(Integer.parseInt(liveStudyRecordBean.getKid()));
        bean.setZid(Integer.parseInt(liveStudyRecordBean.getZid()));
        bean.setStudytime(liveStudyRecordBean.getStudytime());
        bean.setEndtime(liveStudyRecordBean.getEndtime());
        bean.setType("");
        List<StudyTimeBean> list = new ArrayList<>();
        list.add(bean);
        String data = new Gson().toJson(list);
        // Base64.DEFAULT breaks the output into lines of 76 characters ending with a newline.
        data = Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
        RetrofitSingleton.getInstance().getsApiService().commitWatchRecords(uid + "", "android", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    liveStudyRecordBean.setIsupload(false);
                    LiveStudyRecordDBHlper.getIntance().update(liveStudyRecordBean);
                })
                .subscribe(object -> {
                    int flag = object.get("flag").getAsInt();
                    if (flag == 1) {
                        liveStudyRecordBean.setIsupload(true);
                        LiveStudyRecordDBHlper.getIntance().delete(liveStudyRecordBean);
                    } else {
                        liveStudyRecordBean.setIsupload(false);
                        LiveStudyRecordDBHlper.getIntance().update(liveStudyRecordBean);
                    }
                }, e -> {
                });
    }

    @Override
    public void onVodDetail(VodObject vodObject) {
        // Keeps the detail object only when the SDK returned one.
        if (vodObject != null) {
            this.vodObject = vodObject;
            vodObject.getDuration();
            vodObject.getEndTime();
            vodObject.getStartTime();
            vodObject.getStorage();
        }
    }

    @Override
    public void onVodErr(int errCode) {

    }

    /**
     * Opens the share sheet with SSO login turned off; the same url serves as title link, content
     * link and site link, and the site name comes from the app_name string.
     */
    public void showShare(String title, String description, String url, String imgUrl) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(description);
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setSite(getString(com.chad.library.R.string.app_name));
        oks.setSiteUrl(url);
        oks.show(this);
    }

    @Override
    public void onDLStart(String vodid) {

    }

    @Override
    public void onDLPrepare(String vodid) {

    }

    @Override
    public void onDLPosition(String vodid, int pos) {
        Logger.e(vodid + "@@" + pos);
    }

    /**
     * Stores the finished file path on the saved download bean, so a later startPlayVideo for this
     * vod id plays the local file.
     */
    @Override
    public void onDLFinish(String vodid, String path) {
        Logger.e(vodid + "@@" + path);
        DownloadLivebackBean bean = LivebackDBHlper.getIntance().getBean(vodid);
        bean.setLocalPath(path);
        LivebackDBHlper.getIntance().update(bean);
    }

    @Override
    public void onDLError(String vodid, int err) {

    }

    @Override
    public void onDLStop(String vodid) {

    }
}
