/*
 * Hosts DiscoveryFragment in a bare AppCompatActivity and checks its exam countdown and where its
 * rows lead, for a logged-in user and for uid 0. open starts the backend, stores the user, adds
 * the fragment and lets the main thread settle. Each test then taps rows and goes back between
 * them. stop finishes every activity the phone still holds, top first, and only then stops the
 * backend.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.ui.ImageAdapterWebview;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.studycenter.ui.EntranceExamTimeActivity;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The discovery tab, shown in a screen of its own as MainActivity shows it among its tabs, and what it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @After
    public void stop() {
        // Finishing the current screen and settling until none is left keeps activities opened by
        // taps in one test from outliving it.
        while (phone.current() != null) {
            phone.current().finish();
            phone.settle();
        }
        backend.stop();
    }

    private void open(int uid) throws Exception {
        backend.start();
        User user = new User();
        user.setUid(uid);
        SharedPreferenceUtil.getInstance().setUser(user);
        AppCompatActivity screen = phone.open(AppCompatActivity.class, new Intent());
        // commitNow attaches the fragment synchronously, and the settle that follows runs whatever
        // it posted, so its views can be found right after open.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoveryFragment()).commitNow();
        phone.settle();
    }

    @Test
    public void itCountsDownToTheExamAndOpensTheQuestionBankAndItsPages() throws Exception {
        open(1001);
        assertTrue(((TextView) phone.findId("tv_entrance_exam")).getText().toString().startsWith("距2027年全国管理类专业学位联考还有"));
        phone.step("tap rl_questions_bank");
        assertTrue(phone.current() instanceof QuestionBankClassifyActivity);
        phone.step("back");
        phone.step("tap rl_zhishiku");
        assertTrue(phone.current() instanceof ImageAdapterWebview);
        // The page address carries the uid passed to open, here 1001.
        assertEquals("http://www.exam-site.example/knowledge?uid=1001", ((android.webkit.WebView) phone.findId("webview")).getUrl());
        phone.step("back");
        phone.step("tap rl_entrance_exam");            // its ViewBinding binds the countdown's row
        assertTrue(phone.current() instanceof EntranceExamTimeActivity);
    }

    @Test
    public void loggedOutTheQuestionBankAsksToLogIn() throws Exception {
        // A uid of 0 is the logged-out case in these tests; with it the question bank leads to
        // LoginActivity instead.
        open(0);
        phone.step("tap rl_questions_bank");
        assertTrue(phone.current() instanceof LoginActivity);
    }
}
