/*
 * Registers the test with the default EventBus, so each EventMessagePlayNextVideo posted while the
 * rating screen runs is collected in next. The After method unregisters it, so later tests never
 * see this instance. Each test opens the screen for section "13-2", with "13-3" as the next video.
 * It then checks the memo row the backend stored for that section and that exactly one play-next
 * event was posted.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.app.Activity;
import android.content.Intent;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.mycourse.domain.EventMessagePlayNextVideo;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rating asked for after a section: given by hand, or five stars by itself when the countdown runs out. */
@RunWith(RobolectricTestRunner.class)
public class MyAlertDialogActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();
    /**
     * Filled by on(); each test expects it to hold exactly one event.
     */
    final List<EventMessagePlayNextVideo> next = new ArrayList<>();

    @Subscribe public void on(EventMessagePlayNextVideo e) { next.add(e); }

    @Before
    public void start() throws Exception {
        backend.start();
        EventBus.getDefault().register(this);
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After public void stop() { EventBus.getDefault().unregister(this); backend.stop(); }

    Activity open() {
        return phone.open(MyAlertDialogActivity.class, new Intent().putExtra("jieid", "13-2").putExtra("zhangid", "1").putExtra("nextvideo", "13-3"));
    }

    @Test
    public void aRatingGivenByHandIsKeptAndTheNextSectionPlays() throws Exception {
        Activity screen = open();
        // Tapping the fourth star is stored as a star value of "4.0"; the typed text goes into
        // other_memo.
        phone.step("tap iv_star4");
        phone.step("type et_gain 讲得很清楚");
        phone.step("tap btn_submit");
        assertTrue(screen.isFinishing());
        assertEquals("4.0", backend.row("memos", "jid", "13-2").get("star").getAsString());
        assertEquals("讲得很清楚", backend.row("memos", "jid", "13-2").get("other_memo").getAsString());
        assertEquals(1, next.size());
    }

    @Test
    public void leftAloneItRatesFiveStarsWhenTheCountdownRunsOut() throws Exception {
        Activity screen = open();
        // Waits 6.5 seconds of wall time so the screen's countdown can run out, then settle lets
        // the screen act on it. The screen submits five stars and finishes by itself.
        Thread.sleep(6500);
        phone.settle();
        assertTrue(screen.isFinishing());
        assertEquals("5.0", backend.row("memos", "jid", "13-2").get("star").getAsString());
        assertEquals(1, next.size());
    }
}
