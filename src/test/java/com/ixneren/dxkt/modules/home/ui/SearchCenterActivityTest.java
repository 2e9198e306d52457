/*
 * Drives the search screen against the test backend. Words typed into et_search_center and
 * submitted fill the recycleview adapter with matching course titles, and each search is kept as
 * history. History and hot-word tags are read back by reopening the screen, so later assertions
 * rely on what the earlier searches in the same test recorded.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.home.adapter.SearchResultAdapter;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchCenterActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before public void start() throws Exception { backend.start(); }
    @After public void stop() { backend.stop(); }

    /**
     * Lists the video titles held by the result list's adapter, in adapter order, so assertions
     * compare the data rather than the views laid out on screen.
     */
    private List<String> results() {
        SearchResultAdapter adapter = (SearchResultAdapter) ((RecyclerView) phone.findId("recycleview")).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) titles.add(adapter.getData().get(i).getVideo_title());
        return titles;
    }

    /**
     * Collects the text of every child of the given layout; each child is cast to TextView, so a
     * layout holding any other view fails with a ClassCastException.
     */
    private List<String> texts(String id) {
        ViewGroup group = (ViewGroup) phone.findId(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        return texts;
    }

    @Test
    public void wordsFindTheCoursesWhoseTitleHoldsThemAndAreKeptAsHistory() throws Exception {
        phone.open(SearchCenterActivity.class, new Intent());
        phone.step("type et_search_center 精讲");
        phone.step("enter et_search_center");
        // Both titles contain 精讲, and the summary line reports the count of 2 from the same
        // result.
        assertEquals(List.of("管理类联考综合能力精讲", "逻辑真题精讲"), results());
        assertEquals("搜索“精讲”,显示前2个结果", ((TextView) phone.findId("tv_search_result")).getText().toString());
        phone.step("type et_search_center 数学");
        phone.step("enter et_search_center");
        assertEquals(List.of(), results());
        // A search with no match empties the list and shows the no-data toast, but it is still
        // kept as history, as the reopened screen below shows.
        assertEquals("沒有搜到数据", ShadowToast.getTextOfLatestToast());

        phone.step("back");
        phone.open(SearchCenterActivity.class, new Intent());
        assertEquals(List.of("精讲", "数学"), texts("search_history"));
        // A history entry is tapped by its text and runs its search again, giving the same two
        // results.
        phone.step("tap \"精讲\"");
        assertEquals(2, results().size());
    }

    @Test
    public void aFoundPackageOpensItsDetail() throws Exception {
        phone.open(SearchCenterActivity.class, new Intent());
        phone.step("grant READ_EXTERNAL_STORAGE");
        phone.step("type et_search_center 套餐");
        phone.step("enter et_search_center");
        phone.step("item recycleview 0");
        assertTrue(phone.current() instanceof CourseVideoCourseDetailActivity);
        assertEquals("17", phone.current().getIntent().getStringExtra("vid"));
        assertEquals(CourseVideoCourseDetailActivity.PACKAGE, phone.current().getIntent().getIntExtra("type", 0));
    }

    @Test
    public void anEmptySearchIsRefused() throws Exception {
        phone.open(SearchCenterActivity.class, new Intent());
        // The text is three spaces, which the screen treats as empty: it shows the empty-search
        // toast, records no history and leaves the summary blank.
        phone.step("type et_search_center   ");
        phone.step("enter et_search_center");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), texts("search_history"));
        assertEquals("", ((TextView) phone.findId("tv_search_result")).getText().toString());
    }

    @Test
    public void hotWordsComeMostSearchedFirstAndATapSearchesThem() throws Exception {
        phone.open(SearchCenterActivity.class, new Intent());
        assertEquals(List.of("逻辑", "英语二", "MBA", "面试"), texts("tagflowlayout"));
        phone.step("tap \"英语二\"");
        assertEquals("英语二", ((TextView) phone.findId("et_search_center")).getText().toString());
        assertEquals(List.of("英语二阅读免费课"), results());
        phone.step("type et_search_center 面试");
        // Ten searches of 面试 lift it from last to first, while the single search of 英语二 above does
        // not move it past 逻辑, so the order follows search counts, not recency.
        for (int i = 0; i < 10; i++) phone.step("enter et_search_center");
        assertEquals(List.of(), results());
        phone.step("back");
        phone.open(SearchCenterActivity.class, new Intent());
        assertEquals(List.of("面试", "逻辑", "英语二", "MBA"), texts("tagflowlayout"));
    }
}
