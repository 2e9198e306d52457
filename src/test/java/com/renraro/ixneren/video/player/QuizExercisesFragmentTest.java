/*
 * Puts QuizExercisesFragment for "11-1" on a bare FragmentActivity, with a stored user, and
 * answers two questions by tapping their option text. It then commits, scrolls back to the first
 * question and reads its mark and right answer. Finally it checks the backend's recorded answer.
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

import static org.junit.Assert.assertEquals;

/** Nothing in the app holds this fragment yet: the test puts it on a bare FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class QuizExercisesFragmentTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        User user = new User();
        // The user must be stored before the fragment opens.
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After public void stop() { backend.stop(); }

    @Test
    public void aLessonsChoiceQuestionsAreAnsweredAndMarked() throws Exception {
        FragmentActivity host = phone.open(FragmentActivity.class, new Intent());
        // commitNow adds the fragment at once, so settle sees its views.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, QuizExercisesFragment.newInstance("11-1")).commitNow();
        phone.settle();
        phone.step("tap \"A A→B\"");
        ((android.widget.ListView) phone.findId("activity_list")).setSelection(1);   // scrolled to the second question, as a finger does
        phone.settle();
        phone.step("tap \"C 如果非B，那么非A\"");
        phone.step("tap commit_answer");
        ((android.widget.ListView) phone.findId("activity_list")).setSelection(0);   // back up to the first question's mark
        phone.settle();
        assertEquals("答错", ((TextView) phone.findId("exercise_no")).getText().toString());
        assertEquals("B", ((TextView) phone.findId("right_answer")).getText().toString());
        // Reads the right field of the first row the backend stored in exercise_answers.
        assertEquals(1, backend.table("exercise_answers").get(0).getAsJsonObject().get("right").getAsInt());
    }
}
