/*
 * Checks that the lesson-material fragment for key 11-1, put on a bare FragmentActivity, shows its
 * page again after the activity is recreated.
 */
package com.renraro.ixneren.video.player;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app holds this fragment yet: the test puts it on a bare FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class SynchronizationProfileFragmentTest {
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
    public void aLessonsMaterialComesBackWhenTheScreenIsMadeAgain() throws Exception {
        FragmentActivity host = phone.open(FragmentActivity.class, new Intent());
        // commitNow and settle let the fragment load its material before the recreate, so the
        // check below is about what comes back afterwards.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SynchronizationProfileFragment.newInstance("11-1")).commitNow();
        phone.settle();
        phone.step("recreate");
        // The page is expected as the first child of layoutFragment, arriving through
        // loadDataWithBaseURL, and the last data it was given must hold the lesson text.
        WebView page = (WebView) ((ViewGroup) phone.findId("layoutFragment")).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("假言命题的三种形式"));
    }
}
