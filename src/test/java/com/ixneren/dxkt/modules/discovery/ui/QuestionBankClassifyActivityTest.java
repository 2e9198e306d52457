/*
 * Opens the question-bank classification for user 1001 and checks what the logic subject shows.
 * This includes its points with answered-of-total counts and accuracy taken from the user's paper,
 * the tools every subject carries, and no point of another subject. It then expands the first
 * point until its children show and starts its special exercise, checking the extras
 * DoProblemsActivity received and its title.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Intent;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankClassifyActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
        phone.open(QuestionBankClassifyActivity.class, new Intent());
    }

    @After
    public void stop() {
        while (phone.current() != null) {
            phone.current().finish();
            phone.settle();
        }
        backend.stop();
    }

    @Test
    public void aSubjectShowsItsPointsWithWhatTheUserGotRightAndLeadsToAnExercise() throws Exception {
        // Tapping the subject's title selects it and lists its points.
        phone.step("tap \"逻辑\"");
        assertNotNull(phone.findText("形式逻辑"));
        assertNotNull(phone.findText("2/3"));              // two of its three questions answered in the user's paper, both right
        assertNotNull(phone.findText("正确率: 100%"));
        assertNotNull(phone.findText("正确率: 0%"));        // 论证推理: its one question answered wrong
        assertNotNull(phone.findText("错题本"));             // a tool of every subject
        assertNull(phone.findText("阅读理解"));              // a point of another subject

        phone.step("item recycleview 0");                  // the children load; the list shows them once expanded again
        phone.step("item recycleview 0");
        phone.step("item recycleview 0");
        assertNotNull(phone.findText("假言命题"));

        phone.step("tap iv_special_exercise");
        assertTrue(phone.current() instanceof DoProblemsActivity);
        // Type 2 is what the special exercise passes, where an ordinary paper is opened with 0;
        // point_id names the point whose exercise it is.
        assertEquals(2, phone.current().getIntent().getIntExtra("type", 0));
        assertEquals("201", phone.current().getIntent().getStringExtra("point_id"));
        assertEquals("专项练习:形式逻辑", ((TextView) phone.findId("tv_title")).getText().toString());
    }
}
