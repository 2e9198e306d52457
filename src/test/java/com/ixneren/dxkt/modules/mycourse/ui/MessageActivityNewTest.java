/*
 * Drives the message screen through a simulated phone, with a backend started before and stopped
 * after each test. The signed-in user is whatever User sits in the shared preference store, and
 * titles are read straight from the quick adapter's data, so they show read state as the adapter
 * holds it. One test follows a user who reads two messages, reopens the screen to see the backend
 * kept both as read, and then switches user. The other test opens the screen with nobody signed
 * in.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.ui.ImageAdapterWebview;
import com.ixneren.dxkt.modules.personal.domain.MessageBean;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityNewTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before public void start() throws Exception { backend.start(); }
    @After public void stop() { backend.stop(); }

    /**
     * Only the uid is set; every other User field keeps its default.
     */
    private void logIn(int uid) {
        User user = new User();
        user.setUid(uid);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    private List<MessageBean.DataBean> messages() {
        return ((BaseQuickAdapter<MessageBean.DataBean, ?>) ((RecyclerView) phone.findId("recycleview")).getAdapter()).getData();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // A message whose is_check is "0" is unread and gets a trailing "*", so a list of one
        // unread and one read message reads like ["A*", "B"].
        for (MessageBean.DataBean m : messages()) titles.add(m.getTitle() + (m.getIs_check().equals("0") ? "*" : ""));
        return titles;
    }

    @Test
    public void theUserSeesTheirMessagesAndReadingOneMarksItRead() throws Exception {
        logIn(1001);
        MessageActivityNew screen = phone.open(MessageActivityNew.class, new Intent());
        assertEquals(List.of("直播提醒*", "购买成功", "报名提醒*"), titles());
        assertEquals(View.VISIBLE, phone.findId("iv_redpot").getVisibility());
        // Tapping the first row keeps this screen open, sets result code 101 and turns that row to
        // read in the adapter's data.
        phone.step("item recycleview 0");
        assertEquals(screen, phone.current());
        assertEquals(101, shadowOf(screen).getResultCode());
        assertEquals(List.of("直播提醒", "购买成功", "报名提醒*"), titles());

        // The third row opens a web page screen, and the page URL carries the signed-in uid, 1001
        // here.
        phone.step("item recycleview 2");
        assertTrue(phone.current() instanceof ImageAdapterWebview);
        assertEquals("https://www.exam-site.example/knowledge/2027-baoming?uid=1001", ((WebView) phone.findId("webview")).getUrl());
        // Two backs leave the web page and then the message screen. Reopening reloads the list
        // from the backend, so the third message now shows as read as well.
        phone.step("back");
        phone.step("back");
        phone.open(MessageActivityNew.class, new Intent());
        assertEquals(List.of("直播提醒", "购买成功", "报名提醒"), titles());

        // User 1002 sees only its own single unread message, so messages and their read state are
        // kept per uid.
        logIn(1002);
        phone.open(MessageActivityNew.class, new Intent());
        assertEquals(List.of("欢迎*"), titles());
    }

    @Test
    public void noOneLoggedInGetsNoMessages() throws Exception {
        // No logIn call precedes this open, so the screen shows the sign-in toast and its adapter
        // stays empty.
        phone.open(MessageActivityNew.class, new Intent());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, messages().size());
    }
}
