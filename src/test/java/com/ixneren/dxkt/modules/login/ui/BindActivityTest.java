/*
 * Exercises account binding with the test backend: third-party sign-in from the bind screen,
 * unbinding a linked account, and linking a third-party identity to an existing phone account.
 * Results are checked in the backend's per-user binds object and in the user stored through
 * SharedPreferenceUtil.
 */
package com.ixneren.dxkt.modules.login.ui;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before public void start() throws Exception { backend.start(); }
    @After public void stop() { backend.stop(); }

    /**
     * Marks a user as logged in by storing one that carries only a uid; the tests then look for
     * changes under that uid on the backend.
     */
    private void logInAs(int uid) {
        User user = new User();
        user.setUid(uid);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @Test
    public void aThirdPartySignInIsRefusedAndTheAppSaysSo() throws Exception {
        logInAs(1001);
        phone.open(BindActivity.class, new Intent());
        phone.step("tap rl_wechat");
        assertEquals("三方授权错误", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the backend untouched: no Wechat entry is added to the binds of user
        // 1001.
        assertFalse(backend.user("uid", "1001").getAsJsonObject("binds").has("Wechat"));
    }

    @Test
    public void aLinkedAccountIsUnbound() throws Exception {
        logInAs(1001);
        phone.open(BindActivity.class, new Intent());
        phone.step("tap rl_qq");
        phone.step("tap tv_unbind");
        phone.step("tap tv_sure_unbind");
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.user("uid", "1001").getAsJsonObject("binds").has("QQ"));
        // After confirming, the app stays on the bind screen rather than leaving it.
        assertEquals(BindActivity.class, phone.current().getClass());
    }

    @Test
    public void aThirdPartyAccountIsLinkedToTheOldAccountWithItsCodeAndPassword() throws Exception {
        phone.open(AccountRelatingActivity.class, new Intent()
                .putExtra("nickname", "微信用户").putExtra("userID", "1003").putExtra("type", "Wechat"));
        phone.step("tap tv_relating_old_account");
        phone.step("type et_phone 13800000001");
        phone.step("tap tv_get_verify");
        // The code is read from what the backend recorded as sent to that number, so the test does
        // not depend on a fixed code.
        phone.step("type et_verify " + backend.codeSentTo("13800000001"));
        phone.step("type et_pwd secret999");
        phone.step("tap tv_relating");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // Only the password is retyped and the code typed earlier is reused; with secret123 the
        // Wechat identity is bound to account 1001, which becomes the stored user.
        phone.step("type et_pwd secret123");
        phone.step("tap tv_relating");
        assertTrue(backend.user("uid", "1001").getAsJsonObject("binds").has("Wechat"));
        assertEquals(1001, SharedPreferenceUtil.getInstance().getUser().getUid());
    }
}
