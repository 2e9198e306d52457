/*
 * Each test starts the backend itself and only then builds its Phone, while the shared @After
 * stops the backend. The code path checks the result handed back and the stored user; the password
 * path checks the toast and that the screen stays open.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.app.Activity;
import android.content.Intent;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;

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
import static org.robolectric.Shadows.shadowOf;

/** The prompts that ask a viewer to log in to go on watching: a code sent to the phone logs in, a wrong password does not. */
@RunWith(RobolectricTestRunner.class)
public class ContinueToWatchActivityTest {
    Backend backend = new Backend();

    @After public void stop() { backend.stop(); }

    @Test
    public void theCodeSentToThePhoneLogsInAndGoesOnWatching() throws Exception {
        backend.start();
        Phone phone = new Phone();
        Activity screen = phone.open(ContinueToWatchActivity.class, new Intent());
        phone.step("type et_phone 13800000002");
        phone.step("tap btn_get_verify_code");
        assertEquals("验证码已成功发送，请注意查收", ShadowToast.getTextOfLatestToast());
        // The continue button stays disabled until a code is typed.
        assertFalse(phone.findId("btn_continue_watch").isEnabled());
        phone.step("type et_verification_code " + backend.codeSentTo("13800000002"));
        phone.step("tap btn_continue_watch");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // On the test backend the number 13800000002 belongs to user 1002, who becomes the stored
        // user.
        assertEquals(1002, SharedPreferenceUtil.getInstance().getUser().getUid());
    }

    @Test
    public void aWrongPasswordSaysSoAndStaysToTryAgain() throws Exception {
        backend.start();
        Phone phone = new Phone();
        // This test opens the separate password prompt, not the code prompt used above.
        Activity screen = phone.open(ContinueToWatchLoginActivity.class, new Intent());
        phone.step("type et_phone 13800000001");
        phone.step("type et_pwd secret999");
        phone.step("tap ll_login");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
