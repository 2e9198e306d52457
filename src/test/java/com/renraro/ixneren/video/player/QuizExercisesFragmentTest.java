/*
 * Checks the in-class exercise fragment for key 11-1, which showQuiz puts on a bare
 * FragmentActivity. answerBoth picks A on the first question and C on the second. The tests then
 * hand in and read the marks, make the hand-in or the load fail through Backend routes, and
 * recreate the screen.
 */
package com.renraro.ixneren.video.player;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Nothing in the app holds this fragment yet: the test puts it on a bare FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class QuizExercisesFragmentTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After public void stop() { backend.stop(); }

    private void showQuiz() {
        FragmentActivity host = phone.open(FragmentActivity.class, new Intent());
        // commitNow adds the fragment at once so its views exist, and settle lets its load from
        // the Backend finish before the next step.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, QuizExercisesFragment.newInstance("11-1")).commitNow();
        phone.settle();
    }

    private void answerBoth() throws Exception {
        // findText returns only a shown TextView, so the list is moved to the second question and
        // settled before that option is tapped.
        phone.step("tap \"A A→B\"");
        ((android.widget.ListView) phone.findId("activity_list")).setSelection(1);   // scrolled to the second question, as a finger does
        phone.settle();
        phone.step("tap \"C 如果非B，那么非A\"");
    }

    @Test
    public void aLessonsChoiceQuestionsAreAnsweredAndMarked() throws Exception {
        showQuiz();
        answerBoth();
        ((android.widget.ListView) phone.findId("activity_list")).setSelection(0);   // each question answered, none handed in yet
        phone.settle();
        // Before the hand-in no explanation shows, even though both questions are answered.
        assertEquals("", ((TextView) phone.findId("right_answer_introduce")).getText().toString());
        phone.step("tap commit_answer");
        ((android.widget.ListView) phone.findId("activity_list")).setSelection(0);   // back up to the first question's mark
        phone.settle();
        // A was picked on the first question while its right answer is B, hence 答错. The hand-in
        // also writes a row to exercise_answers whose right field is expected to be 1.
        assertEquals("答错", ((TextView) phone.findId("exercise_no")).getText().toString());
        assertEquals("B", ((TextView) phone.findId("right_answer")).getText().toString());
        assertEquals(1, backend.table("exercise_answers").get(0).getAsJsonObject().get("right").getAsInt());
    }

    @Test
    public void aFailedHandInOrLoadSaysSo() throws Exception {
        Backend.Handler down = r -> { throw new IllegalStateException("the server is down"); };
        backend.route("port/ucenter/commmit_in_class_exercise_answers", down);
        showQuiz();
        answerBoth();
        phone.step("tap commit_answer");
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.findId("commit_answer").isShown());   // to hand in again

        // The second showQuiz opens a new FragmentActivity over the first, so the failing load
        // comes from a new fragment.
        backend.route("port/video/get_in_class_exercise", down);
        showQuiz();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQuestionsComeBackWhenThePhoneTurns() throws Exception {
        showQuiz();
        // recreate rebuilds the top activity from its saved state, and the restored fragment must
        // show its questions again.
        phone.step("recreate");
        assertNotNull(phone.findText("A A→B"));
    }
}
