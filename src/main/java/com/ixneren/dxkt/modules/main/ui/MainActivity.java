/*
 * Runs the app's main screen: a five-page ViewPager kept in step with a bottom RadioGroup, plus a
 * left drawer of shortcut entries. onCreate builds the pages, starts the download service, gives
 * the video SDK its key-value storage and asks the server for the latest version, which can lead
 * to an optional or forced APK download and install. It also registers a push alias on first
 * launch, uploads study records saved locally and checks whether the stored password is still
 * accepted. Tab changes come from swipes, taps, new intents and activity results, and they reach
 * either the pager or the RadioGroup, whose listeners keep the other one matched. The static
 * instance field is set in onCreate and read by getAPKVersion and the analytics calls.
 */
package com.ixneren.dxkt.modules.main.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bokecc.sdk.mobile.util.DWSdkStorage;
import com.bokecc.sdk.mobile.util.DWStorageUtil;
import com.bokecc.sdk.mobile.util.HttpUtil;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.DoubleClickExit;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.StatusBarUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.common.utils.download.DownloadController;
import com.ixneren.dxkt.common.utils.download.DownloaderWrapper;
import com.ixneren.dxkt.common.utils.download.ExitSharedPreferencesUtil;
import com.ixneren.dxkt.component.IxnerenApi;
import com.ixneren.dxkt.component.OkHttpRequest;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.component.database.CourseStudyRecordDBHlper;
import com.ixneren.dxkt.component.database.LiveStudyRecordDBHlper;
import com.ixneren.dxkt.component.download.DownloadService;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseStudyRecordBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveStudyRecordBean;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseCenterActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseCenterFragment;
import com.ixneren.dxkt.modules.coursecenter.ui.ImageAdapterWebview;
import com.ixneren.dxkt.modules.discovery.ui.DiscoveryFragment;
import com.ixneren.dxkt.modules.discovery.ui.QuestionBankClassifyFragment;
import com.ixneren.dxkt.modules.home.ui.HomeFragment;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.main.domain.AdBean;
import com.ixneren.dxkt.modules.personal.ui.PersonalCenterFragment;
import com.ixneren.dxkt.modules.steps.ui.SelectProjectActivity;
import com.ixneren.dxkt.modules.studycenter.ui.HomeStudyCenterFragment;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renraro.version.bean.StudyTimeBean;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.piwik.sdk.extra.TrackHelper;

public class MainActivity extends BaseActivity {

    private static final String TAG = "JPush";
    /**
     * What value the Handler matches on to run the alias call. It is used both by the first call
     * from setAlias and by the delayed retry in mAliasCallback.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    /**
     * Both storage permissions are requested together in onCreate, with request code 1, whenever
     * write access is not yet granted.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    @BindView(R.id.rg_main_activity)
    RadioGroup mRadioGroup;

    /**
     * fragment切换管理
     */
    public FragmentManager fragmentManager;
    /**
     * Page switching is done by the ViewPager and its adapter, not by this transaction or
     * mFragment.
     */
    public FragmentTransaction mFragmentTransaction;
    private Fragment mFragment;
    @BindView(R.id.main_activity_viewpager) public ViewPager viewPager;
    @BindView(R.id.framelayout) FrameLayout framelayout;
    @BindView(R.id.main_drawer_layout) DrawerLayout mainDrawerLayout;
    @BindView(R.id.ll_left) LinearLayout rlLeft;
    /**
     * Opened in onCreate as the private "DOUXUE" file; it holds only the first-launch flag read
     * into isFirst.
     */
    protected SharedPreferences preferences;


    @BindView(R.id.ll_tips_dot) LinearLayout llTipsDot;
    @BindView(R.id.radioBt_courseCenter) RadioButton radioBtCourseCenter;

    /**
     * True only on the first launch. onCreate writes false back at once, so setAlias runs once per
     * install.
     */
    private boolean isFirst;
    /**
     * The logged-in user's id as a string. submitVideoRecordData parses it as a number and skips
     * uploading when it is zero or below.
     */
    private String uid;
    /**
     * Filled from the appUpdate response. It is compared as a number with the installed version
     * code and stored as "ignore_version" when the user chooses to ignore it.
     */
    private String service_version = "";//服务器版本
    private String service_version_name = "";
    /**
     * "1" means an optional update and "2" a forced one. No other value opens the update dialog.
     */
    private String is_promote;//是否提示更新
    /**
     * Created only in onSureClick, just before downFile runs. downFile, down and the download
     * callbacks all use this same dialog.
     */
    private ProgressDialog pBar;
    private int currentFragmentTag = 0;
    public String curFragmentTag = "";
    private String downloadNewVersionIntroduce;
    private String downloadNewVersionUrl;
    /**
     * Set in onCreate and never cleared here. getAPKVersion and the analytics calls in the
     * RadioGroup listener reach the activity through it.
     */
    public static MainActivity instance;
    /**
     * Page order is fixed by initFragments, and indices 0 to 4 match the five radio buttons
     * checked in onPageSelected and changePageToTab.
     */
    public ArrayList<Fragment> fragments = new ArrayList();
    @BindView(R.id.rl_main) RelativeLayout rlMain;

    private PowerManager pManager;
    /**
     * A new lock is made on every onResume and released in onPause, so the screen stays bright
     * only while this activity is in the foreground.
     */
    private PowerManager.WakeLock mWakeLock;
    private int sdcardVersion;

    /**
     * The order added here is the page index order. Index 1 is the question-bank page that deep
     * links and changePageToTab(1) open.
     */
    private void initFragments() {
        fragments.add(HomeFragment.getInstance());
        fragments.add(new QuestionBankClassifyFragment());
        fragments.add(new HomeStudyCenterFragment());
        fragments.add(new DiscoveryFragment());
        fragments.add(PersonalCenterFragment.newInstance());
    }

    private void setStatusBar() {
        // Colours the status bar with the app's statusbar colour and an alpha of 0.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.statusbar),0);
    }

    /**
     * Handles an intent sent to the activity that is already running. A data URI opens page 1 and
     * passes its "mc" and "sc" query values on as parent and child ids. Without a URI, an int
     * extra "jump" picks a page, and the default of -1 leaves the current page as it is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getData() != null) {
            Uri data = intent.getData();
            String parentId = data.getQueryParameter("mc");
            String childId = data.getQueryParameter("sc");
            changePageToTab(1);
            CourseCenterFragment.getSingleTon().setSelectTabLayout(parentId, childId);
        } else {
            int position = intent.getIntExtra("jump", -1);
            if (position >= 0) {
                changePageToTab(position);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        instance = this;
        // Records a screen view for the main screen with the tracker held by the application.
        TrackHelper.track().screen(this).title("主界面").with(MyApplication.getInstance().getTracker());
        //判断是否给手机读写权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                    1);
        }

        Intent intent = getIntent();
        setStatusBar();
        initFragments();
        // Only on API 19 is the root padded by the status-bar height, so content is not drawn
        // under the bar tinted by setStatusBar.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            rlMain.setPadding(0, DensityUtil.getStatusBarHeight(context), 0, 0);
        }
        // The offscreen limit of 4 with five pages keeps every page alive, so switching tabs does
        // not rebuild fragments.
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
        // Only onPageSelected does any work. It checks the radio button for the page swiped to,
        // and that fires the RadioGroup listener, which moves the pager to the page already shown
        // and logs the analytics event.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mRadioGroup.check(R.id.radioBt_mainPage);
                        break;
                    case 1:
                        mRadioGroup.check(R.id.radioBt_courseCenter);
                        break;
                    case 2:
                        mRadioGroup.check(R.id.radioBt_studycenter);
                        break;
                    case 3:
                        mRadioGroup.check(R.id.radioBt_myDiscovery);
                        break;
                    case 4:
                        mRadioGroup.check(R.id.radioBt_mine);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        preferences = getSharedPreferences("DOUXUE", Activity.MODE_PRIVATE);
        isFirst = preferences.getBoolean("isFirst", true);
        // Read before submitVideoRecordData and setAlias, which both depend on it.
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        //测试日志详情
        HttpUtil.LOG_LEVEL = HttpUtil.HttpLogLevel.DETAIL;
        // Restores the saved download tasks before the service is started, so the service finds
        // the existing list.
        DownloadController.init();//初始化之前下载的任务
        Intent service = new Intent(this, DownloadService.class);
        startService(service);//开启下载的service
        //设置视频SDK的存储
        initDWStorage();
        //初始化view
        initView();
        //从网络获取app最新版本号
        if (new BaseActivity().checkNetWorkStatus(getBaseContext())) {
            IxnerenApi service1 = RetrofitSingleton.getInstance().getsApiService();
            service1.appUpdate()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jsonObject -> {
                        // A flag of 1 means the body carries "data". Any other flag only shows the
                        // server's msg as a toast.
                        int flag = jsonObject.get("flag").getAsInt();
                        String msg = jsonObject.get("msg").getAsString();

                        if (flag == 1) {
                            JsonObject object = jsonObject.get("data").getAsJsonObject();
                            is_promote = object.get("is_promote").getAsString();
                            service_version = object.get("versionCode").getAsString();
                            service_version_name = object.get("versionName").getAsString();
                            downloadNewVersionUrl = object.get("address").getAsString();
                            downloadNewVersionIntroduce = object.get("msg").getAsString();

                            //判断版本忽略弹框
                            if (!SharedPreferenceUtil.getInstance().getString("ignore_version", "")
                                    .equals(service_version)) {
                                if (is_promote.equals("1") || is_promote.equals("2")) {
                                    showHintDialog(is_promote);
                                }
                            }

                        } else {
                            ToastUtil.showShort(msg);
                        }
                        // Runs on every response, even when flag was not 1, and then relies on the
                        // value kept from before. The ad is requested only when the server's
                        // version code is lower than the installed one. Example: server "119",
                        // installed 120 gives 119 < 120, so ad slot "73" is fetched and shown when
                        // its data is active ("1").
                        if (!TextUtils.isEmpty(service_version) && Integer.parseInt(
                                service_version)
                                < getAPKVersion()) {
                            service1.getAd("73")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(bean -> {
                                        if (bean.getState() == 1) {
                                            if ("1".equals(bean.getData().getIs_active())) {
                                                new ActivityMainAdDialog(this, bean).show();
                                            }
                                        }
                                    });
        }

                    }, Throwable::printStackTrace);
        }

        // Clears the flag with commit before setting the alias, so a second launch never sends the
        // alias again.
        if (isFirst) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirst", false);
            editor.commit();
            setAlias();
        }

        // Handles a deep link at launch the same way as onNewIntent. The "jump" extra is not read
        // on this path.
        if (intent.getData() != null) {
            Uri data = intent.getData();
            String parentId = data.getQueryParameter("mc");
            String childId = data.getQueryParameter("sc");
            changePageToTab(1);
            CourseCenterFragment.getSingleTon().setSelectTabLayout(parentId, childId);
        }
        submitVideoRecordData();

        checkPwdChange();
    }





    /**
     * Opens the project-selection screen only for a logged-in user (uid above 0) who has no stored
     * "professional" value.
     */
    private void getSelectProject() {
        if (SharedPreferenceUtil.getInstance().getUser().getUid()<=0)
            return;
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("professional", "")))
            return;
        Intent intent = new Intent(this, SelectProjectActivity.class);
        startActivity(intent);
    }

    /**
     * flatMap turns any state other than 1 into an error carrying the server message, so the
     * subscriber only sees successful responses. The dialog appears only when the ad's is_active
     * is "1".
     */
    private void getADDialogData() {
        RetrofitSingleton.getInstance().getsApiService().getAd("73")
                .flatMap(bean -> {
                    if (bean.getState() == 1) {
                        return Observable.just(bean);
                    }
                    return Observable.error(new RuntimeException(bean.getMsg()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {

                })
                .subscribe(bean -> {
                    if ("1".equals(bean.getData().getIs_active())) {
                        new ActivityMainAdDialog(this, bean).show();
                    }
                });
    }

    /**
     * Drawer shortcuts. The first one only closes the drawer, the second opens the course center
     * with a fixed category and child category and closes the drawer, and the last two open web
     * pages. The last three each log a click event.
     */
    @OnClick({R.id.sidebar_examination, R.id.sidebar_second_degree, R.id.sidebar_business_online,
            R.id.sidebar_fund})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.sidebar_examination:
                mainDrawerLayout.closeDrawer(Gravity.LEFT);////侧滑菜单关闭
                break;
            case R.id.sidebar_second_degree://第二学士学位
                Intent intent = new Intent(context, CourseCenterActivity.class);
                intent.putExtra("categoryid", "8");
                intent.putExtra("categoryChildrenid","8001");
                startActivity(intent);
                mainDrawerLayout.closeDrawer(Gravity.LEFT);////侧滑菜单关闭
                //统计
                TrackHelper.track().event("frequency", "click")
                        .name("首页-多业务入口-第二学士学位")
                        .with(MyApplication.getInstance()
                                .getTracker());
                break;
            case R.id.sidebar_business_online://跳转在线商学院
                setUrlActivity("https://www.learnsite.example/special/business/");
                //统计
                TrackHelper.track().event("frequency", "click")
                        .name("首页-多业务入口-在线商学院")
                        .with(MyApplication.getInstance()
                                .getTracker());
                break;
            case R.id.sidebar_fund://基金专区
                setUrlActivity("https://tiku.learnsite.example/profession/fund");
                //统计
                TrackHelper.track().event("frequency", "click")
                        .name("首页-多业务入口-基金从业考试")
                        .with(MyApplication.getInstance()
                                .getTracker());
                break;
        }
    }

    /**
     * Opens the in-app web page screen, passing the address in the "url" extra.
     */
    public void setUrlActivity(String url) {
        Intent intent = new Intent(context, ImageAdapterWebview.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Gives the video SDK a key-value store that writes each value twice: to the private
     * "mystorage" preferences and through ExitSharedPreferencesUtil. Reads try the private copy
     * first and fall back to the second copy only when the first is empty, so an empty string
     * counts as missing.
     */
    private void initDWStorage() {
        DWSdkStorage dwStorage = new DWSdkStorage() {

            private SharedPreferences storage = getApplicationContext().getSharedPreferences("mystorage", Context.MODE_PRIVATE);

            public void put(String key, String value) {

                // Save data to SharePreference
                SharedPreferences.Editor editor = storage.edit();
                editor.putString(key, value);
                editor.commit();

                // Save data to external
                ExitSharedPreferencesUtil.saveData(MainActivity.this, key, value);
            }

            public String get(String key) {
                String value;

                // Get data from SharePreference
                value = storage.getString(key, "");
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
                // Get data from external
                value = (String) ExitSharedPreferencesUtil.getData(MainActivity.this, key, "");
                return value;
            }

        };
        DWStorageUtil.setDWSdkStorage(dwStorage);
    }

    /**
     * 获取应用的版本号
     */
    private int getAPKVersion() {
        // Looks up the package through the static instance, so it only works after onCreate has
        // set it. If the package is not found, the result is 0.
        PackageInfo pi = null;
        int versionCode = 0;
        try {
            pi = MainActivity.instance.getPackageManager().getPackageInfo("com.example.doxue",
                    0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    private void initView() {
        //初始化每个底部选项
        initRadioGroup();
    }

    public void openSidebar() {
        mainDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * 放置底部图标的RadioGroup
     */
    private void initRadioGroup() {
        // Looks the group up again after ButterKnife has bound it. The listener moves the pager
        // without animation and sends the same tab to both analytics trackers.
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_main_activity);
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioBt_mainPage:
                    viewPager.setCurrentItem(0, false);
                    MobclickAgent.onEvent(MainActivity.instance, "bottom_navigation_home");
                    TrackHelper.track().event("frequency", "click")
                            .name("首页")
                            .with(MyApplication.getInstance()
                                    .getTracker());
                    break;
                case R.id.radioBt_courseCenter:
                    viewPager.setCurrentItem(1, false);
                    TrackHelper.track().event("frequency", "click")
                            .name("题库")
                            .with(MyApplication.getInstance()
                                    .getTracker());
                    MobclickAgent.onEvent(MainActivity.instance, "bottom_navigation_course");
                    break;
                case R.id.radioBt_studycenter:
                    viewPager.setCurrentItem(2, false);
                    TrackHelper.track().event("frequency", "click")
                            .name("学习中心")
                            .with(MyApplication.getInstance()
                                    .getTracker());
                    MobclickAgent.onEvent(MainActivity.instance, "bottom_navigation_mystudy");
                    break;
                case R.id.radioBt_myDiscovery:
                    viewPager.setCurrentItem(3, false);
                    TrackHelper.track().event("frequency", "click")
                            .name("发现")
                            .with(MyApplication.getInstance()
                                    .getTracker());
                    MobclickAgent.onEvent(MainActivity.instance, "bottom_navigation_discover");
                    break;
                case R.id.radioBt_mine:
                    viewPager.setCurrentItem(4, false);
                    TrackHelper.track().event("frequency", "click")
                            .name("我的")
                            .with(MyApplication.getInstance()
                                    .getTracker());
                    MobclickAgent.onEvent(MainActivity.instance, "bottom_navigation_my");
                    break;
            }
        });


    }

    //下载更新
    public void downFile(String url) {
        // pBar must already exist, which is true only when this is called from onSureClick.
        // Failure closes the dialog and shows a toast on the UI thread.
        pBar.show();

        new OkHttpRequest().askGet(url, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    pBar.dismiss();
                    ToastUtil.showShort("下载失败");
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Copies the body to IxneRen.apk in the root of external storage, 1024 bytes at a
                // time, and updates the bar in whole megabytes to fit the "%1dMB/%2dMB" format.
                // Example: a 20,971,520-byte body gives a max of 20, and after 10,485,760 bytes
                // the bar shows 10.
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File file = null;

                is = response.body().byteStream();
                long total = response.body().contentLength();
                pBar.setMax((int) total / 1024 / 1024);
                if (is != null) {
                    file = new File(Environment.getExternalStorageDirectory(), "IxneRen.apk");
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        pBar.setProgress((int) sum / 1024 / 1024);
                    }
                    fos.flush();
                    // 下载完成
                    if (fos != null) {
                        fos.close();
                    }
                    // Called only after the stream is fully written and closed. It moves to the UI
                    // thread to close the bar and start the install.
                    down();
                }

            }
        });
    }

    /**
     * Closes the progress dialog and starts the installer on the UI thread, because the download
     * callback that calls it is not expected to be on the UI thread.
     */
    public void down() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pBar.cancel();
                update();

            }
        });
    }

    /**
     * Opens the downloaded file with the package-installer MIME type. From API 24 on, a plain file
     * URI cannot be shared with another app, so a content URI from the FileProvider authority is
     * used and read permission is granted. Older versions use the file URI directly.
     */
    public void update() {
        File file = new File(Environment.getExternalStorageDirectory(), "IxneRen.apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        //解决7.0 没办法进行安装
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MainActivity.this, "com.example.doxue.fileprovider",
                    file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    public boolean isValidTagAndAlias(String s) {
        // Allows only CJK ideographs, ASCII letters and digits, underscore and hyphen, of any
        // length. For example, "10086" and "user_1" match, while "a.b" and "a b" do not.
        Pattern p = Pattern.compile("^[一-龥0-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * Sends the user id as the push alias. An empty id or one that fails isValidTagAndAlias is
     * dropped. The call goes through mHandler so that the retry in mAliasCallback can reuse the
     * same message path.
     */
    private void setAlias() {
        String alias = this.uid;
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (!isValidTagAndAlias(alias)) {
            return;
        }

        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Code 0 logs success. Code 6002 (timeout) sends the same alias again through mHandler after
     * 60 seconds, but only if a network is connected at that moment. Every other code is only
     * logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    if (isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias),
                                1000 * 60);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };
    /**
     * Only MSG_SET_ALIAS is acted on. It passes the alias string held in msg.obj to the push SDK
     * with no tags and with mAliasCallback as the result handler.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null,
                            mAliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * True only when an active network exists and reports itself as connected. It is used to
     * decide whether the alias retry is scheduled.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();

        return (info != null && info.isConnected());
    }

    /**
     * The lock is taken before super.onResume and has no timeout. ON_AFTER_RELEASE keeps the
     * screen on for a short time after the release in onPause.
     */
    @Override
    public void onResume() {
        //获取电源服务
        pManager = ((PowerManager)getSystemService(POWER_SERVICE));
        //创建新的应用程序唤醒锁，保持屏幕常亮
        mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ON_AFTER_RELEASE, TAG);
        //获取唤醒锁，不设超时
        mWakeLock.acquire();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //在使用PowerManager wake Lock时，使用完后必须调用release方法释放唤醒锁
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        super.onPause();
    }

    /**
     * The body is empty and super is not called, so nothing is saved through this
     * persistable-bundle variant.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        //不保存状态
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示强制更新对话框,限制版本
     */
    private void showHintDialog(final String promote) {
        int serviceVersion = 0;
        try {
            serviceVersion = Integer.parseInt(service_version);
        } catch (NumberFormatException e) {
            serviceVersion = 0;
        }
        if (serviceVersion > getAPKVersion()) {
            final AppUpdateDialog dialog = new AppUpdateDialog(this, downloadNewVersionIntroduce, promote);

            if (promote.equals("2")) {
                dialog.setCancelable(false);
            }
            dialog.show();
            dialog.setOnClickListener(new AppUpdateDialog.onClickListener() {
                @Override
                public void onSureClick() {
                    // The progress dialog is created here rather than in onCreate, and its
                    // settings must be made before downFile calls show on it.
                    pBar = new ProgressDialog(MainActivity.this);    //进度条，在下载的时候实时更新进度，提高交互性
                    pBar.setTitle("正在下载");
                    pBar.setMessage("请稍候...");
                    pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    pBar.setProgressNumberFormat("%1dMB/%2dMB");
                    if (promote.equals("2")) {
                        pBar.setCancelable(false);
                    }
                    downFile(downloadNewVersionUrl);
                }

                @Override
                public void onCancelClick() {
                    if (promote.equals("2")) {
                        finish();
                    }
                }

                @Override
                public void onIgnoreClick() {
                    SharedPreferenceUtil.getInstance().putString("ignore_version", service_version);
                }
            });

        }
    }


    /**
     * Saves download state on every back press, even when the activity then stays open. If any
     * task is still active the user chooses how to leave; otherwise the activity finishes only
     * when DoubleClickExit.check returns true, and the earlier press just shows a toast.
     */
    @Override
    public void onBackPressed() {
        //返回重启时保存下载信息
        DataSet.saveDownloadData();
        //退出弹出dialog
        if (hasDownloadingTask()) {
            showDialog();
        } else {
            if (!DoubleClickExit.check()) {
                ToastUtil.showShort(getString(R.string.double_exit));
            } else {
                finish();
            }
        }

    }

    /**
     * 是否有状态为200或100的下载任务
     */
    private boolean hasDownloadingTask() {
        for (DownloaderWrapper wrapper : DownloadController.downloadingList) {
            if (wrapper.getStatus() == 200) return true;
            if (wrapper.getStatus() == 100) return true;
        }
        return false;
    }

    /**
     * Both buttons finish the activity. Confirm sets the background-download flag so the service
     * keeps running. Cancel stops the service and clears the flag.
     */
    private void showDialog() {
        new AlertDialog.Builder(this).setPositiveButton("确定", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //点击back后设置为true，表示Activity销毁时Service不结束自己
                DownloadController.setBackDownload(true);//后台下载
                finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //若点击了后台下载后又点取消，将下载Service停止
                stopDownloadService();
                //否则设置为false，表示Activity销毁时Service结束自己
                DownloadController.setBackDownload(false);
                finish();
            }
        }).setTitle("有正在下载的任务，是否需要后台下载？").create().show();
    }

    /**
     * 停止下载Service
     */
    private void stopDownloadService() {
        Intent service = new Intent(this, DownloadService.class);
        stopService(service);
    }

    /**
     * Switches tabs by checking the matching radio button, so the RadioGroup listener moves the
     * pager and sends the analytics events. An index outside 0 to 4 does nothing.
     */
    public void changePageToTab(int item) {
        switch (item) {
            case 0:
                mRadioGroup.check(R.id.radioBt_mainPage);
                break;

            case 1:
                mRadioGroup.check(R.id.radioBt_courseCenter);
                break;

            case 2:
                mRadioGroup.check(R.id.radioBt_studycenter);
                break;

            case 3:
                mRadioGroup.check(R.id.radioBt_myDiscovery);
                break;
            case 4:
                mRadioGroup.check(R.id.radioBt_mine);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 20 from any launched activity moves the pager straight to the
        // study-center page. onPageSelected then checks its radio button.
        if (resultCode == 20) {
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Returns the fragments built in initFragments instead of creating new ones, so the list must
     * be filled before this adapter is attached in onCreate.
     */
    public class MyFragmentAdapter extends FragmentStatePagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

    }


    /**
     * Skips users whose parsed uid is 0 or below. Course records are copied field by field, and
     * each empty time or video range becomes "0". Live records have their string ids parsed, with
     * empty ids becoming 0, and are marked with type "3". When no records exist, no request is
     * made.
     */
    private void submitVideoRecordData() {
        if (Integer.parseInt(uid) <= 0) {
            return;
        }
        List<StudyTimeBean> itemList = new ArrayList<>();
        ArrayList<CourseStudyRecordBean> list = CourseStudyRecordDBHlper.getIntance().getUnUploadList();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                StudyTimeBean itemBean = new StudyTimeBean();
                itemBean.setZid(list.get(i).getZid());
                itemBean.setKid(list.get(i).getKid());
                itemBean.setJid(list.get(i).getJid());
                itemBean.setStudytime(TextUtils.isEmpty(list.get(i).getStudytime()) ? "0" : list.get(i).getStudytime());
                itemBean.setEndtime(TextUtils.isEmpty(list.get(i).getEndtime()) ? "0" : list.get(i).getEndtime());
                itemBean.setVideoFrom(TextUtils.isEmpty(list.get(i).getVideo_from()) ? "0" : list.get(i).getVideo_from());
                itemBean.setVideoTo(TextUtils.isEmpty(list.get(i).getVideo_to()) ? "0" : list.get(i).getVideo_to());
                itemList.add(itemBean);
            }
        }
        ArrayList<LiveStudyRecordBean> liveList = LiveStudyRecordDBHlper.getIntance().getUnUploadList();
        if (liveList != null && liveList.size() != 0) {
            for (int i = 0; i < liveList.size(); i++) {
                StudyTimeBean itemBean = new StudyTimeBean();
                itemBean.setZid(Integer.parseInt(TextUtils.isEmpty(liveList.get(i).getZid()) ? "0" : liveList.get(i).getZid()));
                itemBean.setKid(Integer.parseInt(TextUtils.isEmpty(liveList.get(i).getKid()) ? "0" : liveList.get(i).getKid()));
                itemBean.setJid(Integer.parseInt(TextUtils.isEmpty(liveList.get(i).getJid()) ? "0" : liveList.get(i).getJid()));
                itemBean.setStudytime(TextUtils.isEmpty(liveList.get(i).getStudytime()) ? "0" : liveList.get(i).getStudytime());
                itemBean.setEndtime(TextUtils.isEmpty(liveList.get(i).getEndtime()) ? "0" : liveList.get(i).getEndtime());
                itemBean.setType("3");
                itemList.add(itemBean);
            }
        }
        if (itemList.size() == 0) {
            return;
        }
        if (itemList == null){
            return;
        }
        Gson gson = new Gson();
        String video_record = gson.toJson(itemList);
        // The record list is sent as Base64 of its JSON in the platform's default encoding, with
        // the DEFAULT flag adding line breaks. Local rows are deleted only when the server returns
        // flag 1, so a failed upload leaves them for the next launch.
        String base64String = Base64.encodeToString(video_record.getBytes(), Base64.DEFAULT);
        RetrofitSingleton.getInstance().getsApiService()
                .commitWatchRecords(uid + "", "android", base64String)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    if (jsonObject.get("flag").getAsInt() == 1) {
                        LiveStudyRecordDBHlper.getIntance().deleteList(liveList);
                        CourseStudyRecordDBHlper.getIntance().deleteList(list);
                    }
                });


    }


    /**
     * Label under which the guide library counts showings, so with setShowCounts(1) below the
     * guide appears only once for this label.
     */
    private static final String GUIDE_LABEL_HOME_TK = "home_course";
    private static final int HIGHLIGHT_PADDING = 0;
    private static final int HIGHLIGHT_ROUND = 10;
    /**
     * Builds two guide pages, first highlighting the view passed in and then the question-bank
     * radio button, both as rounded rectangles. While the guide shows, dots 0, 1 and 3 appear, and
     * when it is removed only dot 0 is hidden again.
     */
    public void showGuide(View home_tool) {
        NewbieGuide.with(this)
                .setLabel(GUIDE_LABEL_HOME_TK)
                .setShowCounts(1)//控制显示次数
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(home_tool, HighLight.Shape.ROUND_RECTANGLE,HIGHLIGHT_ROUND,HIGHLIGHT_PADDING,null)
                        .setLayoutRes(R.layout.guide_home_icon_tool))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(radioBtCourseCenter, HighLight.Shape.ROUND_RECTANGLE,HIGHLIGHT_ROUND,HIGHLIGHT_PADDING,null)
                        .setLayoutRes(R.layout.guide_home_tiku_radiobutton))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        setTipsDotShow(0,1,3);
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        setTipsDotHide(0);
                    }
                })
                .show();
    }

    /**
     * Each argument is a child index inside llTipsDot, not a tab id. An index with no child there
     * has no view to change.
     */
    public void setTipsDotShow(int... arr) {
        for (int i = 0 ;i < arr.length;i++) {
            llTipsDot.getChildAt(arr[i]).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so a hidden dot still keeps its space in the row.
     */
    public void setTipsDotHide(int... arr) {
        for (int i = 0 ;i < arr.length;i++) {
            llTipsDot.getChildAt(arr[i]).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing when no password is stored. If the server answers flag 2 for this uid and
     * password, logout is called with the device id.
     */
    public void checkPwdChange() {
        String password = SharedPreferenceUtil.getInstance().getUser().getPassword();
        if (TextUtils.isEmpty(password)) {
            return;
        }
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService().checkPWD(uidString, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    if (object.get("flag").getAsInt() == 2) {
                        logout(SystemUtils.getDeviceId(this));
                    }
                }, Throwable::printStackTrace);
    }

    //注销
    public void logout(String iccid) {

        RetrofitSingleton.getInstance().getsApiService().logout(iccid, "DXKT")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    if (object.get("flag").getAsInt() == 1) {
                        SharedPreferenceUtil.getInstance().setUser(null);
                        RxBus.getDefault().post(new LoginStateEvent(false));
                    }
                });
    }
}
