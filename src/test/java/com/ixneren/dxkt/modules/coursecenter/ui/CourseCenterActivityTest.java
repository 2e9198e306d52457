/*
 * Drives the course centre through Phone steps against a Backend and reads the adapter's titles
 * after each choice, with user 1001 stored before every test. The first test adds eleven English
 * courses before starting the backend so the filtered list needs a second page. The second opens
 * the activity with category extras. The third hosts the fragment alone as a tab, checking that
 * the guide shows once and that setSelectTabLayout filters the list.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseCenterAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCenterBean;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The course centre: categories, sub-categories and majors filter the list, a page at a time; a link selects a category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CourseCenterActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    /** Holds the course centre as a tab of the main screen would. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout box = new FrameLayout(this);
            box.setId(android.R.id.custom);
            setContentView(box);
            CourseCenterFragment.deleteInstance();
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, CourseCenterFragment.getSingleTon()).commitNow();
            // Marks the fragment visible the way a shown tab would; the third test sends this
            // again to check that the guide stays hidden.
            CourseCenterFragment.getSingleTon().setUserVisibleHint(true);
        }
    }

    @Before
    public void logIn() throws Exception {
        User user = new User();
        user.setUid(1001);
        user.setUname("小明");
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    /**
     * Only stopping is shared: each test calls backend.start itself, the first test only after
     * adding its rows.
     */
    @After public void stop() { backend.stop(); }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        // Reads titles from the adapter's data behind recycleview, so every loaded row counts,
        // whether or not it is on screen.
        for (CourseCenterBean.DataBean.ItemsBean i : ((CourseCenterAdapter) ((RecyclerView) phone.findId("recycleview")).getAdapter()).getData()) out.add(i.getTitle());
        return out;
    }

    @Test
    public void tabsFilterTheListAndMoreLoadsAPageAtATime() throws Exception {
        // The assertions below expect twelve titles only after the next page loads, so the first
        // page alone can't show all of them.
        for (int i = 0; i < 11; i++) {   // enough English courses for a second page
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(900 + i));
            c.addProperty("title", "英语二真题" + i);
            c.addProperty("price", "99.00");
            c.addProperty("cid", "2001");
            c.addProperty("major", "2");
            c.add("sections", new JsonArray());
            backend.table("courses").add(c);
        }
        // Started after the loop, so the added rows are in the table before the screen's first
        // request.
        backend.start();
        phone.open(CourseCenterActivity.class, new Intent());
        assertEquals("[管理类联考综合能力精讲, 逻辑真题精讲, 管理类联考全程套餐, 算术与代数基础课]", titles().toString());
        phone.step("tap \"逻辑\"");
        assertEquals("[逻辑真题精讲]", titles().toString());
        phone.step("tap \"笔试备考\"");
        phone.step("tap \"全部\"");
        assertEquals("笔试备考 • 英语二 • 全部", ((CourseCenterActivity) phone.current()).tvTitle.getText().toString());
        phone.step("show");   // lays the whole list out: its end asks for the next page
        // Twelve titles once the next page arrives; index 11 is the last added row, 英语二真题10.
        assertEquals(12, titles().size());
        assertEquals("英语二真题10", titles().get(11));
    }

    @Test
    public void aLinkSelectsItsCategory() throws Exception {
        backend.start();
        phone.open(CourseCenterActivity.class, new Intent().putExtra("categoryid", "1").putExtra("categoryChildrenid", "1002"));
        assertEquals("管理类联考 • MPA • 全部", ((CourseCenterActivity) phone.current()).tvTitle.getText().toString());
        assertEquals("[管理类联考写作高分技巧]", titles().toString());
    }

    @Test
    public void theTabShowsTheGuideOnceAndALinkSelectsItsCategory() throws Exception {
        backend.start();
        phone.open(Host.class, new Intent());
        // The guide dialog is showing as soon as the tab becomes visible; tapping imageView_sure
        // dismisses it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoviceGuideDialog);
        phone.step("tap imageView_sure");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Selects category 2, child 2001 on the live fragment; settle lets the reload finish
        // before the titles are read.
        CourseCenterFragment.getSingleTon().setSelectTabLayout("2", "2001");
        phone.settle();
        assertEquals("[英语二阅读免费课]", titles().toString());
        CourseCenterFragment.getSingleTon().setUserVisibleHint(true);
        // A second visible hint must not bring the guide back.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
