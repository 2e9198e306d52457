/*
 * Signs in user 1001 and opens the note screen for course "11", chapter "1", section "11-2". The
 * test first submits an empty note, which is refused, then submits a public note, which is saved.
 * It then opens the bought-course info page to find that note listed with its lesson title.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {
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

    @Test
    public void anEmptyNoteIsRefusedAndAPublicNoteIsListedUnderItsLesson() throws Exception {
        NoteActivity screen = phone.open(NoteActivity.class,
                new Intent().putExtra("vid", "11").putExtra("zid", "1").putExtra("jid", "11-2"));
        // The type step gives no text, so the field is empty when the commit button is tapped.
        phone.step("type noteEditText");
        phone.step("tap noteCommitRightImageView");
        assertFalse(screen.isFinishing());
        assertEquals("笔记不能为空", ShadowToast.getTextOfLatestToast());

        phone.step("type noteEditText 等价命题先画箭头");
        // Ticking the public box is what this test relies on to see the note on the course page
        // later.
        phone.step("tap notePublicCheckBox");
        phone.step("tap noteCommitRightImageView");
        assertTrue(screen.isFinishing());
        // A saved note finishes the screen with result code 100.
        assertEquals(100, shadowOf(screen).getResultCode());

        // The course page for "11" lists the note under its lesson, titled "1.2 第2节" for section
        // "11-2".
        phone.open(CourseBuiedInfo.class, new Intent().putExtra("vid", "11").putExtra("kid", "11"));
        assertNotNull(phone.findText("等价命题先画箭头"));
        assertNotNull(phone.findText("1.2 第2节"));
    }
}
