package com.ixneren.dxkt.modules.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseCenterActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.LivePlayBackActivity;
import com.ixneren.dxkt.modules.home.adapter.ClassificationVideoRecycleviewAdapter;
import com.ixneren.dxkt.modules.home.domain.HomeClassfiyCourseBean;
import com.ixneren.dxkt.modules.coursecenter.ui.ImageAdapterWebview;
import com.ixneren.dxkt.modules.mycourse.ui.PaymentStatusActivity;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.component.database.CourseStudyRecordDBHlper;
import com.ixneren.dxkt.component.database.LiveStudyRecordDBHlper;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseStudyRecordBean;
import com.ixneren.dxkt.modules.personal.ui.PersonalCenterFragment;

import host.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start: MainActivity with its five tabs, its drawer, the update check or the ad, links and leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own backend and phone.
     */
    Backend backend = new Backend();
    Phone phone = new Phone();

    /** Each test is a new start of the app: what the last one left in the app's statics goes, as with a new process. */
    @Before
    public void start() throws Exception {
        // These statics outlive an activity. A home fragment kept from an earlier test would
        // belong to a destroyed screen, and a click time left behind would carry into this test's
        // back-twice check.
        for (String[] f : new String[][]{{"com.ixneren.dxkt.modules.home.ui.HomeFragment", "homeFragment"},
                {"com.ixneren.dxkt.common.utils.DoubleClickExit", "lastClickTime"}}) {
            java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            // Both fields are static, so the receiver is null. A primitive long field rejects
            // null, so it gets 0L and the other field gets null.
            field.set(null, field.getType() == long.class ? (Object) 0L : null);
        }
        // Each test starts logged out. Tests that need a user set one after this.
        PersonalCenterFragment.deleteInstance();
        SharedPreferenceUtil.getInstance().setUser(null);
        // The backend starts only after the app's state is cleared.
        backend.start();
    }

    /**
     * reset drops the error handler that the server-down test installs, so later tests do not feed
     * that list.
     */
    @After public void stop() { backend.stop(); RxJavaPlugins.reset(); }

    /**
     * Page indexes as the tests check them: 0 home, 1 the course tab, 3 discovery, 4 mine.
     */
    int tab(Activity main) { return ((ViewPager) main.findViewById(com.example.doxue.R.id.main_activity_viewpager)).getCurrentItem(); }

    @Test
    public void itOpensOnHomeWithTheActiveAdAndTheBottomButtonsSwitchTabs() throws Exception {
        MainActivity main = phone.open(MainActivity.class, new Intent());
        assertEquals(0, tab(main));
        // get() throws if no ad dialog was shown, which fails the test there.
        Dialog ad = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ActivityMainAdDialog).findFirst().get();
        assertTrue(ad.isShowing());
        // The ad is closed first so it no longer covers the bottom buttons.
        ad.findViewById(com.example.doxue.R.id.iv_ad_close).performClick();
        phone.step("tap radioBt_mine");
        assertEquals(4, tab(main));
        assertEquals("登录/注册", ((TextView) phone.findId("tv_nickname")).getText().toString());
        phone.step("tap radioBt_myDiscovery");
        assertEquals(3, tab(main));
        // isFirst reads true when absent, so false shows the start wrote it.
        assertFalse(main.getSharedPreferences("DOUXUE", 0).getBoolean("isFirst", true));
    }

    @Test
    public void withTheServerDownEachTabOpensWithNoFailureLeftUnhandled() throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        // Every error RxJava could not deliver lands here. An empty list means each tab handled
        // its own failure.
        RxJavaPlugins.setErrorHandler(thrown::add);
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
        // The user is set but the server is stopped before the start, so every request of every
        // tab fails.
        backend.stop();
        phone.open(MainActivity.class, new Intent());
        for (String tab : new String[]{"radioBt_courseCenter", "radioBt_studycenter", "radioBt_myDiscovery", "radioBt_mine"}) {
            phone.step("tap " + tab);
        }
        assertEquals(List.of(), thrown);
    }

    @Test
    public void theDrawerOpensItsScreensAndBackTwiceLeaves() throws Exception {
        backend.table("ads").get(0).getAsJsonObject().addProperty("is_active", "0");   // no ad over the screen
        MainActivity main = phone.open(MainActivity.class, new Intent());
        phone.step("tap iv_left_menu");
        phone.step("tap sidebar_second_degree");
        assertTrue(phone.current() instanceof CourseCenterActivity);
        // The first drawer entry opens the course list on category 8.
        assertEquals("8", phone.current().getIntent().getStringExtra("categoryid"));
        phone.step("back");
        // The drawer is opened again because opening the first entry closed it.
        phone.step("tap iv_left_menu");   // the drawer closed as the first entry opened its screen
        phone.step("tap sidebar_business_online");
        assertTrue(phone.current() instanceof ImageAdapterWebview);
        phone.step("back");
        // This is the first back on the main screen: it only shows the double-exit toast and keeps
        // the activity.
        phone.step("back");
        assertEquals(RuntimeEnvironment.getApplication().getString(com.example.doxue.R.string.double_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second back within the interval leaves.
        phone.step("back");
        assertTrue(main.isFinishing() || main.isDestroyed());
    }

    @Test
    public void aNewerVersionIsOfferedAndIgnoringItIsKept() throws Exception {
        // The server offers version code 31. The same value is what ignore_version must hold after
        // the ignore tap.
        backend.object("version").addProperty("versionCode", "31");
        phone.open(MainActivity.class, new Intent());
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AppUpdateDialog).findFirst().get();
        assertEquals("修复了已知问题", ((TextView) update.findViewById(com.example.doxue.R.id.tv_update_introduce)).getText().toString());
        // a logout (as the settings screen posts it) reloads the question bank tab, which shows and dismisses
        // MainActivity's loading dialog after the offer: the offer, still showing, takes the tap
        RxBus.getDefault().post(new LoginStateEvent(false));
        // The reload and its loading dialog finish before the tap, so the tap reaches the
        // still-showing offer.
        phone.settle();
        phone.step("tap tv_update_ignore");
        assertFalse(update.isShowing());
        // The ignored version is stored as a string, and "" is read when nothing was stored.
        assertEquals("31", SharedPreferenceUtil.getInstance().getString("ignore_version", ""));
    }

    @Test
    public void aLinkOpensTheCourseTabOnItsCategoryAndJumpOpensATab() throws Exception {
        MainActivity main = phone.open(MainActivity.class, new Intent());
        // A link with mc=8 and sc=8001 switches to tab 1 and checks its button.
        phone.step("view doxuewang://ixneren/course?mc=8&sc=8001");   // a link opened on the phone
        assertEquals(1, tab(main));
        assertTrue(((RadioButton) phone.findId("radioBt_courseCenter")).isChecked());
        phone.step("tap radioBt_mainPage");
        // After the home button, the payment result's sure button returns to main and jumps to tab
        // 1. The tab reads 1 rather than 0 only because of that jump.
        phone.open(PaymentStatusActivity.class, new Intent().putExtra("rechargeid", "90002"));
        phone.step("tap btn_sure");
        assertEquals(main, phone.current());
        assertEquals(1, tab(main));
    }

    @Test
    public void aPasswordChangedElsewhereLogsTheUserOut() throws Exception {
        List<LoginStateEvent> events = new ArrayList<>();
        // The subscription comes before the start so the logout posted while opening is caught.
        RxBus.getDefault().toObservable(LoginStateEvent.class).subscribe(events::add);
        User user = new User();
        user.setUid(1001);
        // This password differs from what the backend holds for uid 1001, so the start posts
        // exactly one logout.
        user.setPassword("an-old-digest");
        SharedPreferenceUtil.getInstance().setUser(user);
        phone.open(MainActivity.class, new Intent());
        assertEquals(1, events.size());
        assertFalse(events.get(0).isLogin());
    }

    @Test
    public void studyRecordsKeptOfflineAreSubmittedAtTheStart() throws Exception {
        User user = new User();
        user.setUid(1002);
        SharedPreferenceUtil.getInstance().setUser(user);
        CourseStudyRecordDBHlper.getIntance().insertRecord(
                new CourseStudyRecordBean(null, "1765100000", 1, "0", "300", "1765100300", 13, 1302, false));
        // The count is taken before the start, so only the row the start submits is measured.
        int before = backend.table("watch_records").size();
        phone.open(MainActivity.class, new Intent());
        assertEquals(before + 1, backend.table("watch_records").size());
        // The submitted row is appended, so it sits at index before.
        assertEquals("13-2", backend.table("watch_records").get(before).getAsJsonObject().get("jid").getAsString());
        assertTrue(CourseStudyRecordDBHlper.getIntance().getUnUploadList().isEmpty());
    }

    @Test
    public void theMineTabShowsTheLoggedInUserWithTheirUnusedCoupons() throws Exception {
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
        MainActivity main = phone.open(MainActivity.class, new Intent());
        phone.step("tap radioBt_mine");
        // The nickname comes from the backend's row for uid 1001, not from the local user.
        assertEquals(backend.user("uid", "1001").get("uname").getAsString(), ((TextView) phone.findId("tv_nickname")).getText().toString());
        // The backend holds two unused coupons for uid 1001.
        assertEquals("2张优惠券", ((TextView) phone.findId("tv_amount")).getText().toString());
    }

    @Test
    public void theHomeTabsClassifiedRowsFillAndItsEntriesOpenTheirCategories() throws Exception {
        backend.table("ads").get(0).getAsJsonObject().addProperty("is_active", "0");   // no ad over the screen
        phone.open(MainActivity.class, new Intent());
        List<String> rows = new ArrayList<>();
        for (HomeClassfiyCourseBean row : ((ClassificationVideoRecycleviewAdapter) ((RecyclerView) phone.findId("classify_recycleview")).getAdapter()).getData()) {
            rows.add(row.getTag() + ":" + row.getData().get(0).getTitle());
        }
        // Each row shows its tag and the title of its first course, in the server's order.
        assertEquals("[数学:算术与代数基础课, 逻辑:逻辑真题精讲, 写作:管理类联考写作高分技巧, 英语二:英语二阅读免费课, "
                + "提前面试:MBA提前批综合素质辅导, 大纲配套教材:管理类联考综合能力考试大纲解析, 优选套餐:管理类联考全程套餐]", rows.toString());
        phone.step("tap tv_written_examination");
        assertTrue(phone.current() instanceof CourseCenterActivity);
        assertNotNull(phone.findText("笔试备考 • 英语二 • 全部"));
        phone.step("back");
        phone.step("tap tv_recommend_album");
        assertTrue(phone.current() instanceof CourseCenterActivity);
        assertNotNull(phone.findText("推荐套餐 • 优选套餐 • 全部"));
    }

    @Test
    public void aReplayWatchedAddsTheTimeWatchedToTheMineTabsStudyTime() throws Exception {
        User user = new User();
        user.setUid(1001);
        user.setUname("小明");
        SharedPreferenceUtil.getInstance().setUser(user);
        // The local records are emptied so only this replay's record is sent.
        LiveStudyRecordDBHlper.getIntance().deleteAll();
        // The replay is given a real local file to play.
        File recording = File.createTempFile("PB1303", ".rec");
        phone.open(LivePlayBackActivity.class, new Intent().putExtra("number", "PB1303").putExtra("id", "13").putExtra("title", "论证推理")
                .putExtra("vod_id", "VOD1303").putExtra("localpath", recording.getPath()).putExtra("section_id", "2133"));
        phone.step("back");   // its record goes to the server with the time it played: a few seconds here
        phone.open(MainActivity.class, new Intent());
        phone.step("tap radioBt_mine");
        assertEquals("2h35m", ((TextView) phone.findId("tv_study_time")).getText().toString());
    }
}
