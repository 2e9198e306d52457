/*
 * Logs user 1002 in through the login screen against the backend and checks project selection. A
 * user whose professional field is empty lands on the selection screen. The choice is saved both
 * to the backend record and to shared preferences, and a later login with the local value cleared
 * restores it from the backend without asking again. With no user logged in, confirming stores
 * nothing and the screen stays.
 */
package com.ixneren.dxkt.modules.steps.ui;

import android.content.Intent;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.personal.ui.FollowWeChatActivity;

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
public class SelectProjectActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before public void start() throws Exception { backend.start(); }
    @After public void stop() { backend.stop(); }

    /**
     * Logs in by typing phone and password and tapping login. The screen shown afterwards is what
     * the test checks.
     */
    private void logIn() throws Exception {
        phone.open(LoginActivity.class, new Intent());
        phone.step("type et_phone 13800000002");
        phone.step("type et_pwd hello456");
        phone.step("tap rl_login");
    }

    @Test
    public void aUserWithoutAProjectChoosesOneAndItIsKeptForTheNextLogin() throws Exception {
        // Blanking the field on the backend record before login is what sends this user to project
        // selection.
        backend.user("uid", "1002").addProperty("professional", "");
        logIn();
        assertTrue(phone.current() instanceof SelectProjectActivity);
        // Confirm stays disabled until a project is tapped.
        assertFalse(phone.findId("btn_sure").isEnabled());
        phone.step("tap tv_mpacc");
        phone.step("tap btn_sure");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof FollowWeChatActivity);
        assertEquals("会计硕士(MPAcc)", backend.user("uid", "1002").get("professional").getAsString());
        // The chosen project is saved under the professional key locally as well as on the
        // backend.
        assertEquals("会计硕士(MPAcc)", SharedPreferenceUtil.getInstance().getString("professional", ""));

        phone.step("back");
        // Clearing the local value makes the next login take it from the backend, proving the
        // backend kept it.
        SharedPreferenceUtil.getInstance().putString("professional", "");
        logIn();
        assertFalse(phone.current() instanceof SelectProjectActivity);
        assertEquals("会计硕士(MPAcc)", SharedPreferenceUtil.getInstance().getString("professional", ""));
    }

    @Test
    public void noOneLoggedInStoresNothing() throws Exception {
        SelectProjectActivity screen = phone.open(SelectProjectActivity.class, new Intent());
        phone.step("tap tv_mba");
        phone.step("tap btn_sure");
        // With no logged-in user, confirming neither closes the screen nor saves a project
        // locally.
        assertFalse(screen.isFinishing());
        assertEquals("", SharedPreferenceUtil.getInstance().getString("professional", ""));
    }
}
