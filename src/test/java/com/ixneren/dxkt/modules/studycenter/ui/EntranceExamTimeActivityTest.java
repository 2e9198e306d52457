/*
 * Opens the exam countdown screen on a page address and drives the page's script bridge. It checks
 * what reaches the app: a share call fills the share sheet with the page's fields, and a study
 * call closes the screen with a result code.
 */
package com.ixneren.dxkt.modules.studycenter.ui;

import android.content.Intent;
import android.webkit.WebView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam countdown is a page of the site; what its script calls of the app (share, go and study) reaches the app. */
@RunWith(RobolectricTestRunner.class)
public class EntranceExamTimeActivityTest {
    Phone phone = new Phone();

    @Test
    public void thePageIsOpenedAndItsCallsReachTheShareAndCloseTheScreen() throws Exception {
        // The page address comes in the url extra, and the web view is expected to load exactly
        // that address.
        EntranceExamTimeActivity screen = phone.open(EntranceExamTimeActivity.class, new Intent().putExtra("url", "http://m.school.example/count_down?uid=1001"));
        assertEquals("http://m.school.example/count_down?uid=1001", ((WebView) phone.findId("webview")).getUrl());

        phone.step("js webview android.ShowShare http://m.school.example/count_down?uid=1001|考研倒计时|距离联考还有380天|http://m.school.example/a.png");
        // OnekeyShare.shown keeps the shares in order, so its last entry is the share this call
        // made.
        Map<String, String> share = OnekeyShare.shown.get(OnekeyShare.shown.size() - 1);
        assertEquals("考研倒计时", share.get("title"));
        assertEquals("http://m.school.example/count_down?uid=1001", share.get("url"));
        assertEquals("距离联考还有380天", share.get("text"));
        assertEquals("http://m.school.example/a.png", share.get("imageUrl"));
        // Sharing leaves the screen open; only the study call below finishes it.
        assertFalse(screen.isFinishing());

        phone.step("js webview android.study");
        assertTrue(screen.isFinishing());
        assertEquals(20, shadowOf(screen).getResultCode());
    }
}
