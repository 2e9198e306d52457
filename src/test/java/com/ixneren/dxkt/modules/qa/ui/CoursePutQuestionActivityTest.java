/*
 * Asks questions from the question screen as user 1001 and reads them back on the question detail
 * screen. The type extra chooses where the question belongs: type 1 ties it to section 1102's
 * lesson, type 2 only to the course. Picking a picture uploads it and appends an img tag with the
 * upload URL to the content field. The detail screen then renders that tag as an ImageSpan. Both
 * tests expect the new question to get id 509.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoursePutQuestionActivityTest extends QaScreens {

    @Test
    public void aQuestionInWordsAndAPictureIsStoredOnTheLessonAndShownInItsDetail() throws Exception {
        logIn(1001);
        // With type 1 the question is tied to the lesson of section 1102, which the detail screen
        // later names as 第2节 of its course.
        Activity screen = phone.open(CoursePutQuestionActivity.class, new Intent().putExtra("section_id", "1102").putExtra("type", "1"));
        phone.step("type et_question_title 例题二怎么列方程？");
        phone.step("type et_question_content 设甲的速度为x");
        phone.step("tap btn_select_picture");
        phone.step("tap tv_pick");
        File picture = File.createTempFile("figure", ".png");
        // An 8 by 6 blank PNG is enough for the upload; only its URL is checked afterwards.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", picture);
        phone.step("pick " + picture);
        String content = ((EditText) phone.findId("et_question_content")).getText().toString();
        // The content must end with the typed text, a newline, an img tag pointing to a numbered
        // PNG in the upload folder, and a trailing newline.
        assertTrue(content.matches("设甲的速度为x\\n<img src=\"https://quiz.learnhub.example/upload/\\d+\\.png\"/>\\n"));
        phone.step("tap btn_save");
        assertTrue(screen.isFinishing());
        // Saving closes the screen with RESULT_OK, which a caller can use to refresh its list.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "509"));
        String shown = shown();
        assertTrue(shown.contains("例题二怎么列方程？"));
        assertTrue(shown.contains("管理类联考综合能力精讲 第2节"));
        Spanned stored = (Spanned) ((TextView) phone.findId("tv_content")).getText();
        // The stored img tag comes back as an ImageSpan whose source is the upload URL.
        assertTrue(stored.getSpans(0, stored.length(), ImageSpan.class)[0].getSource().startsWith("https://quiz.learnhub.example/upload/"));
    }

    @Test
    public void anEmptyQuestionIsRefusedAndOneOnTheCourseHasNoLesson() throws Exception {
        logIn(1001);
        // With type 2 the question is on the course only, so the detail shows the course name with
        // no section after it.
        Activity screen = phone.open(CoursePutQuestionActivity.class, new Intent().putExtra("section_id", "1102").putExtra("type", "2"));
        // A title of blanks counts as empty; with no content either, saving is refused and the
        // screen stays open.
        phone.step("type et_question_title   ");
        phone.step("tap btn_save");
        assertEquals("请输入问题内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        phone.step("type et_question_content 整门课一共多少课时？");
        phone.step("tap btn_save");
        assertTrue(screen.isFinishing());

        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "509"));
        String shown = shown();
        assertTrue(shown.contains("整门课一共多少课时？"));
        // The newline right after the course name checks that no section follows it on the same
        // line.
        assertTrue(shown.contains("管理类联考综合能力精讲\n"));
    }
}
