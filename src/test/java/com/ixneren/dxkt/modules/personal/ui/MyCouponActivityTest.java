/*
 * Checks the coupon screen for user 1001 across its three buttons. Unused coupons fill a ListView,
 * while the used and expired ones are read from a RecyclerView. The Before method starts the
 * backend and saves the user, so every test sees that user's coupons.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** My coupons: the unused, used and expired ones of the user, each under its button. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    /**
     * The user is stored only after the backend has started, and both steps come before any screen
     * opens in a test.
     */
    @Before
    public void start() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After public void stop() { backend.stop(); }

    @Test
    public void unusedUsedAndExpiredCouponsEachUnderTheirButton() throws Exception {
        MyCouponActivity screen = phone.open(MyCouponActivity.class, new Intent());
        // Two unused coupons are expected, one of them showing the ￥100 amount checked next.
        assertEquals(2, ((ListView) phone.findId("lv_coupon")).getAdapter().getCount());
        assertNotNull(phone.findText("￥100"));
        // After each tap the RecyclerView is looked up again by id rather than kept, so the check
        // reads whatever list the button left showing.
        phone.step("tap rb_used");
        assertEquals(1, ((RecyclerView) phone.findId("recycleview")).getAdapter().getItemCount());
        phone.step("tap rb_expired");
        assertEquals(1, ((RecyclerView) phone.findId("recycleview")).getAdapter().getItemCount());
    }
}
