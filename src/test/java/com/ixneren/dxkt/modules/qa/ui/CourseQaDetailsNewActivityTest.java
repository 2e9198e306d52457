/*
 * Follows question 505 on the newer detail screen through follow-ups and replies as users 1001 and
 * 1002 alternate. logIn only changes the stored user, so each switch is followed by opening a
 * fresh screen. Items in the list are tapped by adapter position, and which row is an answer or a
 * follow-up depends on the seeded data. The urge action is checked to show its dialog and then
 * hide its row, including on a fresh open.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CourseQaDetailsNewActivityTest extends QaScreens {

    @Test
    public void aFollowUpIsStoredUnderItsAnswerAndTheAnswererRepliesToIt() throws Exception {
        logIn(1001);
        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "505"));
        // Position 1 is the answer row; tapping it opens the input for a follow-up to that answer.
        phone.step("item recycleview 1");
        phone.step("type et_put_question 资料里有配套习题吗？");
        phone.step("tap btn_submit_comment");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        logIn(1002);
        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "505"));
        // The answerer sees the follow-up, marked as the newest, with one comment under it.
        assertTrue(shown().contains("最新资料里有配套习题吗？\n1条评论"));
        // Expanding the comments makes the follow-up appear at position 2, where the answerer taps
        // to reply.
        phone.step("tap ll_comment");
        phone.step("item recycleview 2");
        phone.step("type et_put_question 有，在每份资料的最后一页。");
        phone.step("tap btn_submit_comment");

        logIn(1001);
        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "505"));
        phone.step("tap ll_comment");
        // The asker sees the reply as the answerer's name, a colon and a space, then the text.
        assertTrue(shown().contains("李华: 有，在每份资料的最后一页。"));
    }

    @Test
    public void aVisitorFollowsUpButDoesNotReplyToAFollowUp() throws Exception {
        logIn(1002);
        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "501"));
        phone.step("tap ll_comment");
        // For 1002 on question 501, tapping the follow-up at position 2 hides the input, while
        // tapping the answer at position 1 shows it.
        phone.step("item recycleview 2");
        assertEquals(View.GONE, phone.findId("ll_bottom_input").getVisibility());
        phone.step("item recycleview 1");
        assertEquals(View.VISIBLE, phone.findId("ll_bottom_input").getVisibility());
    }

    @Test
    public void anAnswerIsLikedAndAnOldQuestionUrgedOnce() throws Exception {
        logIn(1001);
        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "505"));
        phone.step("tap iv_zan");
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        phone.step("tap tv_urge_answer");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UrgeAnswerDialog);
        // After urging, the waiting row is hidden, and it stays hidden on a fresh open, so one
        // urge per question is kept on the backend.
        assertFalse(phone.findId("ll_wait_urge").isShown());

        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "505"));
        assertTrue(shown().contains("1人点赞"));
        assertFalse(phone.findId("ll_wait_urge").isShown());
    }
}
