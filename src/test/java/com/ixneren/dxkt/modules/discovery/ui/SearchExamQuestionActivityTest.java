/*
 * Checks question search by typed words and by photo. The word test sends an empty query and then
 * a real one, picks the first hit through the web view bridge, and reads the list
 * SearchResultActivity received as its "data" extra. The photo test draws text into a PNG with AWT
 * and feeds it through TakePhotoActivity's album pick. It then expects either a one-page result or
 * the toast for no data.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.discovery.domain.QuestionSearchResultBean;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Searching the question bank by words, and by a photo of a question (read by the OCR stand-in's tesseract). */
@RunWith(RobolectricTestRunner.class)
public class SearchExamQuestionActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After
    public void stop() {
        while (phone.current() != null) {
            phone.current().finish();
            phone.settle();
        }
        backend.stop();
    }

    private String text(String id) {
        return ((TextView) phone.findId(id)).getText().toString();
    }

    @Test
    public void theWordsFindTheirQuestionAndAnEmptySearchIsNotSent() throws Exception {
        phone.open(SearchExamQuestionActivity.class, new Intent());
        assertNotNull(phone.findText("逻辑"));                  // a hot search
        // Pressing enter on an empty field leaves tv_search_result empty, showing that no search
        // was sent.
        phone.step("enter et_search_center");
        assertEquals("", text("tv_search_result"));
        phone.step("type et_search_center 运动会");
        phone.step("enter et_search_center");
        assertEquals("搜索“运动会”,显示前1个结果", text("tv_search_result"));
        phone.step("js webview android.option 0");
        assertTrue(phone.current() instanceof SearchResultActivity);
        @SuppressWarnings("unchecked")
        List<QuestionSearchResultBean.DataBean> found = (List<QuestionSearchResultBean.DataBean>) phone.current().getIntent().getSerializableExtra("data");
        assertEquals("q201", found.get(0).getQuestion_id());
    }

    /** A PNG of these lines, black on white. */
    private String picture(String name, String... lines) throws Exception {
        // Height is 60 px plus 50 px per line, so two lines give 160 px and no lines give a 60 px
        // blank image.
        BufferedImage img = new BufferedImage(1000, 60 + 50 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        // A 28 px font with baselines at 45, 95 and so on keeps each line inside its own 50 px
        // band, starting 20 px from the left.
        g.setFont(new Font("DejaVu Sans", Font.PLAIN, 28));
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 20, 45 + 50 * i);
        File f = File.createTempFile(name, ".png");
        ImageIO.write(img, "png", f);
        // The temp file's path is what the "pick" step hands to the album.
        return f.getPath();
    }

    /** Takes the picture through TakePhotoActivity and waits (bounded) for the search that follows its OCR. */
    private void search(String png) throws Exception {
        phone.open(TakePhotoActivity.class, new Intent());
        phone.step("tap tv_album");
        phone.step("pick " + png);
        phone.step("tap tv_search");
        // Settles at most 8 times and stops early once a toast has shown or the view pager has an
        // adapter, the two outcomes the test asserts.
        for (int i = 0; i < 8 && ShadowToast.shownToastCount() == 0 && ((ViewPager) phone.findId("viewpager")).getAdapter() == null; i++) phone.settle();
    }

    @Test
    public void aPhotoOfAQuestionFindsItAndOneWithNoWordsSaysSo() throws Exception {
        // Headless mode is set before any AWT class is used, so images can be drawn without a
        // display.
        System.setProperty("java.awt.headless", "true");
        search(picture("question", "Tom gets up at six every morning. He runs in the park", "for half an hour and then has breakfast with his family."));
        assertTrue(phone.current() instanceof SearchResultActivity);
        assertEquals(1, ((ViewPager) phone.findId("viewpager")).getAdapter().getCount());
        assertTrue(text("tv_subject").startsWith("Tom gets up at six every morning."));   // q101, shown as a reading question
        // With no lines the image is plain white, with no words to read.
        search(picture("blank"));
        assertEquals("没有搜到数据", ShadowToast.getTextOfLatestToast());
    }
}
