/*
 * Pays an order through DoAlipayActivity against the local backend. Each test checks the toast,
 * whether the screen closes, the order's status in the backend and the refresh events posted on
 * EventBus. PayTask answers unpaid unless a test sets it to paid, and stop sets it back.
 */
package com.renraro.version.ixneren.pay;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.ixneren.dxkt.modules.personal.domain.User;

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
public class DoAlipayActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();
    /**
     * Collects each EventRefreshBuyCourse posted while this test is registered in start.
     */
    final List<EventRefreshBuyCourse> refreshed = new ArrayList<>();

    @Subscribe public void on(EventRefreshBuyCourse e) { refreshed.add(e); }

    @Before public void start() throws Exception { backend.start(); EventBus.getDefault().register(this); }

    @After public void stop() { PayTask.setPaidForTests(false); EventBus.getDefault().unregister(this); backend.stop(); }

    /**
     * Logs in as uid, opens the payment screen for the order with a fixed price and title, and
     * taps submit.
     */
    Activity pay(int uid, String order) throws Exception {
        User user = new User();
        user.setUid(uid);
        SharedPreferenceUtil.getInstance().setUser(user);
        Activity screen = phone.open(DoAlipayActivity.class, new Intent().putExtra("rechargeid", order)
                .putExtra("price", "1980.00").putExtra("course_title", "管理类联考综合能力精讲"));
        phone.step("tap tv_submit");
        return screen;
    }

    @Test
    public void theAlipayStandInAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        Activity screen = pay(1001, "90002");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The backend row shows that an unpaid answer leaves the order unpaid, and no refresh
        // event is posted.
        assertEquals("unpaid", backend.row("orders", "id", "90002").get("status").getAsString());
        assertTrue(refreshed.isEmpty());
    }

    @Test
    public void aPaymentThatTheTestCompletesPaysTheOrderOfItsUserOnly() throws Exception {
        PayTask.setPaidForTests(true);
        // User 1002 paying order 90002 is refused as though the order did not exist, and the order
        // stays unpaid. It becomes paid only when user 1001, whose order it is, pays.
        Activity other = pay(1002, "90002");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(other.isFinishing());
        assertEquals("unpaid", backend.row("orders", "id", "90002").get("status").getAsString());

        Activity screen = pay(1001, "90002");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("paid", backend.row("orders", "id", "90002").get("status").getAsString());
        // Exactly one refresh event follows the successful payment.
        assertEquals(1, refreshed.size());
    }
}
