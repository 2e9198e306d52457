package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.net.Uri;

import com.example.doxue.R;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.player.ui.SectionMediaPlayFragment;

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
public class SectionPlayerActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();
    SectionPlayerActivity screen;

    @Before public void start() throws Exception { backend.start(); }

    @After public void stop() { backend.stop(); }

    /** The user opens the free first section of course 16 (a paid course) from its link and watches it to its end. */
    private SectionMediaPlayFragment watchFirstSection(int uid) throws Exception {
        User user = new User();
        user.setUid(uid);
        SharedPreferenceUtil.getInstance().setUser(user);
        phone.step("network wifi");
        screen = phone.open(SectionPlayerActivity.class, new Intent().setData(Uri.parse("dxkt://play?kid=16&jid=1601")));
        SectionMediaPlayFragment player = (SectionMediaPlayFragment) screen.getSupportFragmentManager().findFragmentById(R.id.free_player_layout);
        assertTrue(player.dwMediaPlayer.isPlaying());
        phone.step("wait 310");   // the 5-minute video ends, and the 5-second countdown to the next section runs out
        return player;
    }

    @Test
    public void aCourseNotBoughtStopsAfterItsFreePartAndAsksToBuy() throws Exception {
        SectionMediaPlayFragment player = watchFirstSection(1001);
        assertFalse(player.dwMediaPlayer.isPlaying());
        assertEquals("下一节需要购买课程后观看，请先购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoughtCoursePlaysOnIntoTheNextSection() throws Exception {
        SectionMediaPlayFragment player = watchFirstSection(1004);
        assertTrue(player.dwMediaPlayer.isPlaying());
        assertTrue(player.dwMediaPlayer.toString().startsWith("V1602"));
        assertEquals("1.2应用题", screen.tvCurrentSectionTitle.getText().toString());
    }
}
