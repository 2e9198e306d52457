/*
 * Runs the screen for a live class that is on air: it joins the room through the live SDK's
 * Player, shows the video and the shared document, and offers chat, notes, votes, sharing and a
 * choice of network line. onCreate reads the intent extras, sizes the video area to 16:9, shows a
 * joining dialog, then joins the room, builds the chat and note tabs and the emoji grid, and
 * starts two background requests. One request tells whether the user has already commented; the
 * other finds the section that belongs to this room. Join results arrive through OnPlayListener
 * and votes through OnVoteListener. Back first leaves landscape, then shows an exit dialog, and
 * onDestroy leaves and releases the player.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.adapter.EmojiAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCommentsBean;
import com.ixneren.dxkt.modules.coursecenter.domain.ExpressionBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveSectionBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.gensee.common.ServiceType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.holder.chat.ExpressionResource;
import com.gensee.player.OnPlayListener;
import com.gensee.player.OnVoteListener;
import com.gensee.player.Player;
import com.gensee.routine.IDCInfo;
import com.gensee.view.ChatEditText;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vote.VotePlayerGroup;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.piwik.sdk.extra.TrackHelper;

/**
 * 正在直播: 进入直播间, 聊天、投票、记笔记, 退出时反馈.
 */
public class LiveBeingActivity extends BaseActivity implements OnPlayListener, OnVoteListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hide)
    ImageView tvHide;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_slidingtablayout)
    RelativeLayout rlSlidingtablayout;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.rl_chat_message)
    RelativeLayout rlChatMessage;
    @BindView(R.id.ll_chat_message)
    LinearLayout llChatMessage;
    @BindView(R.id.rl_bottom_input)
    RelativeLayout rlBottomInput;
    @BindView(R.id.et_chat)
    ChatEditText etChat;
    @BindView(R.id.ll_not)
    LinearLayout llNot;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.iv_close_not)
    ImageView ivCloseNot;
    @BindView(R.id.iv_public)
    ImageView ivPublic;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.iv_emoticon)
    ImageView ivEmoticon;
    @BindView(R.id.iv_check_full)
    ImageView ivCheckFull;
    @BindView(R.id.iv_doc_video_change)
    ImageView ivDocVideoChange;
    @BindView(R.id.rl_doc)
    RelativeLayout rlDoc;
    @BindView(R.id.recyclerview_emoji)
    RecyclerView recyclerviewEmoji;
    /**
     * Static, so it is shared by all instances: setUserComment writes it, and it is read when the
     * tool dialog opens. Until the comment reply arrives it keeps its previous value.
     */
    public static boolean isUserComment;

    /**
     * Titles follow the order of the fragments built in initView: chat is at index 0 and notes at
     * index 1, which the input button relies on.
     */
    private String[] titles = {"聊天", "笔记"};
    private String number;
    private String title;
    private String time;
    /**
     * The "id" extra; it goes to the note tab, the tool dialog, the comment and section requests,
     * the note upload as "kid", the share link and the exit dialog.
     */
    private String id;
    private String url;
    private String clientToken;
    /**
     * sectionId and chapterId stay null until the section reply matches this room; a note saved
     * before then sends empty "jid" and "zid".
     */
    private String sectionId;
    private String chapterId;
    /**
     * Either 0 or 1; the publish button toggles it, and it is sent with each note as "is_open".
     */
    private int is_open = 0;
    /**
     * Each swap moves the view chosen by this flag into rlVideo and the other view into rlDoc,
     * then flips the flag: while it is true the next swap puts the video in rlVideo, while it is
     * false it puts the document there.
     */
    private boolean isTopDoc = true;
    /**
     * Created in initPlayer and shared with the chat tab and the vote dialog; onDestroy nulls it
     * after release.
     */
    private Player mPlayer;
    private GSVideoView mGSVideoView;
    private GSDocViewGx mGlDocView;
    private View rlVideoControl;
    private ChatFragment chatFragment;
    private NoteFragment noteFragment;
    private IntoLiveDialog intoLiveDialog;
    private LiveToolDialog liveToolDialog;
    private LiveVoteDialog liveVoteDialog;
    /**
     * Emoji texts in resource order; a tap's grid position indexes straight into this list, so it
     * must match the adapter's item order.
     */
    private List<String> expressions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_being);
        ButterKnife.bind(this);
        number = getIntent().getStringExtra("number");
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        clientToken = getIntent().getStringExtra("client_token");
        mGSVideoView = (GSVideoView) findViewById(R.id.gsvideoview);
        mGlDocView = (GSDocViewGx) findViewById(R.id.playGlDocView);
        rlVideoControl = findViewById(R.id.rl_video_control);
        ViewGroup.LayoutParams params = rlVideo.getLayoutParams();
        params.width = DensityUtil.getScreenWidth(context);
        // Integer division keeps the height whole: a 1080 px wide screen gives 1080 * 9 / 16 = 607
        // px.
        params.height = params.width * 9 / 16;
        rlVideo.setLayoutParams(params);
        tvTitle.setText(title);
        // Shown before the join starts and closed by whichever of onJoin or onErr the player
        // calls.
        intoLiveDialog = new IntoLiveDialog(context);
        intoLiveDialog.show();
        // initPlayer must run before initView, because the chat fragment and the vote dialog are
        // built with mPlayer.
        initPlayer();
        initView();
        initEmoji();
        // Both requests answer later on the main thread; until then isUserComment and the section
        // ids keep their current values.
        getUserCommments();
        getSectionData();
    }

    private void initPlayer() {
        mPlayer = new Player();
        mPlayer.setGSVideoView(mGSVideoView);
        mPlayer.setGSDocViewGx(mGlDocView);
        mPlayer.setOnVoteListener(this);
        String name = SharedPreferenceUtil.getInstance().getUser().getUname();
        // Without a user name, the phone number is shown with its middle four digits masked:
        // "12345678901" becomes "123****8901". Text with no run of eleven digits passes through
        // unchanged.
        if (TextUtils.isEmpty(name)) {
            name = SharedPreferenceUtil.getInstance().getUser().getPhone();
            name = name.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        InitParam initParam = new InitParam();
        initParam.setDomain("live.school.example");
        initParam.setNumber(number);
        initParam.setJoinPwd(clientToken);
        initParam.setNickName(name);
        initParam.setServiceType(ServiceType.TRAINING);
        // The user id is shifted by a fixed 1000000000, so uid 42 joins the room as 1000000042.
        initParam.setUserId(SharedPreferenceUtil.getInstance().getUser().getUid() + 1000000000);
        // The join result comes back through this activity's OnPlayListener methods, where the
        // joining dialog is closed.
        mPlayer.join(context, initParam, this);
    }

    private void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The chat tab gets the same player instance, so messages it shows and those sent by
        // sendChat go through one connection.
        chatFragment = new ChatFragment(mPlayer);
        fragments.add(chatFragment);
        noteFragment = new NoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        noteFragment.setArguments(bundle);
        fragments.add(noteFragment);
        slidingtablayout.setViewPager(viewpager, titles, this, fragments);
        // The chat input bar, note panel and emoji grid all start hidden; tv_input opens one of
        // the first two, depending on the current tab.
        rlBottomInput.setVisibility(View.GONE);
        llNot.setVisibility(View.GONE);
        recyclerviewEmoji.setVisibility(View.GONE);
        liveToolDialog = new LiveToolDialog(context, id, true, title);
        // Opening the tools switches the arrow up, so this listener puts it back down however the
        // dialog gets closed.
        liveToolDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ivDownArrow.setImageResource(R.mipmap.live_down_arrow);
            }
        });
        liveVoteDialog = new LiveVoteDialog(context, mPlayer);
    }

    private void initEmoji() {
        // The expression resource must be set up before its texts and drawables are read below.
        ExpressionResource.initExpressionResource(context);
        expressions = ExpressionResource.getExpressionTexts();
        List<ExpressionBean> list = new ArrayList<>();
        for (String text : expressions) {
            ExpressionBean bean = new ExpressionBean();
            bean.setDrawable(ExpressionResource.getExpression(text));
            list.add(bean);
        }
        // Each text becomes one bean holding its drawable, laid out seven to a row.
        recyclerviewEmoji.setLayoutManager(new GridLayoutManager(context, 7));
        EmojiAdapter emojiAdapter = new EmojiAdapter(R.layout.item_emoji, list);
        recyclerviewEmoji.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inserts the chosen expression's text at the cursor; position maps straight into
                // expressions because the beans were built in the same order.
                etChat.insertAvatar(expressions.get(position), etChat.getSelectionStart());
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.rl_video, R.id.iv_check_full, R.id.iv_doc_video_change, R.id.iv_select_net,
            R.id.iv_down_arrow, R.id.tv_input, R.id.iv_emoticon, R.id.but_send, R.id.iv_close_not, R.id.iv_public,
            R.id.te_save_note, R.id.tv_hide})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_share:
                // Sharing needs all four of title, time, id and url. time is turned into a long to
                // format the start as month, day, hour and minute, and url is passed as the share
                // image.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(time) || TextUtils.isEmpty(id) || TextUtils.isEmpty(url)) {
                    ToastUtil.showShort("现在不能分享");
                    return;
                }
                showShare(title, "我在示例平台预约了" + MyTimeUtils.TimeStamp2date("MM月dd日 HH:mm", Long.parseLong(time)) + "的直播课:" + title + ",快来一起学习吧",
                        "http://www.school.example/m_live/detail/" + id, url);
                break;
            case R.id.rl_video:
                // Tapping the video toggles the control overlay between shown and hidden.
                rlVideoControl.setVisibility(rlVideoControl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_check_full:
                // Toggles between portrait and landscape and swaps the icon to match;
                // onBackPressed undoes landscape in the same way.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ivCheckFull.setImageResource(R.mipmap.full_screen);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    ivCheckFull.setImageResource(R.mipmap.no_full_screen);
                }
                break;
            case R.id.iv_doc_video_change:
                changeDocAndVideo();
                break;
            case R.id.iv_select_net:
                selectNet();
                break;
            case R.id.iv_down_arrow:
                // Closing relies on the dismiss listener from initView to reset the arrow. Opening
                // passes the cached comment flag to the dialog, points the arrow up and records an
                // impression event tagged with the title.
                if (liveToolDialog.isShowing()) {
                    liveToolDialog.dismiss();
                } else {
                    liveToolDialog.setData(isUserComment);
                    ivDownArrow.setImageResource(R.mipmap.live_up_arrow);
                    TrackHelper.track().impression("直播页-展开工具").piece(title).with(MyApplication.getInstance().getTracker());
                }
                break;
            case R.id.tv_input:
                // Index 0 is the chat tab, so the chat bar opens there and the note panel opens on
                // any other tab.
                if (viewpager.getCurrentItem() == 0) {
                    rlBottomInput.setVisibility(View.VISIBLE);
                    SystemUtils.showKeyboard(etChat);
                } else {
                    llNot.setVisibility(View.VISIBLE);
                    SystemUtils.showKeyboard(etNote);
                }
                break;
            case R.id.iv_emoticon:
                SystemUtils.hideKeyboard(etChat);
                // The keyboard is hidden first, then the emoji grid is toggled.
                recyclerviewEmoji.setVisibility(recyclerviewEmoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.but_send:
                sendChat();
                break;
            case R.id.iv_close_not:
                SystemUtils.hideKeyboard(etNote);
                // Closing the note panel throws away the typed text.
                etNote.setText("");
                llNot.setVisibility(View.GONE);
                break;
            case R.id.iv_public:
                if (is_open == 0) {
                    is_open = 1;
                    ivPublic.setImageResource(R.mipmap.live_publish);
                } else {
                    is_open = 0;
                    ivPublic.setImageResource(R.mipmap.live_no_publish);
                }
                break;
            case R.id.te_save_note:
                commitNoteData();
                break;
            case R.id.tv_hide:
                // The small area is made INVISIBLE; changeDocAndVideo treats any state other than
                // VISIBLE as hidden and shows the area again on the next tap.
                rlDoc.setVisibility(View.INVISIBLE);
                ivDocVideoChange.setImageResource(R.mipmap.live_show_doc_video);
                break;
        }
    }

    private void changeDocAndVideo() {
        // When the small area is hidden, the button only shows it again and sets the icon from the
        // current flag, without swapping.
        if (rlDoc.getVisibility() != View.VISIBLE) {
            rlDoc.setVisibility(View.VISIBLE);
            ivDocVideoChange.setImageResource(isTopDoc ? R.mipmap.icon_switch_to_video : R.mipmap.icon_switch_to_doc);
            return;
        }
        View top = isTopDoc ? mGSVideoView : mGlDocView;
        View small = isTopDoc ? mGlDocView : mGSVideoView;
        ((ViewGroup) top.getParent()).removeView(top);
        ((ViewGroup) small.getParent()).removeView(small);
        rlVideo.addView(top, 0);
        rlDoc.addView(small, 0);
        isTopDoc = !isTopDoc;
        ivDocVideoChange.setImageResource(isTopDoc ? R.mipmap.icon_switch_to_video : R.mipmap.icon_switch_to_doc);
    }

    private void selectNet() {
        // idcs is final so the confirm listener can read it. The dialog opens on the line whose id
        // equals the player's current one, or on index 0 when none matches.
        final IDCInfo[] idcs = mPlayer.getIdcs();
        List<String> names = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < idcs.length; i++) {
            names.add(idcs[i].getName());
            if (idcs[i].getId().equals(mPlayer.getCurrentIdc())) {
                current = i;
            }
        }
        SelectNetDialog selectNetDialog = new SelectNetDialog(context, current, names);
        selectNetDialog.setOnSureListener(new SelectNetDialog.OnSureListener() {
            @Override
            public void sure(int position) {
                // The chosen position indexes the same array the names were built from, so the
                // name and the id refer to one line.
                mPlayer.setIdcId(idcs[position].getId(), null);
                ToastUtil.showShort("已切换到" + idcs[position].getName());
            }
        });
        selectNetDialog.show();
    }

    private void sendChat() {
        // Empty text is refused first; then getSelfInfo() is null until the room is joined, so
        // sending is refused before that.
        if (TextUtils.isEmpty(etChat.getChatText())) {
            ToastUtil.showShort("聊天信息不能为空");
            return;
        }
        if (mPlayer.getSelfInfo() == null) {
            ToastUtil.showShort("还没有进入直播间");
            return;
        }
        // The message carries both plain text and rich text, so expressions inserted from the grid
        // travel with it.
        ChatMsg chatMsg = new ChatMsg(mPlayer.getSelfInfo().getId(), mPlayer.getSelfInfo().getName(), etChat.getChatText(),
                etChat.getRichText(), false);
        chatMsg.setChatMsgType(0);
        // Each message gets a fresh random id.
        chatMsg.setId(UUID.randomUUID().toString());
        chatMsg.setSenderRole(mPlayer.getSelfInfo().getRole());
        mPlayer.chatToPublic(chatMsg, null);
        // After sending, the input is cleared and the emoji grid and keyboard are closed.
        etChat.setText("");
        recyclerviewEmoji.setVisibility(View.GONE);
        SystemUtils.hideKeyboard(etChat);
    }

    private void commitNoteData() {
        // The check trims, so whitespace alone is refused, but the note itself is sent untrimmed
        // below.
        if (TextUtils.isEmpty(etNote.getText().toString().trim())) {
            ToastUtil.showShort("笔记不能为空");
            return;
        }
        // "time" is read as seconds; with no time the start is now, giving 0. With start 1000 and
        // now 1600 the value is 600, and a start in the future is clamped to 0.
        long start = TextUtils.isEmpty(time) ? System.currentTimeMillis() / 1000 : Long.parseLong(time);
        long noteDuration = Math.max(0, System.currentTimeMillis() / 1000 - start);
        Map<String, RequestBody> params = new HashMap<>();
        // Every field is sent as a plain-text part; the uid is sent as a string, and the chapter
        // and section go as "" until the section reply has matched this room.
        params.put("uid", RequestBody.create(MediaType.parse("text/plain"), SharedPreferenceUtil.getInstance().getUser().getUidString()));
        params.put("kid", RequestBody.create(MediaType.parse("text/plain"), id));
        params.put("zid", RequestBody.create(MediaType.parse("text/plain"), TextUtils.isEmpty(chapterId) ? "" : chapterId));
        params.put("jid", RequestBody.create(MediaType.parse("text/plain"), TextUtils.isEmpty(sectionId) ? "" : sectionId));
        params.put("note", RequestBody.create(MediaType.parse("text/plain"), etNote.getText().toString()));
        params.put("is_open", RequestBody.create(MediaType.parse("text/plain"), is_open + ""));
        params.put("video_time_sec", RequestBody.create(MediaType.parse("text/plain"), noteDuration + ""));
        RetrofitSingleton.getInstance().getsApiService().commitLiveNote(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // A flag of 1 means saved: the panel is cleared and closed and the note
                        // tab reloads. Any other flag shows the server's "msg" text.
                        if (jsonObject.get("flag").getAsInt() == 1) {
                            ToastUtil.showShort("保存成功");
                            SystemUtils.hideKeyboard(etNote);
                            etNote.setText("");
                            llNot.setVisibility(View.GONE);
                            noteFragment.refresh();
                        } else {
                            ToastUtil.showShort(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort("保存失败,请稍后重试");
                    }
                });
    }

    private void getUserCommments() {
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // Errors are dropped, so isUserComment keeps its earlier value when this request fails.
        RetrofitSingleton.getInstance().getsApiService().getCourseEvaluate(uidString, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserCommentsConsumer.lambdaFactory$(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    static void setUserComment(CourseCommentsBean courseCommentsBean) {
        // True only when the reply has a non-empty data list; null data counts as no comment.
        isUserComment = courseCommentsBean.getData() != null && courseCommentsBean.getData().size() > 0;
    }

    private void getSectionData() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        // Errors are dropped here too, leaving sectionId and chapterId null.
        RetrofitSingleton.getInstance().getsApiService().getLiveSections(id, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LiveBeingActivityLambda2.lambdaFactory$(this), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /** 找到正在直播的这一节: 笔记和退出反馈记在这一节上; 没有购买或已过期的不能看. */
    static void _lambda$getSectionData$1(LiveBeingActivity activity, LiveSectionBean bean) {
        // Nothing changes when flag is not 1 or there is no dir list; the section ids then stay
        // null.
        if (bean.getFlag() != 1 || bean.getData().getDir() == null) {
            return;
        }
        for (LiveSectionBean.DataBean.DirBean dirBean : bean.getData().getDir()) {
            for (LiveSectionBean.DataBean.DirBean.JielistBean jielistBean : dirBean.getJielist()) {
                // Lessons are matched by the room number this screen joined against each lesson's
                // live_room_id; TextUtils.equals also treats two nulls as equal.
                if (!TextUtils.equals(activity.number, jielistBean.getLive_room_id())) {
                    continue;
                }
                // The ids are set before the checks, so they are filled in even when the screen
                // then finishes.
                activity.sectionId = jielistBean.getId();
                activity.chapterId = dirBean.getId();
                // The purchase check comes first. Otherwise expire_time is read as seconds and
                // compared with now in seconds: an expiry of 1000 with now at 1001 counts as
                // expired and finishes the screen.
                if (jielistBean.getIsBuy() == 0) {
                    ToastUtil.showShort("请先购买课程");
                    activity.finish();
                } else if (Long.parseLong(jielistBean.getExpire_time()) < System.currentTimeMillis() / 1000) {
                    ToastUtil.showShort("课程已过期,请重新购买");
                    activity.finish();
                }
                // Stops at the first lesson that matches, so any later lesson with the same room
                // is ignored.
                return;
            }
        }
    }

    @Override
    public void onJoin(int result) {
        // The joining dialog closes on any result; every result other than JOIN_OK shows a toast
        // and finishes.
        if (intoLiveDialog.isShowing()) {
            intoLiveDialog.dismiss();
        }
        if (result != JOIN_OK) {
            ToastUtil.showShort("进入直播间失败");
            finish();
        }
    }

    @Override
    public void onErr(int errCode) {
        if (intoLiveDialog.isShowing()) {
            intoLiveDialog.dismiss();
        }
        // Each known code picks its own message and any other code gets the generic one; the
        // screen finishes in every case.
        switch (errCode) {
            case ERR_NUMBER_UNEXIST:
                ToastUtil.showShort("直播间不存在");
                break;
            case ERR_THIRD_CERTIFICATION_AUTHORITY:
                ToastUtil.showShort("直播间口令错误,请联系工作人员");
                break;
            case ERR_UN_NET:
                ToastUtil.showShort("网络连接失败,请稍后重试");
                break;
            default:
                ToastUtil.showShort("进入直播间失败");
                break;
        }
        finish();
    }

    @Override
    public void onPublish(boolean isPlaying) {
        // Only the not-playing case is reported; nothing happens when playback starts.
        if (!isPlaying) {
            ToastUtil.showShort("直播还未开始");
        }
    }

    @Override
    public void onLeave(int reason) {
    }

    @Override
    public void onCaching(boolean isCaching) {
    }

    @Override
    public void onVideoBegin() {
    }

    @Override
    public void onVideoEnd() {
    }

    @Override
    public void onReconnecting() {
    }

    @Override
    public void onVotePublish(VotePlayerGroup group) {
        // A new vote and a vote result both open the same dialog with the group, showing it before
        // the data is set.
        liveVoteDialog.show();
        liveVoteDialog.setData(group);
    }

    @Override
    public void onVoteSubmit(VotePlayerGroup group) {
        // Only marks the dialog as submitted; the group itself is not read here.
        liveVoteDialog.setUserSubmit();
    }

    @Override
    public void onVotePublishResult(VotePlayerGroup group) {
        liveVoteDialog.show();
        liveVoteDialog.setData(group);
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back only returns to portrait; otherwise it opens the exit dialog with the
        // id and the current sectionId instead of calling super, so leaving is up to that dialog.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ivCheckFull.setImageResource(R.mipmap.full_screen);
            return;
        }
        new ExitLiveDialog(context, id, sectionId).show();
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            // The player leaves the room before it is released, and it is nulled so this block
            // runs only once.
            mPlayer.leave();
            mPlayer.release(context);
            mPlayer = null;
        }
        // The vote dialog is closed if still showing before super.onDestroy().
        if (liveVoteDialog.isShowing()) {
            liveVoteDialog.dismiss();
        }
        super.onDestroy();
    }

    public void showShare(String title, String description, String url, String imgUrl) {
        // The title links to url, the image comes from imgUrl, and the site name is the app_name
        // string read through the list library's R class.
        OnekeyShare oks = new OnekeyShare();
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
}
