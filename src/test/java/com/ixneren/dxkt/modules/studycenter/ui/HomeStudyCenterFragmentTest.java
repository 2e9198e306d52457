/*
 * Hosts the study-centre fragment in a bare activity against the local backend and checks what its
 * lists show. It covers the login prompt when logged out, the seeded courses with the last-studied
 * header and today's live, the sort and filter menus, an expired course and paging. Tests that
 * need more data add rows to the backend's tables before open starts it. The titles helper reads
 * the laid-out rows and leaves out the last-studied header.
 */
package com.ixneren.dxkt.modules.studycenter.ui;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.example.doxue.R;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The study-centre tab, shown in a screen of its own as MainActivity shows it among its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeStudyCenterFragmentTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    /**
     * Stops the server after each test. Each test gets a new Backend, which reads the seed afresh,
     * so rows one test adds do not carry over to the next.
     */
    @After public void stop() { backend.stop(); }

    /**
     * A uid of 0 stands for a logged-out user here. The backend starts first because start points
     * the app at its port through a system property.
     */
    private void open(int uid) throws Exception {
        backend.start();
        User user = new User();
        user.setUid(uid);
        SharedPreferenceUtil.getInstance().setUser(user);
        AppCompatActivity screen = phone.open(AppCompatActivity.class, new Intent());
        // commitNow adds the fragment at once, so its views exist before settle runs.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeStudyCenterFragment()).commitNow();
        phone.settle();
    }

    /** The titles of the list of that id as it is shown (course rows only). */
    private List<String> titles(String list) {
        RecyclerView rv = (RecyclerView) phone.findId(list);
        // Measuring with an unspecified height lets the list lay out rows past the screen's
        // height, so the count does not depend on how many rows fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            // A row counts only if it has a non-empty tv_title and no tv_lately_study_title; this
            // keeps the last-studied header out of the titles.
            if (t != null && t.getText().length() > 0 && rv.getChildAt(i).findViewById(R.id.tv_lately_study_title) == null) titles.add(t.getText().toString());
        }
        return titles;
    }

    private String text(String id) {
        return ((TextView) phone.findId(id)).getText().toString();
    }

    @Test
    public void loggedOutItAsksToLogIn() throws Exception {
        // Logged out, the empty view asks the user to log in and the sort and filter bar stays
        // hidden.
        open(0);
        assertEquals("登录后多设备可同步学习进度", text("tv_empty"));
        assertEquals(View.GONE, phone.findId("ll_course_sortandfilter").getVisibility());
    }

    @Test
    public void myCoursesByStageWithTheLastStudiedAndTodaysLive() throws Exception {
        open(1001);
        // The seeded user has two courses. The header row is left out of titles, but its own
        // fields show the course last studied and its lesson.
        assertEquals(List.of("英语二阅读免费课", "正在直播逻辑真题精讲"), titles("recycleview_default"));
        assertEquals("英语二阅读免费课", text("tv_lately_study_title"));
        assertEquals("1.1第1节", text("tv_lately_study_desc"));
        assertEquals("正在直播", text("tv_live_status"));
        phone.step("grant READ_EXTERNAL_STORAGE");
        phone.step("item recycleview_default 2");
        assertTrue(phone.current() instanceof CourseVideoCourseDetailActivity);
        assertEquals("12", phone.current().getIntent().getStringExtra("vid"));
    }

    @Test
    public void theSortAndFilterMenusChangeTheList() throws Exception {
        open(1001);
        phone.step("tap rl_course_sort");
        // Sort item 1 shows its label in tv_course_sort and puts the live course first, with its
        // live status prefixed to the title; item 0 brings back the first order.
        phone.step("item recycleview_sort 1");
        assertEquals(List.of("[正在直播]  逻辑真题精讲", "英语二阅读免费课"), titles("recycleview"));
        assertEquals("最近购买", text("tv_course_sort"));
        phone.step("tap rl_course_sort");
        phone.step("item recycleview_sort 0");
        assertEquals(List.of("英语二阅读免费课", "[正在直播]  逻辑真题精讲"), titles("recycleview"));
        phone.step("tap rl_course_filter");
        // A filter takes effect only on btn_sure. The second filter below leaves no course, and
        // the empty view then offers to buy one.
        phone.step("tap \"逻辑\"");
        phone.step("tap btn_sure");
        assertEquals(List.of("[正在直播]  逻辑真题精讲"), titles("recycleview"));
        phone.step("tap rl_course_filter");
        phone.step("tap \"已开始学习\"");
        phone.step("tap btn_sure");
        assertEquals(List.of(), titles("recycleview"));
        assertEquals("还没有购买课程\n去购买", text("tv_empty"));
    }

    @Test
    public void aClosedCourseIsMarkedAndTheFilterForClosedOnesFindsIt() throws Exception {
        // A paid order by user 1001 for course 11 makes that course count as expired. Its ctime is
        // in seconds, as the backend keeps ctime, and lies well before now.
        JsonObject order = new JsonObject();
        order.addProperty("id", "90009");
        order.addProperty("uid", 1001);
        JsonArray kids = new JsonArray();
        kids.add("11");
        order.add("kids", kids);
        order.addProperty("status", "paid");
        order.addProperty("ctime", "1600000000");
        backend.table("orders").add(order);
        open(1001);
        phone.step("tap rl_course_filter");
        phone.step("tap \"已过期\"");
        phone.step("tap btn_sure");
        assertEquals(List.of("[正在直播]  管理类联考综合能力精讲"), titles("recycleview"));
        RecyclerView rv = (RecyclerView) phone.findId("recycleview");
        assertEquals("课程已过期", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void loadingMoreBringsTheNextPageUntilTheLast() throws Exception {
        // Adds eleven free courses, each with a study row for user 1001. With the two seeded
        // courses the list then holds 13, more than one page.
        for (int i = 0; i < 11; i++) {
            JsonObject course = new JsonObject();
            course.addProperty("id", "4" + i);
            course.addProperty("title", "免费课" + i);
            course.addProperty("price", "0.00");
            course.add("sections", new JsonArray());
            backend.table("courses").add(course);
            JsonObject study = new JsonObject();
            study.addProperty("uid", 1001);
            study.addProperty("kid", "4" + i);
            study.add("learned", new JsonArray());
            backend.table("study").add(study);
        }
        open(1001);
        phone.step("tap rl_course_sort");
        phone.step("item recycleview_sort 1");
        RecyclerView rv = (RecyclerView) phone.findId("recycleview");
        assertEquals(13, rv.getAdapter().getItemCount() - 1);   // and the load-more row
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);   // scrolled down to it, past the covers
        phone.step("wait 2");
        // After the wait the next page has arrived and, since it is the last one, the list shows
        // its end view fl_end.
        assertEquals(View.VISIBLE, phone.findId("fl_end").getVisibility());
    }
}
