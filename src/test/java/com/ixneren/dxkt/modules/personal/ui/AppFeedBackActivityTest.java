/*
 * Signs in user 1001 with a phone number and opens the feedback screen. Text of only spaces is
 * refused with a toast, the screen stays open and nothing is stored. Real text finishes the screen
 * and adds a feedback row holding the text, the uid and the phone number.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppFeedBackActivityTest {
    Backend backend = new Backend();

    @After public void stop() { backend.stop(); }

    @Test
    public void feedbackIsKeptWithItsUserAndAnEmptyOneIsRefused() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        user.setPhone("13800000001");
        SharedPreferenceUtil.getInstance().setUser(user);
        Phone phone = new Phone();
        AppFeedBackActivity screen = phone.open(AppFeedBackActivity.class, new Intent());
        // The text is four spaces, which the screen treats as empty, so blank input counts as no
        // feedback.
        phone.step("type et_feedback    ");
        phone.step("tap btn_submit");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The feedback table is still empty after the refusal, so the next row read is the one the
        // second submit adds.
        assertEquals(0, backend.table("feedback").size());
        phone.step("type et_feedback 视频播放时偶尔卡顿");
        phone.step("tap btn_submit");
        assertTrue(screen.isFinishing());
        // Each field of the stored row is a string, including the uid, "1001".
        JsonObject kept = backend.table("feedback").get(0).getAsJsonObject();
        assertEquals("视频播放时偶尔卡顿", kept.get("txt").getAsString());
        assertEquals("1001", kept.get("uid").getAsString());
        assertEquals("13800000001", kept.get("phone").getAsString());
    }
}
