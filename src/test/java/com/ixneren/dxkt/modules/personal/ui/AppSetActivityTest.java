/*
 * Each test gets a fresh backend and simulated phone on the settings screen. The tests cover the
 * mobile playback switch and the preference it writes, and the mobile download switch as
 * CourseDownloadChoiceActivity sees it. They also cover clearing the image cache folder and the
 * size it shows, and signing out, which ends the backend session for this device and resets the
 * stored user.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.mycourse.ui.CourseDownloadChoiceActivity;
import com.renraro.version.bean.SectionBean;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppSetActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before public void start() throws Exception { backend.start(); }
    @After public void stop() { backend.stop(); }

    @Test
    public void playingOnMobileNetworksIsKeptWhereThePlayerReadsIt() throws Exception {
        phone.open(AppSetActivity.class, new Intent());
        phone.step("tap cb_play_mobile");
        // "1" marks mobile playback as allowed. "2" is the default when the key is unset, and a
        // second tap writes it back.
        assertEquals("1", SharedPreferenceUtil.getInstance().getString("wifi_play_yes", "2"));
        phone.step("tap cb_play_mobile");
        assertEquals("2", SharedPreferenceUtil.getInstance().getString("wifi_play_yes", "2"));
    }

    @Test
    public void theMobileDownloadSwitchLetsTheDownloadChoiceGoOnOverMobileData() throws Exception {
        // Puts the simulated phone on mobile data before the screens open, so the download choice
        // takes the over-mobile-data path.
        phone.step("network mobile");
        phone.open(AppSetActivity.class, new Intent());
        phone.step("tap cb_download_mobile");
        // Fetches course "12"'s chapters for user 1001 through the app's own Retrofit service.
        // blockingFirst waits for the first response, which Gson then parses into the SectionBean
        // handed to the choice screen.
        SectionBean sections = new Gson().fromJson(RetrofitSingleton.getInstance().getsApiService()
                .getVideoChapterAndSections("12", 1001).blockingFirst(), SectionBean.class);
        CourseDownloadChoiceActivity choice = phone.open(CourseDownloadChoiceActivity.class,
                new Intent().putExtra("chapterList", (Serializable) sections.getData().getDir()));
        // Picks the one section on offer; the finished choice hands back its video id, "V1201",
        // under "intent".
        phone.step("tap itemRelativeLayout");
        phone.step("tap downloadChoiceEnsureImageView");
        phone.step("tap \"继续下载\"");   // no "去设置": the choice reads the switch from the first commit's "DOUXUE" file
        assertTrue(choice.isFinishing());
        assertEquals(Arrays.asList("V1201"), shadowOf(choice).getResultIntent().getStringArrayListExtra("intent"));
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        // Writes 2 × 1024 × 1024 zero bytes into the image cache folder, which the screen shows as
        // "2.00M".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/picture.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2 * 1024 * 1024]);
        phone.open(AppSetActivity.class, new Intent());
        assertEquals("2.00M", ((TextView) phone.findId("tv_cache_size")).getText().toString());
        phone.step("tap rl_clear_cache");
        // Clearing deletes the file itself, not just the figure, and the size then reads "0.00M".
        assertFalse(cached.exists());
        assertEquals("0.00M", ((TextView) phone.findId("tv_cache_size")).getText().toString());
    }

    @Test
    public void loggingOutEndsTheSessionOnTheServerAndForgetsTheUser() throws Exception {
        // Signing in through LoginActivity makes the backend record a session for 1001 under this
        // device's id.
        phone.open(LoginActivity.class, new Intent());
        phone.step("type et_phone 13800000001");
        phone.step("type et_pwd secret123");
        phone.step("tap rl_login");
        String device = SystemUtils.getDeviceId(RuntimeEnvironment.getApplication());
        assertEquals(Integer.valueOf(1001), backend.sessionOf(device));
        AppSetActivity screen = phone.open(AppSetActivity.class, new Intent());
        phone.step("tap btn_logout");
        // Logout asks for confirmation first. Confirming ends the backend session and leaves a
        // stored user with uid 0.
        phone.step("tap \"确认\"");
        assertTrue(screen.isFinishing());
        assertNull(backend.sessionOf(device));
        assertEquals(0, SharedPreferenceUtil.getInstance().getUser().getUid());
    }
}
