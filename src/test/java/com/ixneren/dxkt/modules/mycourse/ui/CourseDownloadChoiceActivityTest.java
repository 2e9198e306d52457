/*
 * Checks which sections the download-choice screen lets through. The section tree comes from the
 * app's own Retrofit API on the test backend and is handed to the screen as an extra; every shown
 * row is clicked and the ensure button tapped. A course with allowed sections closes with their
 * video ids as the result, and one with none stays open.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.example.doxue.R;
import com.google.gson.Gson;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.renraro.version.bean.SectionBean;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDownloadChoiceActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before public void start() throws Exception { backend.start(); phone.step("network wifi"); }

    @After public void stop() { backend.stop(); }

    /** The choice screen over the sections that the backend lists for the user, each row tapped, then the download button. */
    private CourseDownloadChoiceActivity chooseAll(String course) throws Exception {
        // blockingFirst waits for the first response for user 1001, which Gson parses into a
        // SectionBean whose dir list becomes the chapterList extra.
        SectionBean sections = new Gson().fromJson(RetrofitSingleton.getInstance().getsApiService()
                .getVideoChapterAndSections(course, 1001).blockingFirst(), SectionBean.class);
        CourseDownloadChoiceActivity screen = phone.open(CourseDownloadChoiceActivity.class,
                new Intent().putExtra("chapterList", (Serializable) sections.getData().getDir()));
        ExpandableListView list = screen.findViewById(R.id.downloadELV);
        // Only rows the list has laid out as children are visited, and rows without an
        // itemRelativeLayout are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.itemRelativeLayout);
            if (row != null) row.performClick();
        }
        phone.step("tap downloadChoiceEnsureImageView");
        return screen;
    }

    @Test
    public void theAllowedSectionsOfABoughtCourseAreHandedBackAndTheOthersRefused() throws Exception {
        CourseDownloadChoiceActivity bought = chooseAll("12");
        assertTrue(bought.isFinishing());
        ArrayList<String> chosen = shadowOf(bought).getResultIntent().getStringArrayListExtra("intent");
        assertEquals(Arrays.asList("V1201", "V1202"), chosen); // V1203 may not be downloaded
        assertEquals("2个视频准备下载", ShadowToast.getTextOfLatestToast());

        CourseDownloadChoiceActivity notBought = chooseAll("14");
        // Course 14 yields no downloadable video, so the screen stays open and shows the no-video
        // toast.
        assertFalse(notBought.isFinishing());
        assertEquals("没有视频下载", ShadowToast.getTextOfLatestToast());
    }
}
