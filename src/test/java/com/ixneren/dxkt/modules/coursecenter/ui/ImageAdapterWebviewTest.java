/*
 * Checks that ImageAdapterWebview loads the "url" extra into its WebView, and that it adds the
 * logged-in user's uid once a user is stored. It also checks that a screen opened without a url is
 * finishing. The helper opens a new screen through Phone each time and reads back the URL held by
 * the view with id "webview", so each assertion compares the address requested with the one
 * loaded.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.webkit.WebView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterWebviewTest {
    Phone phone = new Phone();

    private String opened(Intent intent) {
        phone.open(ImageAdapterWebview.class, intent);
        return ((WebView) phone.findId("webview")).getUrl();
    }

    @Test
    public void theUrlHandedOnIsOpenedWithTheLoggedInUser() {
        // Before any user is saved, the URL passes through unchanged. After uid 1001 is stored, a
        // plain URL gains "?uid=1001", and one that already has a query gains "&uid=1001", so
        // "a?b=1" becomes "a?b=1&uid=1001".
        assertEquals("https://www.exam-site.example/knowledge", opened(new Intent().putExtra("url", "https://www.exam-site.example/knowledge")));
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
        assertEquals("https://www.exam-site.example/knowledge?uid=1001", opened(new Intent().putExtra("url", "https://www.exam-site.example/knowledge")));
        assertEquals("https://m.exam-site.example/a?b=1&uid=1001", opened(new Intent().putExtra("url", "https://m.exam-site.example/a?b=1")));
        // With an "isAddIndex" extra of "no" or "false", the uid is left off even though user 1001
        // is logged in.
        assertEquals("https://m.exam-site.example/tools", opened(new Intent().putExtra("url", "https://m.exam-site.example/tools").putExtra("isAddIndex", "no")));
        assertEquals("https://www.exam-site.example/mokao", opened(new Intent().putExtra("url", "https://www.exam-site.example/mokao").putExtra("isAddIndex", "false")));
    }

    @Test
    public void noUrlClosesTheScreen() {
        assertTrue(phone.open(ImageAdapterWebview.class, new Intent()).isFinishing());
    }
}
