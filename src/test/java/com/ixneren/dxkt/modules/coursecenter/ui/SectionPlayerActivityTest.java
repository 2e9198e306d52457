package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.example.doxue.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.domain.PlayVideoBean;
import com.ixneren.dxkt.modules.mycourse.ui.AfterSchoolNotesActivity;
import com.ixneren.dxkt.modules.mycourse.ui.ExerciseActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course 16 (paid): user 1004 bought it, user 1001 did not. */
@RunWith(RobolectricTestRunner.class)
public class SectionPlayerActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();
    /**
     * Set by open, so tests can read the activity behind the fragment it returns.
     */
    SectionPlayerActivity screen;

    @Before public void start() throws Exception { backend.start(); phone.step("network wifi"); }

    @After public void stop() { backend.stop(); }

    /**
     * The user is stored before the screen opens, so each call can switch accounts and reopen the
     * player.
     */
    private SectionMediaPlayFragment open(int uid, Intent intent) {
        User user = new User();
        user.setUid(uid);
        SharedPreferenceUtil.getInstance().setUser(user);
        screen = phone.open(SectionPlayerActivity.class, intent);
        return (SectionMediaPlayFragment) screen.getSupportFragmentManager().findFragmentById(R.id.free_player_layout);
    }

    private static Intent link(String section) {
        return new Intent().setData(Uri.parse("dxkt://play?kid=16&jid=" + section));
    }

    @Test
    public void aBoughtCoursePlaysOnIntoTheNextSection() throws Exception {
        SectionMediaPlayFragment player = open(1004, link("1601"));
        assertTrue(player.dwMediaPlayer.isPlaying());
        phone.step("wait 310");   // the 5-minute video ends, and the 5-second countdown to the next section runs out
        assertTrue(player.dwMediaPlayer.isPlaying());
        // The new video's player string begins with V1602, the next section's video.
        assertTrue(player.dwMediaPlayer.toString().startsWith("V1602"));
        assertEquals("1.2应用题", screen.tvCurrentSectionTitle.getText().toString());
    }

    @Test
    public void aCourseNotBoughtStopsAtTheEndOfItsTrial() throws Exception {
        // as the course detail starts it for a course with nothing bought: a trial of the section
        PlayVideoBean trial = new PlayVideoBean(false, "16", "V1601", "1.1比与比例", 0, 0, "1601", "1601", 0, true);
        SectionMediaPlayFragment player = open(1001, new Intent().putExtra("videoplay", trial));
        phone.step("wait 100");
        assertFalse(player.dwMediaPlayer.isPlaying());
        // Playback stops at 90 seconds, and tapping play afterwards only brings the buy-first
        // toast.
        assertEquals(90, player.dwMediaPlayer.getCurrentPosition() / 1000);
        phone.step("tap btnPlay");
        assertFalse(player.dwMediaPlayer.isPlaying());
        assertEquals("试看结束，请购买后观看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesFullScreenThenThePlayer() throws Exception {
        open(1004, link("1601"));
        phone.step("tap screenChangeBtn");
        // Full screen requests landscape. The first back only returns to portrait and keeps the
        // screen open; the second back finishes it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        phone.step("back");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertFalse(screen.isFinishing());
        phone.step("back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theNextSectionPlaysWhenTheEndOfLessonRatingCloses() throws Exception {
        SectionMediaPlayFragment player = open(1004, link("1601"));
        phone.step("wait 290");
        // Polls in one-second steps, at most 20, until VIDEO_PLAY_STATE is 3, so the test does not
        // depend on the exact end time.
        for (int i = 0; i < 20 && player.VIDEO_PLAY_STATE != 3; i++) phone.step("wait 1");   // to the end of the 5-minute section
        phone.step("tap ll_assess");
        assertEquals(AfterSchoolNotesActivity.class, phone.current().getClass());
        phone.step("tap iv_star5");
        phone.step("tap iv_close");   // AfterSchoolNotesActivity answers setResult(10)
        // Closing the rating returns to the player, which goes straight on to V1602.
        assertTrue(player.dwMediaPlayer.isPlaying());
        assertTrue(player.dwMediaPlayer.toString().startsWith("V1602"));
    }

    @Test
    public void whereTheUserLeftOffIsSubmittedAndPlaysOnFromThere() throws Exception {
        open(1004, link("1602"));
        phone.step("wait 60");
        phone.step("back");
        JsonObject last = null;
        // Scans every record and keeps the last one for uid 1004 and jid "16-2", so a later record
        // for that pair replaces an earlier one.
        for (JsonElement e : backend.table("watch_records")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("uid").getAsString().equals("1004") && rec.get("jid").getAsString().equals("16-2")) last = rec;
        }
        assertNotNull(last);
        int left = last.get("video_to").getAsInt();
        // After 60 seconds of play, a reported position from 59 to 62 is accepted. Reopening must
        // then resume within 2 seconds of that position.
        assertTrue(left >= 59 && left <= 62);
        SectionMediaPlayFragment again = open(1004, link("1602"));
        assertEquals(left, again.dwMediaPlayer.getCurrentPosition() / 1000, 2);
    }

    @Test
    public void aSectionOfABoughtPackagesCoursePlays() throws Exception {
        // user 1004's paid order holds the package 17, which holds course 14
        SectionMediaPlayFragment player = open(1004, new Intent().setData(Uri.parse("dxkt://play?kid=14&jid=1402")));
        assertTrue(player.dwMediaPlayer.isPlaying());
        assertEquals("1.2第2节", screen.tvCurrentSectionTitle.getText().toString());
    }

    @Test
    public void aLessonWithExercisesOffersThemAtItsEnd() throws Exception {
        SectionMediaPlayFragment player = open(1004, link("1601"));
        View end = player.getView().findViewById(R.id.playFinishRL), exercise = player.getView().findViewById(R.id.ll_exercise);
        // Waits up to 310 one-second steps for the end panel playFinishRL to become visible.
        for (int i = 0; i < 310 && end.getVisibility() != View.VISIBLE; i++) phone.step("wait 1");   // the lesson ends
        assertEquals(View.VISIBLE, exercise.getVisibility());
        phone.step("tap ll_exercise");
        assertTrue(phone.current() instanceof ExerciseActivity);
        // Calls my_option1 on the page's contact object, after which the page loads a JudgeMent
        // javascript URL carrying the result text.
        phone.step("js exerciseWebView contact.my_option1");
        assertEquals("javascript:JudgeMent('2','2','恭喜答对了，正确答案是B')", shadowOf((WebView) phone.findId("exerciseWebView")).getLastLoadedUrl());
    }
}
