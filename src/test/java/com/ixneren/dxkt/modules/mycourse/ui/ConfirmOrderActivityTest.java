/*
 * Places orders through the confirm screen against the test backend. Each test sets the logged-in
 * user and the course through static fields, opens the screen, then picks a payment option and
 * taps tv_submit. Outcomes are read from toasts, from the current screen, from
 * EventRefreshBuyCourse events caught on the default EventBus, and from the backend's orders and
 * coupons rows.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.personal.ui.CouponActivity;
import com.renraro.version.bean.SelectCourseBean;
import com.renraro.version.ixneren.pay.DoAlipayActivity;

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
import static org.junit.Assert.assertTrue;

/** Confirming an order as a course's page hands it on: the course (or its chosen sections), then paying. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();
    /**
     * Refresh events posted during one test: a completed free purchase posts one, an unpaid order
     * none.
     */
    final List<EventRefreshBuyCourse> refreshed = new ArrayList<>();

    @Subscribe public void on(EventRefreshBuyCourse e) { refreshed.add(e); }

    @Before
    public void start() throws Exception {
        backend.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() throws Exception {
        // Backs out of the screens the test left open, stopping once none is current and never
        // taking more than ten steps.
        for (int i = 0; i < 10 && phone.current() != null; i++) phone.step("back");
        // Sets the test payment flag back to unpaid, so a later test cannot inherit a paid state.
        PayTask.setPaidForTests(false);
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    /** What the course's page leaves for the order: the course, its price, and the sections to buy. */
    Activity confirm(int uid, int type, String vid, String price, String... sections) {
        User user = new User();
        user.setUid(uid);
        // The token token-<uid> is written both into the stored user and into the backend's user
        // row, so the two match; name and phone are copied from that row.
        user.setToken("token-" + uid);
        user.setUname(backend.user("uid", String.valueOf(uid)).get("uname").getAsString());
        user.setPhone(backend.user("uid", String.valueOf(uid)).get("phone").getAsString());
        backend.user("uid", String.valueOf(uid)).addProperty("token", "token-" + uid);
        SharedPreferenceUtil.getInstance().setUser(user);
        // The course page keeps these as static fields, so every call overwrites all of them,
        // can_buy_section included, and one test's course cannot leak into the next.
        CourseVideoCourseDetailActivity.type = type;
        CourseVideoCourseDetailActivity.vid = vid;
        CourseVideoCourseDetailActivity.title = backend.row("courses", "id", vid).get("title").getAsString();
        CourseVideoCourseDetailActivity.t_price = price;
        CourseVideoCourseDetailActivity.can_buy_section = 0;
        // The chosen sections are a static list too; it is cleared, then refilled with one bean
        // per section id, which also serves as its name.
        MultiCourseBuyActivity.selectedJieIds.clear();
        for (String s : sections) {
            SelectCourseBean bean = new SelectCourseBean();
            bean.setChildId(s);
            bean.setChildName(s);
            MultiCourseBuyActivity.selectedJieIds.add(bean);
        }
        return phone.open(ConfirmOrderActivity.class, new Intent());
    }

    String text(String id) { return ((TextView) phone.findId(id)).getText().toString(); }

    @Test
    public void aFreeCourseIsBoughtAtOnce() throws Exception {
        // A price of 0.00 skips payment: the purchase succeeds at once, the screen closes and one
        // refresh event is posted.
        Activity screen = confirm(1002, 1, "12", "0.00", "12-1", "12-2", "12-3");
        phone.step("tap tv_submit");
        assertEquals("课程购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(1, refreshed.size());
        assertEquals("paid", backend.row("orders", "id", "90005").get("status").getAsString());
        assertEquals("12", backend.row("orders", "id", "90005").getAsJsonArray("kids").get(0).getAsString());
    }

    @Test
    public void aPaidCourseStaysUnpaidAndThePaymentScreenSaysSo() throws Exception {
        confirm(1002, 1, "13", "299.00", "13-1", "13-2", "13-3");
        // With Alipay chosen and the test flag unpaid, the order stays unpaid and the status
        // screen shows the unfinished state and the full price.
        phone.step("tap rbtn_zhifubao_Pay");
        phone.step("tap tv_submit");
        assertTrue(phone.current() instanceof PaymentStatusActivity);
        assertEquals("支付未完成", text("tv_state"));
        assertEquals("299.00", text("tv_price"));
        assertEquals("unpaid", backend.row("orders", "id", "90005").get("status").getAsString());
        assertTrue(refreshed.isEmpty());
    }

    @Test
    public void wechatAndUnionPayCannotPayOnThisDevice() throws Exception {
        confirm(1002, 1, "13", "299.00", "13-1", "13-2", "13-3");
        phone.step("tap rbtn_wechat_Pay");
        phone.step("tap tv_submit");
        assertEquals("尚未微信客户端", ShadowToast.getTextOfLatestToast());
        phone.step("tap rbtn_wechat_Pay");
        phone.step("tap rbtn_yinlian_Pay");
        phone.step("tap tv_submit");
        // The UnionPay order is expected under 90006, one past the first order id; it carries a
        // union_tn and stays unpaid.
        assertTrue(backend.row("orders", "id", "90006").has("union_tn"));
        assertEquals("unpaid", backend.row("orders", "id", "90006").get("status").getAsString());
    }

    @Test
    public void aChosenCouponLowersThePriceAsTheServerComputesIt() throws Exception {
        confirm(1001, 1, "11", "1980.00", "11-1", "11-2", "11-3", "11-4");
        assertEquals("1张可用", text("tv_coupon_available"));
        phone.step("tap rl_discount_coupon");
        assertTrue(phone.current() instanceof CouponActivity);
        phone.step("item lv_coupon 0");
        // Picking the first coupon returns to this screen with the payable lowered from 1980.00 to
        // 1930.00, a discount of 50.00.
        assertEquals("¥1930.00", text("tv_payable"));
        phone.step("tap tv_submit");
        assertTrue(phone.current() instanceof DoAlipayActivity);
        // The Alipay screen gets 1930 without decimals while the order row keeps 1930.00, and
        // coupon 501 becomes used.
        assertEquals("1930", phone.current().getIntent().getStringExtra("price"));
        assertEquals("1930.00", backend.row("orders", "id", "90005").get("price").getAsString());
        assertEquals("used", backend.row("coupons", "id", "501").get("status").getAsString());
    }

    @Test
    public void aCouponCodeIsCheckedBeforeTheOrder() throws Exception {
        confirm(1001, 1, "11", "1980.00", "11-1", "11-2", "11-3", "11-4");
        phone.step("type et_coupon_code NOSUCH");
        phone.step("tap tv_submit");
        assertEquals("优惠码无效或不满足使用条件", ShadowToast.getTextOfLatestToast());
        // An unknown code is refused before any order is made, so no row 90005 exists yet.
        assertEquals(null, backend.row("orders", "id", "90005"));
        phone.step("type et_coupon_code DXKT20");
        phone.step("tap tv_submit");
        // DXKT20 takes 20.00 off 1980.00, giving 1960.00 on the order.
        assertEquals("1960.00", backend.row("orders", "id", "90005").get("price").getAsString());
    }

    @Test
    public void aBookNeedsAnAddressWhichTheAreaPickerGives() throws Exception {
        // Type 3 with no sections: submitting without an address is refused with a toast asking
        // for one.
        confirm(1002, 3, "13", "299.00");
        phone.step("tap tv_submit");
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        phone.step("tap tv_create_adress");
        // Three successive picks of the first area entry lead back to the confirm screen with the
        // consignee and the joined area text filled in.
        phone.step("item lv_list 0");
        phone.step("item lv_list 0");
        phone.step("item lv_list 0");
        assertTrue(phone.current() instanceof ConfirmOrderActivity);
        assertEquals("李华", text("tv_consignee"));
        assertEquals("北京市北京市朝阳区", text("tv_address"));
        phone.step("tap tv_submit");
        // The order points at the address the backend saved for user 1002.
        assertEquals(backend.row("addresses", "uid", "1002").get("id").getAsString(),
                backend.row("orders", "id", "90005").get("address_id").getAsString());
    }
}
