/*
 * Drives the course detail screen through the Phone helper against a fresh Backend for each test,
 * logged in as uid 1001. Each test opens the screen with a vid and a type, then checks texts,
 * toasts, the next activity, the shared title or rows the backend recorded. The cases cover an
 * unbought course's locked handout, a bought course's handout opened in a viewer, a package's
 * course list and purchase, recreation without the backend, and collecting, sharing and
 * downloading a section. Live courses are also covered.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.mycourse.ui.ConfirmOrderActivity;
import com.ixneren.dxkt.modules.mycourse.ui.CourseDownloadChoiceActivity;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A course's detail: what it shows bought and not, a package's courses, and where its actions lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CourseVideoCourseDetailActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void logIn() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        user.setUname("小明");
        SharedPreferenceUtil.getInstance().setUser(user);
        // Grants the storage permissions before any screen opens.
        phone.step("grant READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE");
    }

    @After public void stop() { backend.stop(); }

    /**
     * type travels in the intent beside vid; these tests pass 1, 2 and 5.
     */
    private void open(String vid, int type) {
        phone.open(CourseVideoCourseDetailActivity.class, new Intent().putExtra("vid", vid).putExtra("type", type));
    }

    private String text(String id) { return ((TextView) phone.findId(id)).getText().toString(); }

    @Test
    public void aCourseNotBoughtShowsItsPartsAndKeepsItsHandoutClosed() throws Exception {
        open("14", 1);
        assertEquals("管理类联考写作高分技巧", text("tv_course_name"));
        assertEquals("399.00", text("tv_new_price"));
        assertEquals("立即购买", text("tv_buytext"));
        assertEquals("陈老师", text("tv_teacher_name"));
        assertNotNull(phone.findText("1. 第一章 论证有效性分析"));
        assertNotNull(phone.findText("范文很实用"));
        assertNotNull(phone.findText("逻辑真题精讲"));   // recommended beside it
        phone.step("item pdf_recycleview 0");
        // For an unbought course the handout row only toasts and starts nothing.
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        phone.step("tap ll_information_display");
        assertNotNull(phone.findText("课后问题可在问答区提问，老师24小时内回复"));
    }

    @Test
    public void aBoughtCoursesHandoutOpens() throws Exception {
        open("13", 1);
        assertEquals("立即学习", text("tv_buytext"));
        phone.step("item pdf_recycleview 0");
        // The intent sent outside the app, which PDFActivity builds after its download.
        Intent view = phone.startedOutside;   // downloaded, then handed to the phone's PDF viewer
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.example.doxue.fileprovider", view.getData().getAuthority());
        // The URI's last path segment names the file under filesDir/pdf, where PDFActivity wrote
        // it, so the downloaded bytes can be read back and checked for a PDF header.
        File pdf = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "pdf"), view.getData().getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8).startsWith("%PDF-1.4\n% "));
    }

    @Test
    public void aPackageListsItsCourses() throws Exception {
        open("17", 2);
        assertEquals("管理类联考全程套餐", text("tv_course_name"));
        assertNotNull(phone.findText("逻辑真题精讲"));
        assertNotNull(phone.findText("管理类联考写作高分技巧"));
        phone.step("tap tv_buytext");
        // Buying a package goes straight to order confirmation.
        assertTrue(phone.current() instanceof ConfirmOrderActivity);
    }

    @Test
    public void aTurnedPhoneKeepsThePackagesDetailAndHead() throws Exception {
        open("17", 2);
        backend.stop();   // made again while the package cannot be fetched: what it shows comes from its saved state
        phone.step("recreate");
        assertEquals("管理类联考全程套餐", text("tv_course_name"));
        assertNotNull(phone.findText("逻辑真题精讲"));   // its courses
        phone.step("tap img_share");
        // After recreation the share still takes the package name as its title.
        assertEquals("管理类联考全程套餐", OnekeyShare.shown.get(OnekeyShare.shown.size() - 1).get("title"));
    }

    @Test
    public void aSectionIsCollectedUncollectedAndShared() throws Exception {
        open("14", 1);
        phone.step("tap \"目录\"");
        phone.step("item expandableListView 1");
        assertTrue(phone.current() instanceof SectionPlayerActivity);
        phone.step("tap tv_collection");
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // The collect tap stores a row under item id "14-1"; the second tap below removes it
        // again.
        assertNotNull(backend.row("collections", "item_id", "14-1"));
        phone.step("tap tv_collection");
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.row("collections", "item_id", "14-1"));
        phone.step("tap tv_share");
        assertEquals("管理类联考写作高分技巧", OnekeyShare.shown.get(OnekeyShare.shown.size() - 1).get("title"));
        phone.step("tap tv_download");
        assertTrue(phone.current() instanceof CourseDownloadChoiceActivity);
    }

    @Test
    public void buyingAndAskingLeadToTheirScreens() throws Exception {
        open("14", 1);
        phone.step("tap tv_buytext");
        // 249.00 twice totals 498, which is 99 more than the 399.00 that vid 14 shows as its
        // price, matching the saving text.
        assertEquals("(￥249.00*2=￥498)", text("tv_calculate"));
        assertEquals("立省￥99", text("tv_save"));
        phone.step("tap rl_buy_all");
        assertTrue(phone.current() instanceof ConfirmOrderActivity);
        // Back returns to the detail screen before the consult path.
        phone.step("back");
        phone.step("tap tv_consult");
        phone.step("tap rl_message_consult");
        assertTrue(phone.current() instanceof IMWebViewActivity);
    }

    @Test
    public void aLiveCourseEntersItsLiveAndListsItsLives() throws Exception {
        open("13", 5);   // as the home tab's recent lives open it
        assertEquals("进入直播", text("btn_nobuy"));
        phone.step("tap btn_nobuy");
        assertTrue(phone.current() instanceof LiveBeingActivity);
        // The live screen receives R1301 for vid 13 as its number extra.
        assertEquals("R1301", phone.current().getIntent().getStringExtra("number"));
        // Closes the live screen and settles, so the detail screen is current again for the
        // catalogue tab.
        phone.current().finish();
        phone.settle();
        phone.step("tap \"目录\"");
        phone.step("item recycleview 4");
        assertTrue(phone.current() instanceof LivePlayBackActivity);
    }

    @Test
    public void aLiveCourseNotBoughtIsOrderedWholeAtItsPrice() throws Exception {
        open("11", 5);
        phone.step("tap tv_buytext");
        assertTrue(phone.current() instanceof ConfirmOrderActivity);
        assertEquals("¥1980.00", text("tv_payable"));
        phone.step("tap tv_submit");
        // Submitting records order 90005 holding only "11", with status unpaid.
        assertEquals("[\"11\"]", backend.row("orders", "id", "90005").get("kids").toString());
        assertEquals("unpaid", backend.row("orders", "id", "90005").get("status").getAsString());
    }
}
