/*
 * Stores a finished download for user 1001, writes its video where a completed download leaves it,
 * cuts the network and plays the lesson from the downloads screen. The screen's second page lists
 * finished courses. Tapping the course and then its lesson opens SectionPlayerActivity, whose
 * player fragment must be playing from that local file.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.example.doxue.R;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.modules.coursecenter.ui.SectionPlayerActivity;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.player.ui.SectionMediaPlayFragment;

import host.Backend;
import host.Downloads;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadManageActivityTest {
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
    public void aDownloadedLessonPlaysItsFileWithNoNetwork() throws Exception {
        DownloadInfo done = new DownloadInfo("1.1", "101", "1", "121", "12-1", "", "英语二阅读免费课",
                "V1201", "第1节", "1.1 第1节", 100, "12", "", "600", 400, 0, "0", 0);
        // DataSet holds the record the downloads screen lists; the file below supplies its bytes.
        DataSet.addDownloadInfo(done);
        File file = new File(Constants.VIDEO_DOWNLOAD, "V1201.tmp"); // where NativeDownloadManager leaves a finished video
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Downloads.file("V1201"));
        // The network is cut before the screen opens, so playback can only come from the file.
        phone.step("network none");
        DownloadManageActivity screen = phone.open(DownloadManageActivity.class, new Intent());
        ((ViewPager) screen.findViewById(R.id.viewpager_download)).setCurrentItem(1);
        phone.settle();
        phone.step("tap \"英语二阅读免费课\"");
        assertEquals(DownloadedCourseDetialsActivity.class, phone.current().getClass());
        phone.step("tap \"1.1 第1节\"");
        // Five seconds give the player time to prepare and start before it is inspected.
        phone.step("wait 5");
        SectionMediaPlayFragment player = (SectionMediaPlayFragment) ((SectionPlayerActivity) phone.current())
                .getSupportFragmentManager().findFragmentById(R.id.free_player_layout);
        assertTrue(player.dwMediaPlayer.isPlaying());
        // The check relies on the player's toString beginning with the path it plays from.
        assertTrue(player.dwMediaPlayer.toString().startsWith(file.getPath()));
    }
}
