/*
 * Opens a bought course's page for course 13, switches the network state through Phone steps and
 * reads the toast after each change: none gives the disconnected message, wifi the message about
 * being connected over WIFI.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A bought course's page tells the learner when the network goes and when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class CourseBuiedInfoTest {
    Backend backend = new Backend();

    @After public void stop() { backend.stop(); }

    @Test
    public void theNetworkGoingAndComingBackIsTold() throws Exception {
        // The backend is started inside the test, before the Phone is made, and stopped by @After.
        backend.start();
        Phone phone = new Phone();
        phone.open(CourseBuiedInfo.class, new Intent().putExtra("vid", "13").putExtra("kid", "13"));
        phone.step("network none");
        assertEquals("网络已断开，请检查网络设置", ShadowToast.getTextOfLatestToast());
        phone.step("network wifi");
        assertEquals("网络已连接，您正在使用WIFI网络", ShadowToast.getTextOfLatestToast());
    }
}
