/*
 * Drives MainActivity from a fresh start on a 360 by 740 dp screen: through each bottom tab and
 * into several screens, checking that each named control is reachable and takes a touch. see
 * checks controls through reach, while touch reaches a control and then taps its middle. reach
 * scrolls the control into view and settles, then asserts a nonzero size, a centre inside the
 * window, and that frontAt finds the control itself, or a view inside it, at that centre. tap
 * sends a down and an up to the window's root and settles. clearGuide taps away views stacked over
 * the content before a tab's bar is checked.
 */
package com.ixneren.dxkt.modules.main.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseCenterActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.discovery.ui.DoProblemsActivity;
import com.ixneren.dxkt.modules.home.ui.SearchCenterActivity;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.personal.ui.PersonInfoActivity;
import com.ixneren.dxkt.modules.personal.ui.PersonalCenterFragment;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app on a phone of 360 by 740 dp, laid out and drawn as a phone does it, followed by touch from the start:
 *  each control on the way is on the screen, not 0 px, and the front-most view under the finger. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallPhoneTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        // Clears the static homeFragment field by reflection, with the personal-center instance
        // and the stored user, so the run starts with no kept fragments and no logged-in user.
        java.lang.reflect.Field home = Class.forName("com.ixneren.dxkt.modules.home.ui.HomeFragment").getDeclaredField("homeFragment");
        home.setAccessible(true);
        home.set(null, null);
        PersonalCenterFragment.deleteInstance();
        SharedPreferenceUtil.getInstance().setUser(null);
        // The backend starts after the reset and is stopped in stop after each test.
        backend.start();
    }

    @After public void stop() { backend.stop(); }

    @Test
    public void fromTheStartEachControlIsOnTheScreenAndTakesTheTouch() throws Exception {
        phone.open(MainActivity.class, new Intent());
        touch("iv_ad_close");
        // The loop ends on radioBt_mainPage, so the home controls checked next are on screen; each
        // pass first clears any guide, which would otherwise sit in front of the tab bar and fail
        // the front-most check.
        for (String tab : new String[]{"radioBt_courseCenter", "radioBt_studycenter", "radioBt_myDiscovery", "radioBt_mine", "radioBt_mainPage"}) {
            clearGuide();
            see("radioBt_mainPage", "radioBt_courseCenter", "radioBt_studycenter", "radioBt_myDiscovery", "radioBt_mine");
            touch(tab);
        }
        see("iv_left_menu", "tv_countdown", "iv_search", "iv_menu", "tv_written_examination", "tv_interview_counselling",
                "tv_recommend_album", "tv_official_textbook", "btn_question", "tv_hot_live");
        touch("tv_written_examination");
        assertTrue(phone.current() instanceof CourseCenterActivity);
        see("tv_search", "ib_toolbar_scan", "category_tab", "majors_tab", "tv_title");
        phone.step("back");
        touch("iv_search");
        assertTrue(phone.current() instanceof SearchCenterActivity);
        phone.step("back");
        phone.step("grant WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE");
        touch("image_cover");
        assertTrue(phone.current() instanceof CourseVideoCourseDetailActivity);
        see("tl_title", "tv_consult", "tv_buytext");
        phone.step("back");

        touch("radioBt_courseCenter");
        see("tv_search_center", "iv_take_photo", "ll_exercise_history", "rbtn_special_exercise", "rbtn_my_tiku", "category_tablayout");
        touch("iv_special_exercise");
        assertTrue(phone.current() instanceof DoProblemsActivity);
        phone.step("back");

        touch("radioBt_myDiscovery");
        see("tv_entrance_exam", "rl_questions_bank", "rl_welfare_examination", "rl_welfare_course", "rl_zhishiku", "rl_weishijuan",
                "rl_dancixian", "rl_bbs", "rl_school_assess");

        touch("radioBt_mine");
        see("ll_study_time", "ll_ranking", "rl_order", "rl_mycoupon", "rl_collection", "rl_book", "rl_myqa", "rl_message", "rl_user_info", "rl_set");
        // With no stored user from start, rl_user leads to LoginActivity.
        touch("rl_user");
        assertTrue(phone.current() instanceof LoginActivity);
        see("iv_wechat_login", "iv_qq_login", "iv_xinlang_login", "tv_forget_pwd", "tv_ver_login", "tv_to_register");
        touch("et_phone");
        phone.step("type et_phone 13800000001");
        touch("et_pwd");
        phone.step("type et_pwd secret123");
        touch("rl_login");
        // After login the main screen is back and the nickname shows the backend's user.
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("小明", ((TextView) phone.findId("tv_nickname")).getText().toString());
        touch("rl_user_info");
        assertTrue(phone.current() instanceof PersonInfoActivity);
        see("layout01", "rl_nickname", "rl_phone", "rl_email", "change_password", "rl_major", "rl_university", "rl_locality", "rl_bind", "exit_btn");
        phone.step("back");

        touch("radioBt_studycenter");
        clearGuide();
        see("rl_course_sort", "tv_start_study");
        touch("rl_course_filter");
        see("btn_cancel", "btn_sure");
    }

    /** The views' places on the screen, as each is scrolled to: not 0 px, inside the window, and in front. */
    void see(String... ids) {
        // Ids are reached in order, so the first failing one stops the test with its own message.
        for (String id : ids) reach(id);
    }

    /** A finger on the view: down and up at its middle, given to the window it is in, as the phone gives a touch. */
    void touch(String id) {
        View v = reach(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // getLocationInWindow gives the same coordinates the root uses, so a view at 40,600 of 100
        // by 48 px is tapped at 90,624.
        tap(v.getRootView(), at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
    }

    View reach(String id) {
        View v = phone.findId(id);
        assertNotNull("no view " + id, v);
        // With immediate set, scrolling parents jump to show the view, and settle lets layout
        // finish before anything is measured.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);   // scrolled to, as a finger does
        phone.settle();
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(id + " is 0 px: " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        // The centre must lie in the root's half-open box, from 0 up to width and height but not
        // including them.
        assertTrue(id + " is off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View front = frontAt(root, x, y);
        // A hit on a child of the view, such as a label inside a clickable row, still counts
        // through within.
        assertTrue(id + " is under " + front, front == v || within(front, v));
        return v;
    }

    /** Taps through a first-run guide's mask, a page a tap, as its words ask. */
    void clearGuide() {
        ViewGroup content = phone.current().findViewById(android.R.id.content);
        // The content's first child is the activity's own layout, and anything added after it is
        // taken as a mask, topmost first.
        while (content.getChildCount() > 1) {
            View mask = content.getChildAt(content.getChildCount() - 1);
            // The mask's own size gives the tap point, so it is taken to start at the window's
            // corner.
            tap(mask.getRootView(), mask.getWidth() / 2, mask.getHeight() / 2);
        }
    }

    void tap(View root, int x, int y) {
        long t = SystemClock.uptimeMillis();
        // Both events share down time t; the up comes 50 ms later at the same point, with no meta
        // keys.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        phone.settle();
    }

    /** The front-most view that shows at the point: the last drawn one that paints there, or takes touches. */
    static View frontAt(View v, int x, int y) {
        // A view that is GONE or INVISIBLE hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            // Children are tried last to first, since a later child draws over earlier ones; the
            // first hit wins.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = frontAt(((ViewGroup) v).getChildAt(i), x, y);
                if (f != null) return f;
            }
        }
        // A group with no background that is not clickable is see-through and gives null, so the
        // search goes on to earlier siblings; a leaf inside the bounds always counts.
        return v.getBackground() != null || v.isClickable() || !(v instanceof ViewGroup) ? v : null;
    }

    static boolean within(View v, View group) {
        // The walk stops where the parent is no longer a View, at the top of the window.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == group) return true;
        }
        return false;
    }
}
