/*
 * Drives a live-class screen through the network-line choice and checks the toast that announces
 * the switch. A user is stored, the live activity is opened with its room extras, the line
 * selector is tapped, and a line is picked and confirmed. The backend is started inside the test
 * and stopped after it.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;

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

/** In a live class the network choice lists the room's lines; the player changes to the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class SelectNetDialogTest {
    Backend backend = new Backend();

    @After public void stop() { backend.stop(); }

    @Test
    public void theChosenLineIsTheOneThePlayerUses() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        user.setUname("小明");
        // The user is stored before the screen opens, so it is already in place while the activity
        // is created.
        SharedPreferenceUtil.getInstance().setUser(user);
        Phone phone = new Phone();
        phone.open(LiveBeingActivity.class, new Intent().putExtra("number", "R1301")
                .putExtra("client_token", "tok-13").putExtra("id", "2131").putExtra("title", "假言推理"));
        phone.step("tap iv_select_net");
        // Position 2 is the third row counted from zero; it is the line the toast below reports.
        phone.step("item recycleview 2");
        phone.step("tap tv_sure");
        assertEquals("已切换到联通线路", ShadowToast.getTextOfLatestToast());
    }
}
