/*
 * Checks, under Robolectric, how the coupon screen splits the signed-in user's coupons between its
 * first list and its used and expired buttons. Before each test the Backend starts and a User with
 * uid 1001 is put in SharedPreferenceUtil, so the screen asks for that user's rows. The Backend
 * stops after each test.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;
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
        // Phone.open settles before it returns, so the rows have already come back from the
        // Backend. The counts 2, 1 and 1 depend on the rows Backend holds for uid 1001.
        assertEquals(2, ((ListView) phone.findId("lv_coupon")).getAdapter().getCount());
        assertNotNull(phone.findText("￥100"));
        phone.step("tap rb_used");
        assertEquals(1, ((RecyclerView) phone.findId("recycleview")).getAdapter().getItemCount());
        phone.step("tap rb_expired");
        assertEquals(1, ((RecyclerView) phone.findId("recycleview")).getAdapter().getItemCount());
    }

    @Test
    public void anExpiredRateCouponShowsItsRate() throws Exception {
        // The added row carries uid 1001 to match the signed-in user. Its status still says
        // unused, yet the test expects it under rb_expired, and its discount 0.85 is expected to
        // read 8.5折 (0.85 × 10).
        backend.table("coupons").add(JsonParser.parseString("{\"id\": \"509\", \"uid\": 1001, \"name\": \"八五折券\", \"discount\": \"0.85\","
                + " \"min_expense\": \"0\", \"expire_time\": \"2020.06.30\", \"status\": \"unused\", \"type\": \"0\", \"application_type\": \"0\"}"));
        phone.open(MyCouponActivity.class, new Intent());
        phone.step("tap rb_expired");
        assertNotNull(phone.findText("折扣券"));
        assertNotNull(phone.findText("8.5折"));
    }
}
