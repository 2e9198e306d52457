package com.ixneren.dxkt.modules.download.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.example.doxue.R;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
    public void aDownloadedLessonOpensInTheCoursePlayerFromItsCourse() throws Exception {
        DownloadInfo done = new DownloadInfo("1.1", "101", "1", "121", "12-1", "", "英语二阅读免费课",
                "V1201", "第1节", "1.1 第1节", 100, "12", "", "600", 400, 0, "0", 0);
        DataSet.addDownloadInfo(done);
        DownloadManageActivity screen = phone.open(DownloadManageActivity.class, new Intent());
        ((ViewPager) screen.findViewById(R.id.viewpager_download)).setCurrentItem(1);
        phone.settle();
        phone.step("tap \"英语二阅读免费课\"");
        assertEquals(DownloadedCourseDetialsActivity.class, phone.current().getClass());
        // the tap itself: the course screen that it starts is the course area's
        RecyclerView lessons = phone.current().findViewById(R.id.recycleview);
        lessons.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(phone.current()).getNextStartedActivity();
        assertEquals(CourseVideoCourseDetailActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("12", play.getStringExtra("vid"));
        assertEquals("V1201", play.getStringExtra("download"));
    }
}
