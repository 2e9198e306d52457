/*
 * Sets the static fields of the course detail page and fragment, builds a two-chapter,
 * four-section catalogue with Gson, and opens the buy screen with it before each test. The
 * catalogue is the only intent extra; the course, its unit price and the tapped section go in
 * through those static fields. Tests then tap through ConfirmOrderActivity to DoAlipayActivity and
 * check the price handed on and the order row the backend stored. The After method backs out of
 * every screen before it stops the backend.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.renraro.version.bean.SectionBean;
import com.renraro.version.ixneren.pay.DoAlipayActivity;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buying sections of a course one by one: the sections chosen, then the order for them, priced by the server. */
@RunWith(RobolectricTestRunner.class)
public class MultiCourseBuyActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    /** The course's catalogue as its page hands it on, the section tapped being 2.1 (the course's third). */
    @Before
    public void open() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1002);
        SharedPreferenceUtil.getInstance().setUser(user);
        CourseVideoCourseDetailActivity.type = CourseVideoCourseDetailActivity.COURSE;
        CourseVideoCourseDetailActivity.vid = "11";
        CourseVideoCourseDetailActivity.title = "管理类联考综合能力精讲";
        CourseVideoCourseDetailActivity.unitPrice = "495.00";
        // Zero-based indices: group 1 is the second chapter and child 0 is the first entry of its
        // jielist, section 1103.
        CourseDetailFragment.groupPosition = 1;
        CourseDetailFragment.childPosition = 0;
        // Template for one section. String.format fills the id, the order and the number in the
        // title, and isBuy 0 leaves every section still to buy.
        String section = "{\"id\":\"%s\",\"order\":\"%s\",\"video_title\":\"第%s节\",\"duration\":\"10:00\",\"expire_time\":\"0\",\"isBuy\":0}";
        // For example, String.format(section, "1103", 1, 3) yields id 1103, order 1 and title
        // "第3节", so the chapters hold sections 1101 to 1104 in course order.
        ArrayList<SectionBean.DataBean.DirBean> chapters = new Gson().fromJson("[{\"id\":\"11001\",\"order\":\"1\",\"video_title\":\"条件充分性判断\",\"jielist\":["
                + String.format(section, "1101", 1, 1) + "," + String.format(section, "1102", 2, 2) + "]},"
                + "{\"id\":\"11002\",\"order\":\"2\",\"video_title\":\"逻辑推理\",\"jielist\":["
                + String.format(section, "1103", 1, 3) + "," + String.format(section, "1104", 2, 4) + "]}]",
                new TypeToken<ArrayList<SectionBean.DataBean.DirBean>>() {}.getType());
        phone.open(MultiCourseBuyActivity.class, new Intent().putExtra("chapterList", (Serializable) chapters));
    }

    @After
    public void stop() throws Exception {
        // Backs out of open screens so no activity outlives the test. The cap of ten stops the
        // loop if back never empties the stack.
        for (int i = 0; i < 10 && phone.current() != null; i++) phone.step("back");
        backend.stop();
    }

    String text(String id) { return ((TextView) phone.findId(id)).getText().toString(); }

    @Test
    public void theChosenSectionIsOrderedAtItsPrice() throws Exception {
        // One chosen section is priced at the unit price, 495.00.
        assertEquals("495.00", text("tv_price"));
        phone.step("tap tv_next");
        assertTrue(phone.current() instanceof ConfirmOrderActivity);
        assertEquals("x1", text("tv_amount"));
        phone.step("tap tv_submit");
        assertTrue(phone.current() instanceof DoAlipayActivity);
        // The price handed to the payment screen has no decimals: "495" for "495.00".
        assertEquals("495", phone.current().getIntent().getStringExtra("price"));
        // The backend stored order 90005 under the course id and the section's place in the
        // course, "11-3", because 1103 is the course's third section.
        assertEquals("11-3", backend.row("orders", "id", "90005").getAsJsonArray("kids").get(0).getAsString());
    }

    @Test
    public void allSectionsStillToBuyAreTheWholeCourseAtItsPrice() throws Exception {
        // Select all picks the four sections still to buy, so the price is 4 × 495.00 = 1980.00
        // and the confirm page shows "x4".
        phone.step("tap ll_select_all");
        assertEquals("1980.00", text("tv_price"));
        phone.step("tap tv_next");
        assertEquals("x4", text("tv_amount"));
        phone.step("tap tv_submit");
        assertEquals("1980", phone.current().getIntent().getStringExtra("price"));
        // With every section chosen, the order names the whole course, "11", rather than single
        // sections.
        assertEquals("11", backend.row("orders", "id", "90005").getAsJsonArray("kids").get(0).getAsString());
    }
}
