/*
 * Opens the order list as user 1001, carrying a token that matches the one on the backend's user
 * record, and follows orders to where they lead. A paid course order opens the course detail ready
 * to study, and an unpaid one opens the pay-again screen with its price. A second test inserts its
 * own unpaid order whose kids entry names a single section. It then expects that section's course
 * and number as the title.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.PayAgainActivity;
import com.ixneren.dxkt.modules.personal.domain.User;

import io.reactivex.plugins.RxJavaPlugins;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders: a paid one opens its course, one waiting to be paid opens the payment again. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        user.setToken("token-1001");
        // The local token and the one on the backend's user record are set to the same value, so
        // requests made as this user carry a token the backend matches.
        backend.user("uid", "1001").addProperty("token", "token-1001");
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    /**
     * setErrorHandler changes global RxJava state, so reset clears it and the handler from one
     * test does not catch errors in the next.
     */
    @After public void stop() { backend.stop(); RxJavaPlugins.reset(); }

    @Test
    public void aPaidOrderOpensItsCourseAndAnUnpaidOneIsPaidAgain() throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        // Any error that reaches RxJava's global handler is collected here, and the later check on
        // thrown requires that none arrive while opening the order.
        RxJavaPlugins.setErrorHandler(thrown::add);
        phone.open(MyOrderActivity.class, new Intent());
        // The permission is granted before tapping an order, since the flow tested here asks for
        // it on this screen.
        phone.step("grant READ_EXTERNAL_STORAGE");
        phone.step("tap \"逻辑真题精讲\"");   // a live course, bought
        assertTrue(phone.current() instanceof CourseVideoCourseDetailActivity);
        // The paid live course is expected to open its detail with vid 13, and tv_buytext reads as
        // study now instead of buy.
        assertEquals("13", phone.current().getIntent().getStringExtra("vid"));
        assertEquals("立即学习", ((TextView) phone.findId("tv_buytext")).getText().toString());
        assertEquals("[]", thrown.toString());
        phone.step("back");
        phone.step("tap \"待支付\"");
        phone.step("tap \"管理类联考综合能力精讲\"");
        assertTrue(phone.current() instanceof PayAgainActivity);
        // The unpaid course order's amount is shown with the ¥ sign and two decimals.
        assertEquals("¥1980.00", ((android.widget.TextView) phone.findId("tv_price")).getText().toString());
    }

    @Test
    public void aSectionOrderShowsItsCourseAndSection() throws Exception {
        // The inserted order is shaped like a backend row: a string id, a numeric uid, kids as a
        // list, a string price, a status and a ctime in epoch seconds.
        JsonObject order = new JsonObject();
        order.addProperty("id", "90009");
        order.addProperty("uid", 1001);
        JsonArray kids = new JsonArray();
        // The entry 14-2 pairs a course id with a section number, and it is expected to show as
        // that course's title followed by 第2节.
        kids.add("14-2");
        order.add("kids", kids);
        order.addProperty("price", "249.00");
        order.addProperty("status", "unpaid");
        order.addProperty("ctime", "1767484800");
        // The row is added before the screen opens, so the first fetch of the unpaid tab already
        // includes it.
        backend.table("orders").add(order);
        phone.open(MyOrderActivity.class, new Intent());
        phone.step("tap \"待支付\"");
        phone.step("tap \"管理类联考写作高分技巧 第2节\"");
        assertTrue(phone.current() instanceof PayAgainActivity);
        assertEquals("管理类联考写作高分技巧 第2节", ((TextView) phone.findId("tv_title")).getText().toString());
    }
}
