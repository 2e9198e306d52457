/*
 * Drives LivePlayBackActivity against a local Backend with user 1001 logged in. The local
 * study-record database is emptied before each test, so record counts start from zero. A replay is
 * opened by number and course id, plus optional extra pairs. Time passes by idling the main
 * looper, which moves playback and the recorded chat along. Assertions read list rows, the seek
 * bar and total time, the Backend's watch_records and evaluations tables, and the rows
 * LiveStudyRecordDBHlper still holds.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.database.LiveStudyRecordDBHlper;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.example.doxue.R;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The replay: it plays on the live-class service's clock with its recorded chat; notes, comments, study records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LivePlayBackActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        logIn(1001);
        // Records left over from an earlier test would otherwise change the counts asserted below.
        LiveStudyRecordDBHlper.getIntance().deleteAll();
    }

    @After public void stop() { backend.stop(); }

    private void logIn(int uid) {
        User user = new User();
        user.setUid(uid);
        user.setUname("小明");
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    /**
     * Extras come as name/value pairs, where extras[i] is the key and extras[i + 1] its value. An
     * odd count would index past the end of the array.
     */
    private LivePlayBackActivity watch(String number, String kid, String... extras) {
        Intent intent = new Intent().putExtra("number", number).putExtra("id", kid).putExtra("title", "论证推理");
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return phone.open(LivePlayBackActivity.class, intent);
    }

    private JsonObject last(String table) {
        return backend.table(table).get(backend.table(table).size() - 1).getAsJsonObject();
    }

    /**
     * Idles the main looper for that many simulated seconds, which runs whatever was posted for
     * that span, then settles the Phone.
     */
    private void play(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        phone.settle();
    }

    private List<String> texts(String list, int id) {
        List<String> out = new ArrayList<>();
        collect(phone.findId(list), id, out);
        return out;
    }

    private void collect(View v, int id, List<String> out) {
        // Visibility is not checked here, so TextViews with empty text still add an empty string
        // to the list.
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    @Test
    public void theRecordedChatFollowsThePositionAndTheNotesLoad() throws Exception {
        LivePlayBackActivity screen = watch("PB1303", "13");
        play(6);
        assertEquals("[同学们好，我们开始上课, 讲义在课程资料里下载, 老师好]", texts("recycleview_chat", R.id.tv_content).toString());
        // Rows without a role leave empty entries, which the two replace calls remove. For
        // example, "[教师, , 助教, ]" becomes "[教师, , 助教]" and then "[教师, 助教]".
        assertEquals("[教师, 助教]", texts("recycleview_chat", R.id.img_role).toString().replace(", ]", "]").replace(", , ", ", "));
        assertEquals("02:00:00", ((TextView) phone.findId("palyalltime")).getText().toString());
        SeekBar seekBar = (SeekBar) phone.findId("seekbarpalyviedo");
        seekBar.setProgress(1799000);
        // onStopTrackingTouch is called by hand because setProgress alone does not run the
        // listener's touch-release callback. Two more seconds of play then bring in a line
        // recorded later in the replay.
        screen.onStopTrackingTouch(seekBar);
        play(2);
        assertEquals("[同学们好，我们开始上课, 讲义在课程资料里下载, 老师好, 这一题选C，大家记一下]", texts("recycleview_chat", R.id.tv_content).toString());
        assertEquals("[论证推理先找结论，再找前提]", texts("recycleview", R.id.tv_content).toString());
    }

    @Test
    public void theToolMenuEvaluatesOnceAndOpensTheCustomerServiceChat() throws Exception {
        watch("PB1303", "13");
        phone.step("tap iv_down_arrow");
        phone.step("tap tv_evaluate");
        assertTrue(phone.current() instanceof EvaluateActivity);
        phone.current().finish();
        phone.settle();

        // An evaluation by user 1001 for course 13 is put straight into the backend. The second
        // visit then finds it and shows the already-evaluated toast instead of opening
        // EvaluateActivity.
        JsonObject mine = new JsonObject();
        mine.addProperty("kid", "13");
        mine.addProperty("uid", 1001);
        mine.addProperty("content", "好");
        mine.addProperty("score", "5");
        mine.addProperty("ctime", "1767312000");
        backend.table("evaluations").add(mine);
        watch("PB1303", "13");
        phone.step("tap iv_down_arrow");
        phone.step("tap tv_evaluate");
        assertEquals("你已经评价过该课程", ShadowToast.getTextOfLatestToast());
        // The consultation item opens IMWebViewActivity with the toolbar titled 知行学苑.
        phone.step("tap tv_consultation");
        assertTrue(phone.current() instanceof IMWebViewActivity);
        assertEquals("知行学苑", ((Toolbar) phone.findId("toolbar")).getTitle().toString());
    }

    @Test
    public void aLocalPlayIsRecordedAndSubmittedWhenLeaving() throws Exception {
        File recording = File.createTempFile("PB1303", ".rec");
        Files.write(recording.toPath(), new byte[]{1});
        // A file that exists at localpath makes the screen play locally, shown by the 本地播放 toast,
        // and it adds one study record for PB1303.
        watch("PB1303", "13", "vod_id", "VOD1303", "localpath", recording.getPath(), "section_id", "2133");
        assertEquals("本地播放", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LiveStudyRecordDBHlper.getIntance().getListBean("PB1303").size());
        phone.step("back");
        // Leaving sends the record to watch_records with section, course and user ids, and the
        // local row is then removed.
        JsonObject record = last("watch_records");
        assertEquals("2133", record.get("jid").getAsString());
        assertEquals("13", record.get("kid").getAsString());
        assertEquals("1001", record.get("uid").getAsString());
        assertEquals(0, LiveStudyRecordDBHlper.getIntance().getListBean("PB1303").size());
    }

    @Test
    public void aRecordTheServerRefusesIsKeptToBeSentLater() throws Exception {
        File recording = File.createTempFile("PB1303", ".rec");
        watch("PB1303", "13", "vod_id", "VOD1303", "localpath", recording.getPath(), "section_id", "9999");
        backend.row("lives", "id", "2133").addProperty("kid", "11");   // the server no longer has this replay in the course
        // The row count is taken before leaving, so an unchanged count shows the refused record
        // was not added. The record instead stays in the local list of unuploaded records.
        int sent = backend.table("watch_records").size();
        phone.step("back");
        assertEquals(sent, backend.table("watch_records").size());
        assertEquals(1, LiveStudyRecordDBHlper.getIntance().getUnUploadList().size());
    }

    @Test
    public void aReplayOfACourseNotBoughtIsClosed() throws Exception {
        // PB1101 belongs to course 11, which user 1001 has not bought, so the screen shows the
        // expired toast and finishes.
        LivePlayBackActivity screen = watch("PB1101", "11");
        assertEquals("课程已过期,请重新购买", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
