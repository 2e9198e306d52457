/*
 * Lists a user's own questions and collected questions on the Q&A screen and checks where each row
 * leads. An unanswered question can be urged from the list, after which its urge button is gone on
 * a fresh open. The last test taps a question's lesson name to open the section player over wifi
 * and checks that the right video is playing.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.content.Intent;

import com.example.doxue.R;
import com.ixneren.dxkt.modules.coursecenter.ui.SectionPlayerActivity;
import com.ixneren.dxkt.modules.player.ui.SectionMediaPlayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyQaActivityTest extends QaScreens {

    @Test
    public void theUsersQuestionsAndCollectionsOpenTheirDetails() throws Exception {
        logIn(1001);
        phone.open(MyQaActivity.class, new Intent());
        String shown = shown();
        assertTrue(shown.contains("MBA提前面试需要准备哪些材料？"));
        // An unanswered non-course question shows its category followed by the waiting label.
        assertTrue(shown.contains("MBA\n待解答"));
        assertTrue(shown.contains("这门课有配套讲义吗？"));
        // An answered course question shows the count of answers it got, then its course.
        assertTrue(shown.contains("已收到1条回答\n管理类联考综合能力精讲"));
        // A question that 1001 collected but did not ask is absent from own questions; it appears
        // under the collections tab below.
        assertFalse(shown.contains("条件充分性判断怎么快速排除选项？"));
        phone.step("item rv_my_question 1");
        assertEquals(CourseQaDetailsNewActivity.class, phone.current().getClass());
        assertEquals("505", phone.current().getIntent().getStringExtra("id"));
        // Back returns to the list so the collections tab can be tapped.
        phone.step("back");

        phone.step("tap \"我的收藏\"");
        assertTrue(shown().contains("条件充分性判断怎么快速排除选项？"));
        phone.step("item recycleview 0");
        assertEquals(CourseQADetailsActivity.class, phone.current().getClass());
        assertEquals("501", phone.current().getIntent().getStringExtra("id"));
    }

    @Test
    public void anUnansweredQuestionIsUrgedFromTheList() throws Exception {
        logIn(1001);
        phone.open(MyQaActivity.class, new Intent());
        phone.step("tap tv_urge_answer");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UrgeAnswerDialog);
        // Dismissing the dialog before reopening shows that the urge was kept on the backend,
        // since the new screen hides the button.
        phone.step("tap tv_know");
        phone.open(MyQaActivity.class, new Intent());
        assertFalse(phone.findId("tv_urge_answer").isShown());
    }

    @Test
    public void aQuestionsLessonPlaysInThePlayer() throws Exception {
        logIn(1002);   // its question 508 is on 英语二阅读免费课's 第2节 (12-2)
        // The network is set to wifi before the player opens, and playback is asserted right
        // after.
        phone.step("network wifi");
        phone.open(MyQaActivity.class, new Intent());
        phone.step("tap tv_section_name");
        SectionPlayerActivity player = (SectionPlayerActivity) phone.current();
        SectionMediaPlayFragment playing = (SectionMediaPlayFragment) player.getSupportFragmentManager().findFragmentById(R.id.free_player_layout);
        assertTrue(playing.dwMediaPlayer.isPlaying());
        // The player's text is expected to begin with V1202, matching course 12, section 2.
        assertTrue(playing.dwMediaPlayer.toString().startsWith("V1202"));
    }
}
