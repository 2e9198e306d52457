/*
 * Before each test, signs in user 1001 and opens the email screen with the current address under
 * "email". A well-formed new address finishes the screen with result code 22 and the address in
 * the result intent. It is also saved into the stored User, with a success toast. A malformed
 * address keeps the screen open and shows a format toast.
 */
package com.ixneren.dxkt.modules.personal.ui;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeEmailActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();
    ChangeEmailActivity screen;

    @Before
    public void open() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
        // The screen is kept in a field so both tests can check whether it finished and what it
        // handed back.
        screen = phone.open(ChangeEmailActivity.class, new Intent().putExtra("email", "xiaoming@example.com"));
    }

    @After public void stop() { backend.stop(); }

    @Test
    public void aNewEmailIsSavedForTheUserAndHandedBack() throws Exception {
        phone.step("type et_useremail ming@example.org");
        phone.step("tap sure_btn");
        assertTrue(screen.isFinishing());
        assertEquals(22, shadowOf(screen).getResultCode());
        assertEquals("ming@example.org", shadowOf(screen).getResultIntent().getStringExtra("email"));
        // The new address also reaches the User in the shared preference store, not just the
        // result intent.
        assertEquals("ming@example.org", SharedPreferenceUtil.getInstance().getUser().getEmail());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMalformedEmailIsRefused() throws Exception {
        // An address with no "@" is refused before anything is saved.
        phone.step("type et_useremail ming-at-example");
        phone.step("tap sure_btn");
        assertFalse(screen.isFinishing());
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
    }
}
