/*
 * Runs a real download of video V1201 through DownloadController and NativeDownloadManager while
 * DownloadingFragment shows it. It pauses the download half-way and checks that the partial file
 * stops growing. It then resumes and checks the finished bytes and that the item moves to the
 * downloaded list. The controller's static lists are cleared first. waitFor polls DataSet for the
 * video's status while advancing both the main looper and real time.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.doxue.R;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.common.utils.download.DownloadController;
import com.ixneren.dxkt.component.download.NativeDownloadManager;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;

import host.Backend;
import host.Downloads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadingFragmentTest {
    Backend backend = new Backend();
    ListView list;

    @Before
    public void open() throws Exception {
        backend.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DownloadController.downloadingList.clear(); // the lists live as long as the process
        DownloadController.downloadedList.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadingFragment fragment = new DownloadingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The ListView is the first child of the fragment's root view.
        list = (ListView) ((ViewGroup) fragment.getView()).getChildAt(0);
    }

    @After public void stop() { backend.stop(); }

    /** Lets the main thread and the download work on until the video's state is this one (bounded). */
    private DownloadInfo waitFor(int status) throws InterruptedException {
        // Up to 200 rounds of 50 ms looper time and 20 ms real sleep. The download thread needs
        // real time, and its callbacks need the looper to run.
        for (int i = 0; i < 200 && DataSet.getDownloadInfo("V1201").getStatus() != status; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The extra 600 ms lets UI updates posted after the status change land before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return DataSet.getDownloadInfo("V1201");
    }

    @Test
    public void aPausedDownloadStopsGrowingAndResumedEndsWithTheServedBytes() throws Exception {
        byte[] served = Downloads.file("V1201");
        // a tap on the row half-way through, as the list's item click does
        NativeDownloadManager.getInstance().registerObserver(new NativeDownloadManager.DownloadObserver() {
            @Override public void onDownloadStateChange(DownloadInfo info) {}
            @Override public void onDownloadProgressChange(DownloadInfo info) {
                // Fires once at least half but not all of the bytes are in; for 1000 served bytes,
                // any position from 500 to 999. The observer unregisters itself first, so the
                // pause click is made only once.
                if (info.getStatus() == NativeDownloadManager.DOWNLOAD && info.getCurrentPosition() >= served.length / 2
                        && info.getCurrentPosition() < served.length) {
                    NativeDownloadManager.getInstance().unRegisterObserver(this);
                    DownloadController.parseItemClick(0);
                }
            }
        });
        // Nothing else in the test starts the download, so inserting the record is what sets it
        // going.
        DownloadController.insertDownloadInfo(new DownloadInfo("1.1", "101", "1", "121", "12-1", "", "英语二阅读免费课",
                "V1201", "第1节", "1.1 第1节", -1, "12", "", "600", 100, 0, "0", 0));
        // The .tmp file is where the bytes accumulate, both while downloading and once finished.
        File file = new File(Constants.VIDEO_DOWNLOAD, "V1201.tmp");

        DownloadInfo paused = waitFor(NativeDownloadManager.PAUSE);
        long length = file.length();
        assertEquals(NativeDownloadManager.PAUSE, paused.getStatus());
        assertTrue(length > 0 && length < served.length);
        // Half a second later the length is unchanged, which shows the pause stopped writing. The
        // stored position equals the bytes on disk, so a resume carries on from there.
        Thread.sleep(500);
        assertEquals(length, file.length());
        assertEquals(paused.getCurrentPosition(), length);
        assertEquals(1, list.getCount());
        assertEquals("已暂停", ((TextView) list.getChildAt(0).findViewById(R.id.loadingNumberProgressTextView)).getText().toString());

        // Clicking the paused row resumes the download.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(NativeDownloadManager.FINISH);
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        // Once finished, the item leaves the downloading list and is the one entry in
        // downloadedList.
        assertEquals(0, list.getCount());
        assertEquals(1, DownloadController.downloadedList.size());
    }
}
