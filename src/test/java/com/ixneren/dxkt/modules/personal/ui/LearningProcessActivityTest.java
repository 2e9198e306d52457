/*
 * Checks the learning progress chart against watch records in the backend's table for user 1001.
 * One test replaces that user's records with three of known length. It expects per-day minutes for
 * the last seven days and, under last year, per-month hours with a total. The other test shares
 * the screen to WeChat and expects a saved, non-empty image.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.File;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chart keeps the points that the screen computes from the user's watch records. */
@RunWith(RobolectricTestRunner.class)
public class LearningProcessActivityTest {
    Backend backend = new Backend();

    @After public void stop() { backend.stop(); }

    /**
     * One watch record for user 1001 on section "11-1" of course 11. studytime is in Unix seconds,
     * and the span from 0 to seconds is the time watched; every value is a string except kid.
     */
    private static JsonObject record(long time, int seconds) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", "1001");
        r.addProperty("kid", 11);
        r.addProperty("jid", "11-1");
        r.addProperty("studytime", String.valueOf(time));
        r.addProperty("video_from", "0");
        r.addProperty("video_to", String.valueOf(seconds));
        return r;
    }

    /** The screen, opened by user 1001 over the backend as it now stands. */
    private Phone open() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
        Phone phone = new Phone();
        phone.open(LearningProcessActivity.class, new Intent());
        return phone;
    }

    @Test
    public void thisYearShowsTheMinutesOfTheLastSevenDaysAndLastYearTheHoursOfEachMonth() throws Exception {
        // Unix seconds, the unit the records keep studytime in.
        long now = System.currentTimeMillis() / 1000;
        Calendar march = Calendar.getInstance();
        // Noon on 15 March of the year before.
        march.set(march.get(Calendar.YEAR) - 1, Calendar.MARCH, 15, 12, 0, 0);
        JsonArray records = backend.table("watch_records");
        // Drops the user's existing records, walking backwards so each removal leaves the
        // unvisited indices unchanged.
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).getAsJsonObject().get("uid").getAsString().equals("1001")) records.remove(i);
        }
        // 1200 s today is 20 minutes and 600 s two days ago is 10 minutes; 5400 s last March is
        // 1.5 hours.
        records.add(record(now, 1200));
        records.add(record(now - 2 * 86400, 600));
        records.add(record(march.getTimeInMillis() / 1000, 5400));
        Phone phone = open();

        ILineDataSet days = ((LineChart) phone.findId("chart")).getData().getDataSets().get(0);
        // Seven days ending today: index 6 is today at 20, index 4 is two days ago at 10, and
        // index 5, yesterday, has nothing.
        assertEquals(7, days.getEntryCount());
        assertEquals(20f, days.getEntryForIndex(6).getY(), 0.001);
        assertEquals(10f, days.getEntryForIndex(4).getY(), 0.001);
        assertEquals(0f, days.getEntryForIndex(5).getY(), 0.001);

        phone.step("tap rbtn_last_year");
        // The chart is read again after the tap because the screen builds a new data set for last
        // year.
        ILineDataSet months = ((LineChart) phone.findId("chart")).getData().getDataSets().get(0);
        assertEquals(12, months.getEntryCount());
        // Twelve months from January: index 2 is March at 5400 / 3600 = 1.5 hours, April is 0, and
        // the total reads "1h30m".
        assertEquals(1.5f, months.getEntryForIndex(2).getY(), 0.001);
        assertEquals(0f, months.getEntryForIndex(3).getY(), 0.001);
        assertEquals("1h30m", ((TextView) phone.findId("tv_time")).getText().toString());
    }

    @Test
    public void aUserWithRecordsSharesTheProgressDrawnAboveTheList() throws Exception {
        Phone phone = open();
        // Counts earlier shares first, so only the entry this tap adds is checked, whatever
        // earlier tests recorded.
        int shared = OnekeyShare.shown.size();
        phone.step("tap img_share");
        phone.step("tap ll_wechat");
        assertEquals(shared + 1, OnekeyShare.shown.size());
        assertEquals("Wechat", OnekeyShare.shown.get(shared).get("platform"));
        // The shared entry names the platform "Wechat" and points at an image file the screen
        // wrote, which must not be empty.
        assertTrue(new File(OnekeyShare.shown.get(shared).get("imagePath")).length() > 0);
    }
}
