/*
 * Checks PayAgainActivity with an order built from JSON the way the order list passes it, for user
 * 1001, whose token is also set on the Backend user. The price shown and charged comes from the
 * server's order rather than the money in the intent. Submitting goes to Alipay, UnionPay or
 * WeChat according to the last method ticked, and in every case tested the order row stays unpaid.
 * A paid order, or another user's order, closes the screen on opening.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.MyOrderBean;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.renraro.version.ixneren.pay.DoAlipayActivity;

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

@RunWith(RobolectricTestRunner.class)
public class PayAgainActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        // The same token is set on the backend user and on the stored user, so the screen's
        // requests match this account.
        backend.user("uid", "1001").addProperty("token", "token-1001");
        User user = new User();
        user.setUid(1001);
        user.setToken("token-1001");
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After public void stop() { backend.stop(); }

    /** An order as the order list hands it on. */
    Activity open(String id, String money) {
        // Only id, money, status "0" and one course entry are filled in. id and money are spliced
        // into the JSON text, so they must not contain quotes.
        MyOrderBean.DataBean order = new Gson().fromJson("{\"id\":\"" + id + "\",\"money\":\"" + money + "\",\"status\":\"0\","
                + "\"videodata\":[{\"kid\":\"11\",\"video_title\":\"管理类联考综合能力精讲\"}]}", MyOrderBean.DataBean.class);
        return phone.open(PayAgainActivity.class, new Intent().putExtra("orderbean", order));
    }

    @Test
    public void anUnpaidOrderIsPaidAtItsPriceOnTheServerThroughAlipay() throws Exception {
        open("90002", "1.00");
        // The intent carries 1.00, but the screen shows 1980.00 and passes that on as the price,
        // so the amount comes from the backend's order 90002.
        assertEquals("¥1980.00", ((TextView) phone.findId("tv_price")).getText().toString());
        phone.step("tap tv_submit");
        Activity pay = phone.current();
        assertTrue(pay instanceof DoAlipayActivity);
        assertEquals("90002", pay.getIntent().getStringExtra("rechargeid"));
        assertEquals("1980.00", pay.getIntent().getStringExtra("price"));
        // Submitting again on DoAlipayActivity ends in the failure toast, and the order stays
        // unpaid.
        phone.step("tap tv_submit");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", backend.row("orders", "id", "90002").get("status").getAsString());
    }

    @Test
    public void unionPayWithoutItsPluginLeavesTheOrderUnpaid() throws Exception {
        open("90002", "1980.00");
        phone.step("tap rbtn_yinlian_Pay");
        phone.step("tap tv_submit");
        assertEquals("请先安装银联支付控件", ShadowToast.getTextOfLatestToast());
        // A UnionPay trade number starting with TN90002 is still requested and stored on the
        // order, even though the plugin is missing.
        assertTrue(backend.row("orders", "id", "90002").get("union_tn").getAsString().startsWith("TN90002"));
        assertEquals("unpaid", backend.row("orders", "id", "90002").get("status").getAsString());
    }

    @Test
    public void theMethodTickedLastIsTheOneThatPays() throws Exception {
        open("90002", "1980.00");
        phone.step("tap rbtn_yinlian_Pay");
        phone.step("tap rbtn_wechat_Pay");
        phone.step("tap tv_submit");
        // WeChat, ticked after UnionPay, is the method saved as paystate, and no UnionPay trade
        // number is requested.
        assertEquals("2", SharedPreferenceUtil.getInstance().getString("paystate", ""));   // WeChat
        assertEquals("尚未微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.row("orders", "id", "90002").has("union_tn"));
    }

    @Test
    public void aPaidOrderOrAnotherUsersOrderIsNotPaidAgain() throws Exception {
        Activity paid = open("90001", "299.00");
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isFinishing());
        // Reassigning order 90002 to uid 1002 in the backend makes it another user's order.
        backend.row("orders", "id", "90002").addProperty("uid", 1002);
        Activity other = open("90002", "1980.00");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
    }
}
