/*
 * Downloads a bought live replay through VodDownLoader, with DownLoadingLiveFragment as its
 * listener, and then checks the stored file and the row's click. Setup starts the backend, reports
 * external storage as mounted and attaches the fragment to a bare FragmentActivity. The test
 * builds the database record from the live sections the API returns for course 13 and user 1001,
 * starts the download and polls the database until a local path appears. It then compares the file
 * with the bytes Downloads.file serves.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.doxue.R;
import com.gensee.download.VodDownLoader;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.download.LivebackDBHlper;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveSectionBean;
import com.ixneren.dxkt.modules.coursecenter.ui.LivePlayBackActivity;
import com.ixneren.dxkt.modules.download.domain.DownloadLivebackBean;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownLoadingLiveFragmentTest {
    Backend backend = new Backend();
    FragmentActivity host;
    DownLoadingLiveFragment fragment;

    @Before
    public void open() throws Exception {
        backend.start();
        // Set before the fragment is built, so anything it checks at creation already sees storage
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new DownLoadingLiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After public void stop() { backend.stop(); }

    @Test
    public void aBoughtReplayIsDownloadedWithTheServedBytesAndOpensFromItsFile() throws Exception {
        // what the replay screen keeps and starts for the replay of live 2133 (course 13, bought by user 1001)
        LiveSectionBean.DataBean.DirBean dir = RetrofitSingleton.getInstance().getsApiService().getLiveSections("13", 1001)
                .blockingFirst().getData().getDir().get(1);
        // The first replay of the second directory entry.
        LiveSectionBean.DataBean.DirBean.JielistBean jie = dir.getJielist().get(0);
        // The record's key "VOD1303" is the same id passed to download and later to getBean, which
        // ties the three together.
        LivebackDBHlper.getIntance().insert(new DownloadLivebackBean(jie.getLive_playback_url(), "VOD1303", jie.getVideo_title(), "13",
                jie.getId(), dir.getId(), jie.getVideo_title(), dir.getVideo_title(), dir.getOrder(), jie.getOrder(),
                jie.getLive_room_id(), jie.getLive_sdk_id(), null, jie.getExpire_time(), jie.getIsBuy()));
        VodDownLoader.instance(host, fragment, Constants.download_path).download("VOD1303");

        DownloadLivebackBean bean = null;
        // Up to 200 rounds, each advancing the main looper 50 ms and sleeping 20 ms of real time,
        // because the download runs off the main thread and both clocks have to move.
        for (int i = 0; i < 200 && (bean == null || bean.getLocalPath() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            bean = LivebackDBHlper.getIntance().getBean("VOD1303");
        }
        // If the path never appeared, new File(null) throws here and the test fails.
        assertArrayEquals(Downloads.file("VOD1303"), Files.readAllBytes(new File(bean.getLocalPath()).toPath()));
        RecyclerView list = host.findViewById(R.id.recycleview_live);
        // Another 100 ms of looper time lets the list rebind with the finished state before row 0
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("完成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());

        // Clicking the finished row starts LivePlayBackActivity with the local file path under
        // "localpath".
        list.getChildAt(0).performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(LivePlayBackActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(bean.getLocalPath(), play.getStringExtra("localpath"));
    }
}
