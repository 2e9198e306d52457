/*
 * Tests the login and register screens against the test backend, covering password login, its
 * refusals, code login and registration. The test instance subscribes itself to the default
 * EventBus for the whole test, so a successful login is checked by the login-state events it
 * posts, alongside the user left in SharedPreferenceUtil and the account on the backend.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.app.Activity;
import android.content.Intent;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.login.domain.EventBusMainActivityLoginState;

import host.Backend;
import host.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();
    /**
     * Login-state events received during one test; JUnit builds a fresh test instance per test, so
     * the list starts empty each time.
     */
    final List<EventBusMainActivityLoginState> events = new ArrayList<>();

    @Subscribe public void on(EventBusMainActivityLoginState e) { events.add(e); }

    @Before public void start() throws Exception { backend.start(); EventBus.getDefault().register(this); }
    /**
     * Unregistering comes first because EventBus.getDefault() is process-wide, and a test object
     * left registered would keep receiving events from later tests.
     */
    @After public void stop() { EventBus.getDefault().unregister(this); backend.stop(); }

    @Test
    public void thePasswordLogsInStoresTheUserAndTellsTheListeners() throws Exception {
        Activity screen = phone.open(LoginActivity.class, new Intent());
        phone.step("type et_phone 13800000001");
        phone.step("type et_pwd secret123");
        phone.step("tap rl_login");
        assertTrue(screen.isFinishing());
        assertEquals(1001, SharedPreferenceUtil.getInstance().getUser().getUid());
        // Exactly one login-state event is posted for one login.
        assertEquals(1, events.size());
    }

    @Test
    public void anEmptyFieldAndAWrongPasswordAreRefused() throws Exception {
        Activity screen = phone.open(LoginActivity.class, new Intent());
        // With both fields empty the login button is disabled.
        assertFalse(phone.findId("rl_login").isEnabled());
        phone.step("type et_phone 13800000001");
        phone.step("type et_pwd 12345");
        // The five-character password 12345 still leaves the button disabled.
        assertFalse(phone.findId("rl_login").isEnabled());
        phone.step("type et_pwd secret999");
        phone.step("tap rl_login");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // After a refused login the stored user has uid 0, the value the test expects when nobody
        // is logged in.
        assertEquals(0, SharedPreferenceUtil.getInstance().getUser().getUid());
    }

    @Test
    public void aCodeLogsInOnlyWhenItIsTheOneSent() throws Exception {
        phone.open(LoginActivity.class, new Intent());
        phone.step("tap tv_ver_login");
        phone.step("type et_phone 13800000009");
        phone.step("tap btn_get_verify_code");
        // Once a code is sent, the button shows a countdown of digits followed by 秒后重新获取.
        assertTrue(phone.findId("btn_get_verify_code").toString(),
                ((android.widget.TextView) phone.findId("btn_get_verify_code")).getText().toString().matches("\\d+秒后重新获取"));
        String code = backend.codeSentTo("13800000009");
        // Picks a wrong code that can never equal the one sent: 1111 when the sent code is 0000,
        // and 0000 otherwise.
        phone.step("type et_verification_code " + (code.equals("0000") ? "1111" : "0000"));
        phone.step("tap btn_phone_submit");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        phone.step("type et_verification_code " + code);
        phone.step("tap btn_phone_submit");
        assertEquals("13800000009", SharedPreferenceUtil.getInstance().getUser().getPhone());
        // The login also reaches the backend: the account under the stored uid carries the same
        // phone.
        assertEquals("13800000009", backend.user("uid", String.valueOf(SharedPreferenceUtil.getInstance().getUser().getUid())).get("phone").getAsString());
    }

    @Test
    public void registeringWithTheCodeMakesAnAccountThatLogsIn() throws Exception {
        Activity screen = phone.open(RegisterActivity.class, new Intent());
        phone.step("type et_phone 13900000002");
        phone.step("tap btn_get_verify_code");
        phone.step("type et_pwd newpass1");
        phone.step("type et_verification_code " + backend.codeSentTo("13900000002"));
        phone.step("tap btn_phone_submit");
        assertTrue(screen.isFinishing());
        assertEquals("13900000002", SharedPreferenceUtil.getInstance().getUser().getPhone());
        // Registration stores the typed password on the new account, which is found on the backend
        // by its phone.
        assertEquals("newpass1", backend.user("phone", "13900000002").get("password").getAsString());
    }
}
