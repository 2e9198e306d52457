/*
 * Signs in user 1001 and opens the coupon screen with an order total and a goods id, the way the
 * confirm page asks for it. One test counts the coupons offered for three orders. The other
 * redeems a code, picks the coupon it finds, and checks the amount taken off and the code handed
 * back with result code 300.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
import static org.robolectric.Shadows.shadowOf;

/** The coupons an order can use, as the confirm page asks for them: what each takes off is the server's. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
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

    /**
     * The uid also goes in as an intent extra, as a string, alongside the signed-in User.
     */
    Activity open(String total, String goods) {
        return phone.open(CouponActivity.class, new Intent().putExtra("total_price", total).putExtra("goods_id", goods)
                .putExtra("uid", "1001").putExtra("category_arr", ""));
    }

    /**
     * The count label is the number of coupons offered, kept as text.
     */
    String count() { return ((TextView) phone.findId("tv_number_red_packet")).getText().toString(); }

    @Test
    public void onlyUnusedUnexpiredCouponsForTheseGoodsThatTheTotalReachesAreOffered() throws Exception {
        // The goods and total decide the count: two coupons for 299.00 of goods "13", one for
        // 1980.00 of goods "11", and none for 99.00 of goods "13", which no coupon's minimum is
        // met by.
        open("299.00", "13");
        assertEquals("2", count());
        open("1980.00", "11");
        assertEquals("1", count());
        open("99.00", "13");
        assertEquals("0", count());
    }

    @Test
    public void aCodeFindsItsCouponAndWhatItTakesOffIsHandedBack() throws Exception {
        Activity screen = open("1980.00", "11");
        // An unknown code adds nothing, so the count stays "0"; the code DXKT20 then finds one
        // coupon.
        phone.step("type et_input_couponid NOSUCH");
        phone.step("tap tv_use_coupon");
        assertEquals("0", count());
        phone.step("type et_input_couponid DXKT20");
        phone.step("tap tv_use_coupon");
        assertEquals("1", count());
        phone.step("item lv_coupon 0");
        // Choosing the coupon finishes with result code 300, handing back "20" as couponPrice and
        // the code as couponId.
        assertEquals(300, shadowOf(screen).getResultCode());
        assertEquals("20", shadowOf(screen).getResultIntent().getStringExtra("couponPrice"));
        assertEquals("DXKT20", shadowOf(screen).getResultIntent().getStringExtra("couponId"));
    }
}
