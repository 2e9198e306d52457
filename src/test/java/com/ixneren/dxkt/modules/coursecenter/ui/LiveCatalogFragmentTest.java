/*
 * Tests LiveCatalogFragment inside a minimal FragmentActivity that hands its intent extras
 * straight to the fragment as arguments. The LiveCourseBean it is given holds only the student
 * client token. Tapping rows of the catalogue list shows which entries open LiveBeingActivity or
 * LivePlayBackActivity, which number they pass on, and which leave the host on top. Backend starts
 * before and stops after each test, with user 1001 logged in.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveCourseBean;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A live course's catalogue, as the course's detail screen holds it: it opens the live on air and the replays bought. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LiveCatalogFragmentTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    /** Holds the catalogue with the arguments that CourseVideoCourseDetailActivity gives it. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The frame gets android.R.id.custom so the transaction has a container id to add
            // into. commitNow builds the fragment's view before onCreate returns, so tests can tap
            // rows immediately.
            FrameLayout box = new FrameLayout(this);
            box.setId(android.R.id.custom);
            setContentView(box);
            LiveCatalogFragment catalog = new LiveCatalogFragment();
            catalog.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, catalog).commitNow();
        }
    }

    @Before
    public void logIn() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        user.setUname("小明");
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After public void stop() { backend.stop(); }

    private void open(String kid, String token) {
        // Builds the smallest course bean the fragment receives: only the video's student client
        // token is set, and imageurl is empty.
        LiveCourseBean.DataBean.VideoBean video = new LiveCourseBean.DataBean.VideoBean();
        video.setLive_student_client_token(token);
        LiveCourseBean.DataBean data = new LiveCourseBean.DataBean();
        data.setVideo(video);
        LiveCourseBean course = new LiveCourseBean();
        course.setData(data);
        phone.open(Host.class, new Intent().putExtra("id", kid).putExtra("title", "直播课").putExtra("imageurl", "")
                .putExtra("liveCourseBean", course));
    }

    @Test
    public void theLiveOnAirAndABoughtReplayOpenAndTheUpcomingOneWaits() throws Exception {
        open("13", "tok-13");
        // Row 2 opens nothing and the host stays current. Row 1 opens room R1301, and once that
        // screen has finished and settled, row 4 opens replay PB1303.
        phone.step("item recycleview 2");
        assertTrue(phone.current() instanceof Host);
        phone.step("item recycleview 1");
        assertTrue(phone.current() instanceof LiveBeingActivity);
        assertEquals("R1301", phone.current().getIntent().getStringExtra("number"));
        phone.current().finish();
        phone.settle();
        phone.step("item recycleview 4");
        assertTrue(phone.current() instanceof LivePlayBackActivity);
        assertEquals("PB1303", phone.current().getIntent().getStringExtra("number"));
    }

    @Test
    public void whatIsNotBoughtStaysClosed() throws Exception {
        // For course 11, which user 1001 has not bought, row 1 gives the purchase toast and row 2
        // opens nothing.
        open("11", "tok-11");
        phone.step("item recycleview 1");
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        phone.step("item recycleview 2");
        assertTrue(phone.current() instanceof Host);
    }
}
