/*
 * Checks that a weex step naming a native activity's class opens that activity: starting on
 * LoginActivity, the step naming AppFeedBackActivity must leave it as the current screen with a
 * vid extra of 1234.
 */
package com.ixneren.dxkt.component.weex;

import android.content.Intent;

import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.personal.ui.AppFeedBackActivity;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXEventModuleTest {
    /**
     * A fresh backend for each test instance, started and stopped around each test by start and
     * stop.
     */
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before public void start() throws Exception { backend.start(); }

    @After public void stop() { backend.stop(); }

    @Test
    public void aPagePushesTheNativeScreenItNames() throws Exception {
        phone.open(LoginActivity.class, new Intent());
        phone.step("weex " + AppFeedBackActivity.class.getName());
        assertTrue(phone.current() instanceof AppFeedBackActivity);
        assertEquals(1234, phone.current().getIntent().getIntExtra("vid", 0));
    }
}
