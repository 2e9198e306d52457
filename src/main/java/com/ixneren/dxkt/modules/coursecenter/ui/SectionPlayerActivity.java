/*
 * Runs the course-section playback screen: a video player fragment on top, a three-tab pager below
 * for handouts, notes and Q&A, and a catalog popup for switching sections. Input arrives either as
 * a deep-link URI with kid, jid and from query parameters, or as a serialized PlayVideoBean extra.
 * The shared videoplay object is then changed by catalog loads, catalog clicks and next-section
 * callbacks, and the last two call onfresh so the tab fragments follow the new section id. The
 * static sectionBean catalog, filled by getSectionCatalog, backs the popup, next-section titles
 * and downloads. Download broadcasts pass through DownloadReceiver into a Handler that throttles
 * popup refreshes.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.DrawableUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.common.utils.download.DownloadController;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseViewPagerAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.PlayVideoBean;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.ixneren.dxkt.modules.mycourse.domain.PlayAfterSecondsEvent;
import com.ixneren.dxkt.modules.mycourse.ui.CourseDownloadChoiceActivity;
import com.ixneren.dxkt.modules.mycourse.ui.LearnTogetherActivity;
import com.ixneren.dxkt.modules.mycourse.ui.MyOrderPracticeFragment;
import com.ixneren.dxkt.modules.player.ui.CountDownView;
import com.ixneren.dxkt.modules.player.ui.SectionMediaPlayFragment;
import com.ixneren.dxkt.modules.qa.ui.CourseSectionQAFragment;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.renraro.version.bean.SectionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程播放页
 */
public class SectionPlayerActivity extends BaseActivity implements SectionCatalogPopup.OnChildClickListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.btn_record_note)
    Button btnRecordNote;
    @BindView(R.id.et_record_note)
    EditText etRecordNote;
    @BindView(R.id.is_screenshot)
    ImageView isScreenshot;
    @BindView(R.id.iv_public)
    ImageView ivPublic;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.ll_exercise)
    LinearLayout llExercise;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.free_player_layout)
    RelativeLayout freePlayerLayout;
    @BindView(R.id.playFinishRL)
    RelativeLayout playFinishRL;
    @BindView(R.id.rl_catalog_popuwindow)
    RelativeLayout rlCatalogPopuwindow;
    @BindView(R.id.tv_current_section_title)
    TextView tvCurrentSectionTitle;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_save_note)
    TextView tvSaveNote;
    @BindView(R.id.tv_together)
    TextView tvTogether;
    @BindView(R.id.play_next)
    CountDownView countDownView;

    /**
     * True once a frame has been captured for the note being written; commitNoteData attaches the
     * saved image only while this is set, and starting a new note resets it.
     */
    private boolean is_screenshot = false;
    /**
     * Visibility flag sent with a note as is_open; the public icon toggles it between 0 and 1.
     */
    private int is_open = 0;
    /**
     * Registered in onCreate and unregistered in onDestroy, so its lifetime matches the activity.
     */
    private DownloadReceiver receiver;
    private CourseHandoutsFragment courseHandoutsFragment;
    private MyOrderPracticeFragment myOrderPracticeFragment;
    private CourseSectionQAFragment courseSectionQAFragment;
    private CourseViewPagerAdapter viewpagerAdapter;
    private String[] tabTitle;
    /**
     * Playback position in whole seconds when the last screenshot was taken; it is only updated by
     * a screenshot, so a note sent without one carries whatever value was last stored (0 at
     * start).
     */
    private int note_duration;
    /**
     * Static catalog shared across the class; it stays null until the first successful
     * getSectionCatalog response, which the download button checks before using it.
     */
    public static SectionBean sectionBean;
    /**
     * Read once in initData; only the value "2" blocks downloads off wifi, so the empty default
     * allows them.
     */
    private String wifi_download_yes;
    private Context context;
    private SectionCatalogPopup sectionCatalogPopup;
    private String imageurl;
    private String videoTitle;
    /**
     * Created in initView for extra-based launches, or in getSectionCatalog for deep links once
     * the section is found bought; it stays null for a deep link to an unbought section, hence the
     * null checks before touching its player.
     */
    private SectionMediaPlayFragment playerFragment;
    private SectionMediaPlayFragment sectionMediaPlayFragment;
    /**
     * Set in onCreate from whether the launching intent carried a data URI; it decides whether the
     * player is built at once or after the catalog arrives.
     */
    private boolean isScheme = false;
    private String videoid;
    private String sectionid;
    private String chapterid;
    /**
     * The mutable description of what is playing; section switches overwrite its ids, indices,
     * title and start position in place.
     */
    private PlayVideoBean videoplay;
    /**
     * Subscription to PlayAfterSecondsEvent, disposed in onDestroy.
     */
    private Disposable zeroBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_player);
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        // A data URI means a deep link; only course and section ids are known, so the video id and
        // title are filled in later from the catalog.
        if (intent.getData() != null) {
            isScheme = true;
            Uri uri = intent.getData();
            String kid = uri.getQueryParameter("kid");
            String jid = uri.getQueryParameter("jid");
            String from = uri.getQueryParameter("from");
            videoplay = new PlayVideoBean(kid, jid);
            if (!TextUtils.isEmpty(from)) {
                // The optional from parameter becomes the start position; a non-numeric value
                // makes parseLong throw here.
                videoplay.setVideoto(Long.parseLong(from));
            }
        } else {
            isScheme = false;
            videoplay = (PlayVideoBean) intent.getSerializableExtra("videoplay");
            imageurl = intent.getStringExtra("imageurl");
            videoTitle = intent.getStringExtra("video_title");
        }
        // videoplay must be set before initView, because initView reads its section id and kid for
        // the fragment arguments.
        receiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter("demo.service.downloading");
        registerReceiver(receiver, filter);
        initView();
        initData();
        // Runs after initView because the response handler writes to sectionCatalogPopup and the
        // title view that initView sets up.
        getSectionCatalog();
        //获取收藏数据
        getCourseFavoriteData();
        initEventBus();
    }

    /**
     * Each PlayAfterSecondsEvent posted on RxBus triggers a zero-price order for the current
     * section via ZeroBuy.
     */
    private void initEventBus() {
        zeroBuy = RxBus.getDefault().toObservable(PlayAfterSecondsEvent.class)
            .doOnNext(playAfterSecondsEvent -> {
                //0元购买
                ZeroBuy();
            })
            .subscribe();
    }

    private void initData() {
        wifi_download_yes = SharedPreferenceUtil.getInstance().getString("wifi_download_yes", "");
    }

    private void initView() {
        // The popup gets the same handler that DownloadReceiver feeds, so download progress can
        // refresh its list.
        sectionCatalogPopup = new SectionCatalogPopup(context, handler);
        sectionCatalogPopup.setOnChildClickListener(this);
        // 设置viewpager
        setTabTitle("资料", "笔记", "问答");
        // Each of the three fragments gets the current section id; the Q&A tab also receives the
        // course id, title and image.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        courseHandoutsFragment = new CourseHandoutsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("section_id", videoplay.getSectionId());
        courseHandoutsFragment.setArguments(bundle);
        fragments.add(courseHandoutsFragment);
        // 笔记
        myOrderPracticeFragment = new MyOrderPracticeFragment();
        bundle = new Bundle();
        bundle.putString("section_id", videoplay.getSectionId());
        myOrderPracticeFragment.setArguments(bundle);
        fragments.add(myOrderPracticeFragment);
        // 问答
        courseSectionQAFragment = new CourseSectionQAFragment();
        bundle = new Bundle();
        bundle.putString("section_id", videoplay.getSectionId());
        bundle.putString("kid", videoplay.getKid());
        bundle.putString("videoTitle", videoTitle);
        bundle.putString("imageurl", imageurl);
        courseSectionQAFragment.setArguments(bundle);
        fragments.add(courseSectionQAFragment);
        viewpagerAdapter = new CourseViewPagerAdapter(getSupportFragmentManager(), getTabTitle(), fragments);
        viewpager.setAdapter(viewpagerAdapter);
        // With three titles the limit is 2, which keeps every tab alive so onfresh can call
        // refresh on all three fragments at any time.
        viewpager.setOffscreenPageLimit(getTabTitle().length - 1);
        tablayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Index 1 is the notes tab, the only page where the record-note button shows; any
                // page change also closes an open note panel.
                if (position == 1) {
                    btnRecordNote.setVisibility(View.VISIBLE);
                } else {
                    btnRecordNote.setVisibility(View.GONE);
                }
                llNote.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tvCurrentSectionTitle.setText(videoplay.getSectionTitle());
        // Sizes the play-finished overlay to a 16:9 box across the screen width, e.g. 1080 px wide
        // gives 1080 * 9 / 16 = 607 px high after integer division.
        ViewGroup.LayoutParams layoutParams = playFinishRL.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(context);
        layoutParams.height = layoutParams.width * 9 / 16;
        playFinishRL.setLayoutParams(layoutParams);
        // Deep links skip this and wait for getSectionCatalog, which only creates the player after
        // confirming the section is bought.
        if (!isScheme) {
            playerFragment = new SectionMediaPlayFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("videoplay", videoplay);
            bundle1.putString("imageurl", imageurl);
            playerFragment.setArguments(bundle1);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.free_player_layout, playerFragment);
            ft.commit();
            playerFragment.setOnPlayNext(new SectionMediaPlayFragment.OnPlayNext() {
                @Override
                public void onNext(PlayVideoBean playBean) {
                    // Chapter and section numbers are zero-based, so chapter 0, section 2 shows as
                    // "1.3" followed by the video title; this reads sectionBean, so the catalog
                    // must already be loaded when the player moves on.
                    tvCurrentSectionTitle.setText((playBean.getChapterNum() + 1) + "." + (playBean.getSectionNum() + 1)
                        + sectionBean.getData().getDir().get(playBean.getChapterNum()).getJielist().get(playBean.getSectionNum()).getVideo_title());
                    onfresh(sectionBean.getData().getDir().get(playBean.getChapterNum()).getJielist().get(playBean.getSectionNum()).getId());
                }
            });
        }
    }

    /**
     * Handles every clickable control of the screen by switching on the clicked view's id.
     */
    @OnClick({2131755590, 2131755583, 2131755592, 2131755594, 2131755597, 2131755593, 2131755430, 2131755596,
        2131755587, 2131755588, 2131755579, 2131755580, 2131755578, 2131755576, 2131755589})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_public:
                // Flips the note visibility flag and swaps the icon to match, so the icon always
                // shows the value commitNoteData will send.
                if (is_open == 0) {
                    is_open = 1;
                    ivPublic.setImageResource(R.mipmap.live_publish);
                } else {
                    is_open = 0;
                    ivPublic.setImageResource(R.mipmap.live_no_publish);
                }
                break;
            case R.id.rl_catalog_popuwindow:
                // Opens the catalog popup anchored below the player area.
                sectionCatalogPopup.showAsDropDown(freePlayerLayout, -1, -2);
                break;
            case R.id.tv_share:
                showShare();
                break;
            case R.id.tv_collection:
                // isCollection mirrors the last favorite state confirmed by the server, so the tap
                // either removes or adds.
                if (isCollection) {
                    //取消收藏
                    removeFavoriteCourseData();
                } else {
                    //添加收藏
                    favoriteCourseData();
                }
                break;
            case R.id.tv_download:
                //下载点击事件
                if (sectionBean == null) {
                    return;
                }
                Intent intent = new Intent(SectionPlayerActivity.this, CourseDownloadChoiceActivity.class);
                intent.putExtra("chapterList", (Serializable) sectionBean.getData().getDir());
                // Request code 5 is handled in onActivityResult, which queues each chosen video
                // for download.
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_together:
                intent = new Intent(context, LearnTogetherActivity.class);
                intent.putExtra("course_title", videoTitle);
                intent.putExtra("vid", videoplay.getKid());
                startActivity(intent);
                break;
            /*录制笔记*/
            case R.id.btn_record_note:
                //这里edittext获取焦点，弹出软键盘
                btnRecordNote.setVisibility(View.GONE);
                llNote.setVisibility(View.VISIBLE);
                // Focus is forced so the soft keyboard opens on the note field; the screenshot
                // flag is cleared so an earlier capture is not attached to the new note.
                etRecordNote.setFocusable(true);
                etRecordNote.setFocusableInTouchMode(true);
                etRecordNote.requestFocus();
                is_screenshot = false;
                isScreenshot.setImageResource(R.mipmap.screenshot_n);
                InputMethodManager m = (InputMethodManager) etRecordNote.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(etRecordNote, 0);
                //正在播放则暂停
                if (playerFragment != null && playerFragment.dwMediaPlayer.isPlaying()) {
                    playerFragment.dwMediaPlayer.pause();
                }
                break;
            case R.id.ll_note:
                break;
            /*关闭笔记输入*/
            case R.id.img_close_edit_note:
                // Closing discards the typed text and resumes playback.
                SystemUtils.closeSoftInput(this);
                llNote.setVisibility(View.GONE);
                etRecordNote.setText("");
                btnRecordNote.setVisibility(View.VISIBLE);
                if (playerFragment != null) {
                    playerFragment.dwMediaPlayer.start();
                }
                break;
            /*截图*/
            case R.id.is_screenshot:
                if (!is_screenshot) {
                    // Capture is only allowed while the player fragment reports one of its two
                    // states 1 or 2; otherwise a toast explains it.
                    if (playerFragment != null && (playerFragment.VIDEO_PLAY_STATE == 1 || playerFragment.VIDEO_PLAY_STATE == 2)) {
                        Bitmap b = playerFragment.getBitmap();
                        // commitNoteData later reads a file with this same name from the douxue
                        // folder of external storage.
                        DrawableUtils.saveImageToPhotos(context, b, "course_note.png");
                        // Milliseconds are cut to whole seconds, e.g. 95430 ms gives 95.
                        note_duration = (int) playerFragment.dwMediaPlayer.getCurrentPosition() / 1000;
                        is_screenshot = true;
                        isScreenshot.setImageResource(R.mipmap.screenshot_f);
                    } else {
                        ToastUtil.showShort("当前视频不在播放状态不能进行截图");
                    }
                } else {
                    // A second tap drops the capture, so the note is sent without an image.
                    is_screenshot = false;
                    isScreenshot.setImageResource(R.mipmap.screenshot_n);
                }
                break;
            case R.id.tv_save_note:
                if (playerFragment != null) {
                    // Playback resumes before validation, so an empty note still restarts the
                    // video while the panel stays open.
                    playerFragment.dwMediaPlayer.start();
                }
                commitNoteData();
                break;
        }
    }

    /**
     * Posts the note as multipart text parts with the course, chapter and section ids, visibility
     * flag and video second, plus the screenshot when one was taken.
     */
    private void commitNoteData() {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // Whitespace-only text counts as empty; the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(etRecordNote.getText().toString().trim())) {
            ToastUtil.showShort("笔记不能为空");
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        params.put("uid", RequestBody.create(MediaType.parse("text/plain"), uid));
        params.put("kid", RequestBody.create(MediaType.parse("text/plain"), videoplay.getKid()));
        params.put("zid", RequestBody.create(MediaType.parse("text/plain"), videoplay.getChapterId()));
        params.put("jid", RequestBody.create(MediaType.parse("text/plain"), videoplay.getSectionId()));
        params.put("note", RequestBody.create(MediaType.parse("text/plain"), etRecordNote.getText().toString()));
        params.put("is_open", RequestBody.create(MediaType.parse("text/plain"), is_open + ""));
        params.put("video_time_sec", RequestBody.create(MediaType.parse("text/plain"), note_duration + ""));
        if (is_screenshot) {
            File screenShotFile = new File(Environment.getExternalStorageDirectory() + "/douxue/", "course_note.png");
            // The part key carries a filename clause so the image part gets a filename, made
            // unique by prefixing the current millisecond count to the file name.
            params.put("thumbnail\";filename=\"" + System.currentTimeMillis() + screenShotFile.getName(), RequestBody.create(MediaType.parse("image/png"), screenShotFile));
        }
        RetrofitSingleton.getInstance().getsApiService().commitLiveNote(params).
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(jsonObject -> {
                // flag 1 means saved; any other value shows the server's msg text and leaves the
                // panel open for another try.
                int flag = jsonObject.get("flag").getAsInt();
                if (flag == 1) {
                    ToastUtil.showShort("保存成功");
                    SystemUtils.hideKeyboard(etRecordNote);
                    btnRecordNote.setVisibility(View.VISIBLE);
                    llNote.setVisibility(View.GONE);
                    //刷新一下笔记页面数据
                    myOrderPracticeFragment.refresh();
                } else {
                    String msg = jsonObject.get("msg").getAsString();
                    ToastUtil.showShort(msg);
                }
            });

    }

    /**
     * 获取课程目录
     */
    public void getSectionCatalog() {
        // Loads the chapter and section tree for the course and user; failures are swallowed by
        // the empty error handlers, leaving sectionBean as it was.
        RetrofitSingleton.getInstance().getsApiService().getVideoChapterAndSections(videoplay.getKid(),
            SharedPreferenceUtil.getInstance().getUser().getUid()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> {
            })
            .subscribe(jsonObject -> {
                int flag = jsonObject.get("flag").getAsInt();
                if (flag == 1) {
                    // Overwrites the static catalog, so a reload after a zero-price purchase
                    // refreshes purchase flags everywhere it is read.
                    sectionBean = new Gson().fromJson(jsonObject, SectionBean.class);
                    sectionCatalogPopup.setData(sectionBean, videoTitle);
                    // For a deep link, the nested loops find the section whose id matches jid and
                    // fill in the missing playback data.
                    if (isScheme) {
                        //从目录中查找当前节并设置播放数据
                        for (int i = 0; i < sectionBean.getData().getDir().size(); i++) {
                            for (int j = 0; j < sectionBean.getData().getDir().get(i).getJielist().size(); j++) {
                                if (videoplay.getSectionId().equals(sectionBean.getData().getDir().get(i).getJielist().get(j).getId())) {
                                    // An unbought section ends the search without building a
                                    // player, so only the title and tabs show.
                                    if (sectionBean.getData().getDir().get(i).getJielist().get(j).getIsBuy() == 0) {
                                        //未购买
                                        return;
                                    } else {
                                        videoplay.setNeedCheckZeroBuy(false);
                                        videoplay.setVideoId(sectionBean.getData().getDir().get(i).getJielist().get(j).getVideo_id());
                                        //如果视频播放到的时间为0那么从目录数据获取播放到的时间
                                        if (videoplay.getVideoto() == 0
                                            && !TextUtils.isEmpty(sectionBean.getData().getDir().get(i).getJielist().get(j).getStudy().getVideo_to())) {
                                            videoplay.setVideoto(Long.parseLong(sectionBean.getData().getDir().get(i).getJielist().get(j).getStudy().getVideo_to()));
                                        }
                                        // Unlike catalog clicks, which use the index plus one,
                                        // this title takes the section number from the order
                                        // field.
                                        videoplay.setSectionTitle((i + 1) + "." + sectionBean.getData().getDir().get(i).getJielist().get(j).getOrder() + sectionBean.getData().getDir().get(i).getJielist().get(j).getVideo_title());
                                        videoplay.setSectionNum(j);
                                        videoplay.setChapterNum(i);
                                        videoplay.setChapterId(sectionBean.getData().getDir().get(i).getId());
                                        videoplay.setFromDown(false);
                                        videoplay.setNeedCheckZeroBuy(false);
                                        tvCurrentSectionTitle.setText(videoplay.getSectionTitle());
                                        //切换播放Fragment
                                        playerFragment = new SectionMediaPlayFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("videoplay", videoplay);
                                        bundle.putString("imageurl", imageurl);
                                        playerFragment.setArguments(bundle);
                                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                        ft.replace(R.id.free_player_layout, playerFragment);
                                        ft.commit();
                                        playerFragment.setOnPlayNext(new SectionPlayNextListener(this));
                                        // Stops after the first matching section.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }, throwable -> {
            });
    }

    /**
     * 点击笔记编辑框以外的部分收起输入框
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events while the note panel is open are checked; the event is still
        // passed to super so the tapped view also gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (llNote.getVisibility() == View.VISIBLE) {
                hideKeyboard(ev, llNote);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the keyboard and note panel and resumes playback when the touch falls outside the
     * given view's window rectangle; any exception is caught and printed.
     */
    public void hideKeyboard(MotionEvent ev, View view) {
        try {
            if (view != null && view instanceof EditText || view instanceof LinearLayout) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                view.getLocationInWindow(leftTop);
                // Bounds are built from the window location and size, e.g. a panel at (0, 1500)
                // sized 1080 by 200 spans x 0 to 1080 and y 1500 to 1700, so a tap at y 800 closes
                // it.
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + view.getHeight();
                int right = left + view.getWidth();
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getY() < top || ev.getRawY() > bottom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                    btnRecordNote.setVisibility(View.VISIBLE);
                    llNote.setVisibility(View.GONE);
                    playerFragment.dwMediaPlayer.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String[] getTabTitle() {
        return tabTitle;
    }

    /**
     * The number of titles passed sets the pager's offscreen limit in initView.
     */
    public void setTabTitle(String... tabTitle) {
        this.tabTitle = tabTitle;
    }

    /**
     * Local favorite state, updated only after the server confirms a query, add or remove.
     */
    private boolean isCollection = false;

    /**
     * Asks the server whether the current section is a favorite; the boolean data field sets the
     * flag, icon, label and colour, and errors are ignored.
     */
    private void getCourseFavoriteData() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService().getCourseFavoriteData(uid + "", videoplay.getSectionId(), "2", "dxkt").
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(jsonObject -> {
                int flag = jsonObject.get("flag").getAsInt();
                if (flag == 1) {
                    boolean data = jsonObject.get("data").getAsBoolean();
                    if (data) {
                        isCollection = true;
                        Drawable top = getResources().getDrawable(R.mipmap.course_collection_f);
                        // setCompoundDrawables uses the drawable's bounds as they are, so they
                        // must be set first or the icon would not show.
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        tvCollection.setCompoundDrawables(null, top, null, null);
                        tvCollection.setText("已收藏");
                        tvCollection.setTextColor(ContextCompat.getColor(context, R.color.theme));
                    } else {
                        isCollection = false;
                        Drawable top = getResources().getDrawable(R.mipmap.course_collection_n);
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        tvCollection.setCompoundDrawables(null, top, null, null);
                        tvCollection.setText("收藏");
                        tvCollection.setTextColor(ContextCompat.getColor(context, R.color.color_33));
                    }
                }
            }, throwable -> {
            });
    }

    /**
     * Adds the current section as a favorite; the section id is passed for two of the request's
     * parameters.
     */
    private void favoriteCourseData() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService().favoriteCourseData(uid + "", videoplay.getSectionId(),
            videoplay.getSectionId(), "2", "dxkt").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(jsonObject -> {
                int flag = jsonObject.get("flag").getAsInt();
                if (flag == 1) {
                    ToastUtil.showShort("已收藏");
                    isCollection = true;
                    Drawable top = getResources().getDrawable(R.mipmap.course_collection_f);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    tvCollection.setCompoundDrawables(null, top, null, null);
                    tvCollection.setText("已收藏");
                    tvCollection.setTextColor(ContextCompat.getColor(context, R.color.theme));
                }
            });
    }

    /**
     * Removes the favorite and restores the plain icon, label and colour on success.
     */
    private void removeFavoriteCourseData() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService().removeFavoriteCourseData(uid + "", videoplay.getSectionId(),
            "2", "dxkt").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(jsonObject -> {
                int flag = jsonObject.get("flag").getAsInt();
                if (flag == 1) {
                    ToastUtil.showShort("取消收藏");
                    isCollection = false;
                    Drawable top = getResources().getDrawable(R.mipmap.course_collection_n);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    tvCollection.setCompoundDrawables(null, top, null, null);
                    tvCollection.setText("收藏");
                    tvCollection.setTextColor(ContextCompat.getColor(context, R.color.color_33));
                }
            });
    }

    @Override
    public void onBackPressed() {
        // In full screen, back returns to portrait instead of closing the page.
        if (playerFragment != null && playerFragment.getIsFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles a section picked in the catalog popup by its chapter and section indices; unbought
     * or expired sections only show a toast.
     */
    @Override
    public void onChildClick(int group, int child) {
        if (sectionBean.getData().getDir().get(group).getJielist().get(child).getIsBuy() != 1) {
            ToastUtil.showShort("你还没有购买该节课");
        } else if (sectionBean.getData().getDir().get(group).getJielist().get(child).isExpire()) {
            ToastUtil.showShort("该节课已经过期,请重新购买");
        } else {
            // Rewrites the shared bean in place for the new section before posting it.
            videoplay.setChapterId(sectionBean.getData().getDir().get(group).getId());
            videoplay.setSectionId(sectionBean.getData().getDir().get(group).getJielist().get(child).getId());
            videoplay.setChapterNum(group);
            videoplay.setSectionNum(child);
            videoplay.setSectionTitle((group + 1) + "." + (child + 1) + sectionBean.getData().getDir().get(group).getJielist().get(child).getVideo_title());
            videoplay.setVideoId(sectionBean.getData().getDir().get(group).getJielist().get(child).getVideo_id());
            // Starts from 0 unless the section is marked studied and has a saved position, e.g.
            // video_to "320" resumes at 320 seconds.
            String videoto = "0";
            if (sectionBean.getData().getDir().get(group).getJielist().get(child).getIsStudy() == 1) {
                //代表已学，播放已学到时间
                if (!TextUtils.isEmpty(sectionBean.getData().getDir().get(group).getJielist().get(child).getStudy().getVideo_to())) {
                    videoto = sectionBean.getData().getDir().get(group).getJielist().get(child).getStudy().getVideo_to();
                }
            }
            videoplay.setVideoto(Long.parseLong(videoto));
            // Posts the updated bean on RxBus for its subscribers to act on.
            RxBus.getDefault().post(videoplay);
            tvCurrentSectionTitle.setText((group + 1) + "." + (child + 1) + sectionBean.getData().getDir().get(group).getJielist().get(child).getVideo_title());
            onfresh(sectionBean.getData().getDir().get(group).getJielist().get(child).getId());
        }
    }

    //刷新
    public void onfresh(String sectionid) {
        // Hides the play-finished overlay and points all three tab fragments at the new section
        // id.
        if (playFinishRL.getVisibility() == View.VISIBLE) {
            playFinishRL.setVisibility(View.GONE);
        }
        courseHandoutsFragment.onRefresh(sectionid);
        myOrderPracticeFragment.refresh(sectionid);
        courseSectionQAFragment.refresh(sectionid);
    }

    /**
     * Places a zero-price order for the current section and, on success, reloads the catalog so
     * its purchase flags update.
     */
    public void ZeroBuy() {
        // The body is built by string joining, with the section id written unquoted, e.g. id 57
        // gives {"course":[57],"album":[],"coupon":[]}.
        String jsonData = "{\"course\":[" + videoplay.getSectionId() + "],\"album\":" + "[],\"coupon\":[]}";
        RetrofitSingleton.getInstance().getsApiService().createOrderData(jsonData, SharedPreferenceUtil.getInstance().getUser().getUidString(), "android", null).
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(orderBean -> {
                if (orderBean.getFlag() == 1) {
                    if (playerFragment != null) {
                        // Tells the player it no longer needs the zero-price purchase check for
                        // this section.
                        playerFragment.setNeedCheckZeroBuy(false);
                    }
                    ToastUtil.showShort("0元购买成功");
                    // Broadcasts on EventBus so other screens can reload the bought-course list.
                    EventBus.getDefault().post(new EventRefreshBuyCourse("refreshCourse"));
                    //刷新数据接口
                    getSectionCatalog();
                } else {
                    ToastUtil.showShort(orderBean.getMsg());
                }
            });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape always hides the note button; portrait shows it only on the notes tab,
        // matching onPageSelected.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            if (btnRecordNote.getVisibility() == View.VISIBLE) {
                btnRecordNote.setVisibility(View.GONE);
            }
        } else {
            if (viewpager.getCurrentItem() == 1) {
                btnRecordNote.setVisibility(View.VISIBLE);
            } else {
                btnRecordNote.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 5 are handled alike: the result carries a list of video ids under the extra
        // "intent", each queued by itemDownload.
        switch (requestCode) {
            case 1:
            case 5:
                if (data != null) {
                    ArrayList<String> selectList = data.getStringArrayListExtra("intent");
                    if (selectList != null) {
                        for (int i = 0; i < selectList.size(); i++) {
                            itemDownload(selectList.get(i));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Queues one video for download after the network check, matching it against the catalog by
     * video id.
     */
    private void itemDownload(String video_id) {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // Network type 1 is treated as wifi; on any other network a "2" preference blocks the
        // download with a toast.
        if (Constants.getNetworkType(context) == 1) {//wifi
        } else {
            if (wifi_download_yes.equals("2")) {
                Toast.makeText(context, "非wifi状态下不能下载，请先设置", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        SectionBean.DataBean.DirBean.JielistBean jielist = new SectionBean.DataBean.DirBean.JielistBean();
        // Scans every chapter and section; for request 5 the catalog was non-null when the chooser
        // opened.
        for (int i = 0; i < sectionBean.getData().getDir().size(); i++) {
            for (int j = 0; j < sectionBean.getData().getDir().get(i).getJielist().size(); j++) {
                jielist = sectionBean.getData().getDir().get(i).getJielist().get(j);
                if (jielist.getVideo_id().equals(video_id)) {
                    //先判断数据库是否存在，存在的话提示该下载已经存在
                    if (DataSet.hasDownloadInfo(jielist.getVideo_id())) {
                        ToastUtil.showShort("文件已存在");
                        return;
                    }
                    DownloadController.insertDownloadInfo(getDownloadInfo(i, j));
                }
            }
        }
    }

    /**
     * Builds the download record for chapter i, section j of the catalog, with labels derived from
     * the indices.
     */
    private DownloadInfo getDownloadInfo(int i, int j) {
        SectionBean.DataBean.DirBean dirBean = sectionBean.getData().getDir().get(i);
        String group = dirBean.getVideo_title();
        String zid = dirBean.getId();
        String order = dirBean.getOrder();
        Map<String, String> mapData = new HashMap<>();
        mapData.put("group", group);
        mapData.put("zhangid", zid);
        mapData.put("order", order);
        List<SectionBean.DataBean.DirBean.JielistBean> list = dirBean.getJielist();
        List<String> child = new ArrayList<>();
        SectionBean.DataBean.DirBean.JielistBean jielistBean = list.get(j);
        String child_value = jielistBean.getVideo_title();
        String video_Id = jielistBean.getVideo_id();
        // The duration string is trimmed of whitespace before it is stored.
        String duration = jielistBean.getDuration().trim();
        jielistBean.getAllow_download();
        String can_free_watch = jielistBean.getIsStudy() + "";
        jielistBean.getOrder();
        String jid = jielistBean.getId();
        int is_buy = jielistBean.getIsStudy();
        jielistBean.getTopic();
        // Sort key is (i + 1) * 100 + j + 1, e.g. i = 1, j = 4 gives 205, and the display order is
        // "2.5".
        int chapter = (i + 1) * 100 + j + 1;
        String orderForSort = chapter + "";
        String orderProgress = (i + 1) + ".";
        String order2 = orderProgress + (j + 1);
        // Label joins the order and the video title, e.g. "2.5 " followed by the title.
        String view_expiretime = (i + 1) + "." + (j + 1) + " " + child_value;
        DownloadInfo downloadInfo = new DownloadInfo(order2, orderForSort, is_buy + "", zid, jid,
            imageurl, videoTitle, video_Id, child_value, view_expiretime, -1, videoplay.getKid(), "",
            duration, 100, 0, "0", 0);
        return downloadInfo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the popup.
        sectionCatalogPopup.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate set up: the RxBus subscription, the countdown and the download
        // receiver.
        zeroBuy.dispose();
        countDownView.stopCountDown();
        unregisterReceiver(receiver);
    }

    /**
     * Listens for download progress broadcasts; toasts for three known SDK error codes, then
     * forwards the handle value to the handler.
     */
    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing handle defaults to 0, which the handler treats as an immediate catalog
            // refresh.
            int handle = intent.getIntExtra("handle", 0);
            int errorCode = intent.getIntExtra("errorCode", -1);
            if (errorCode == ErrorCode.NETWORK_ERROR.Value()) {
                String msg = "网络异常，请点击下载列表重新连接";
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } else if (errorCode == ErrorCode.PROCESS_FAIL.Value()) {
                String msg = "下载失败，请重试";
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } else if (errorCode == ErrorCode.INVALID_REQUEST.Value()) {
                String msg = "下载失败，请检查帐户信息";
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
            // Sent whatever the error code, so the popup list is refreshed even after a failure.
            handler.sendEmptyMessage(handle);
        }
    }

    /**
     * Time of the last throttled catalog refresh; 0 means none has happened yet.
     */
    private long currentTimeMillis = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Case 0 refreshes at once, with no throttling.
                case 0:
                    sectionCatalogPopup.notifyData();
                    break;
                case 5:
                    String title = (String) msg.obj;
                    break;
                case 1://刷新目录，最多每秒一次
                    // The first message refreshes at once, then later ones only after more than a
                    // second, e.g. messages at 0, 400 and 1200 ms refresh at 0 and 1200; dropped
                    // ones are not replayed.
                    if (currentTimeMillis == 0) {
                        currentTimeMillis = System.currentTimeMillis();
                        sectionCatalogPopup.notifyData();
                    } else if ((System.currentTimeMillis() - currentTimeMillis) > 1000) {
                        currentTimeMillis = System.currentTimeMillis();
                        sectionCatalogPopup.notifyData();
                    }
                    break;
            }
        }
    };

    /**
     * Opens the share panel with the course title, image and a detail link built from the course
     * id.
     */
    public void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //关闭sso授权
        oks.setTitle(videoTitle);
        oks.setTitleUrl("http://www.course-site.example/course/detail/" + videoplay.getKid());
        oks.setText("我正在示例网校app观看课程：" + videoTitle + "，快来一起学习吧~");
        oks.setImageUrl(imageurl);
        oks.setUrl("http://www.course-site.example/course/detail/" + videoplay.getKid());
        oks.setComment("我正在示例网校app观看课程：" + videoTitle + "，快来一起学习吧~");
        oks.setSite(getString(com.chad.library.R.string.app_name));
        oks.setSiteUrl("http://www.course-site.example/course/detail/" + videoplay.getKid());
        oks.show(this);
    }
}
