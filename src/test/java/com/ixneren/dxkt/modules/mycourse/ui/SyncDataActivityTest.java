/*
 * Adds a DownloadInfo for video "V1101" to DataSet, then opens SyncDataActivity with section
 * "11-1" and that video id. It checks that the title comes from the download entry and that two
 * headings of the material appear in order in the HTML the WebView loaded. DataSet is reached
 * through static methods, so the After method removes the entry and later tests never see it.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app starts SyncDataActivity; it names a lesson of the download list, as ExerciseActivity does. */
@RunWith(RobolectricTestRunner.class)
public class SyncDataActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before public void start() throws Exception { backend.start(); }

    @After public void stop() { DataSet.removeDownloadInfo("V1101"); backend.stop(); }

    @Test
    public void aLessonsMaterialsAreShownInOrder() throws Exception {
        DownloadInfo lesson = new DownloadInfo("V1101", "第1节", 100, 0, 0, new Date());
        // The screen title shown later is this video title, not the "第1节" passed to the
        // constructor.
        lesson.setVideo_title("1.1 第1节");
        DataSet.addDownloadInfo(lesson);
        phone.open(SyncDataActivity.class, new Intent().putExtra("jid", "11-1").putExtra("video_id", "V1101"));
        assertEquals("1.1 第1节", ((TextView) phone.findId("syncDataTitleTextView")).getText().toString());
        // Reads the HTML handed to loadDataWithBaseURL, as the Robolectric shadow recorded it.
        String page = shadowOf((WebView) phone.findId("syncDatawebview")).getLastLoadDataWithBaseURL().data;
        // A missing first heading gives indexOf -1 and fails the first check; the second check
        // needs it to come before "逆否等价".
        assertTrue(page.indexOf("假言命题的三种形式") >= 0 && page.indexOf("假言命题的三种形式") < page.indexOf("逆否等价"));
    }
}
