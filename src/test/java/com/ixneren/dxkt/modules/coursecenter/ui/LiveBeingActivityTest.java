/*
 * Drives LiveBeingActivity against a local Backend with user 1001 (小明) logged in. Each screen is
 * opened with a room number, client token, course id, title and a start time ten minutes in the
 * past. Tests act through Phone steps (tap, type, item, back) and then read either the visible
 * texts on screen or the rows the Backend holds in "lives", "feedback" and "notes". Together the
 * tests cover the vote dialog's counting and one-time answering, chat and emoticon input, public
 * and private notes, the exit-reason dialog, and refusal of a wrong token or an unbought course.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The live class: the room is joined with the course's token; chat, a vote, notes, and leaving with a reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LiveBeingActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    /**
     * The backend is started before anything else so the screen opened in each test can reach it.
     * The stored user supplies the nickname 小明 that the chat assertion later looks for.
     */
    @Before
    public void logIn() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        user.setUname("小明");
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After public void stop() { backend.stop(); }

    /**
     * The start time is the current epoch second minus 600, so the class appears to have started
     * ten minutes earlier.
     */
    private LiveBeingActivity enter(String number, String token, String kid) {
        return phone.open(LiveBeingActivity.class, new Intent().putExtra("number", number).putExtra("client_token", token)
                .putExtra("id", kid).putExtra("title", "假言推理").putExtra("time", String.valueOf(System.currentTimeMillis() / 1000 - 600)));
    }

    /**
     * Returns the row most recently appended to a Backend table, so the table must already hold at
     * least one row.
     */
    private JsonObject last(String table) {
        return backend.table(table).get(backend.table(table).size() - 1).getAsJsonObject();
    }

    /** The texts shown in the views with this id, under the view (list) named, or on the whole screen. */
    private List<String> texts(String under, int id) {
        List<String> out = new ArrayList<>();
        // With no list named, every root that phone.roots() returns is walked, which is how the
        // vote counts are read without naming a container. Otherwise only the subtree of the view
        // found under that id name is searched.
        for (View root : under == null ? phone.roots() : Collections.singletonList(phone.findId(under))) collect(root, id, out);
        return out;
    }

    private void collect(View v, int id, List<String> out) {
        // The walk is depth-first, parent before children, so results follow child order. Only
        // TextViews that are actually shown are kept, so hidden views left in the tree do not
        // enter the list.
        if (v.getId() == id && v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    @Test
    public void aVoteCastIsCountedAndAChatLineComesBack() throws Exception {
        // Opening the room with a matching token brings up the vote dialog straight away, because
        // this user has not yet answered it.
        LiveBeingActivity screen = enter("R1301", "tok-13", "13");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LiveVoteDialog);
        phone.step("tap \"如果B，那么A\"");
        phone.step("tap \"如果下雨，地就湿\"");
        phone.step("tap \"只有努力，才能成功\"");
        phone.step("type et_answer 逆否命题怎么判断");
        phone.step("tap btn_submit");
        // The counts read after submitting already include this user's choices. The disabled
        // submit button keeps the same vote from being sent twice.
        assertEquals("[4人, 1人, 0人, 3人, 3人, 1人]", texts(null, R.id.tv_select_num).toString());
        assertFalse(phone.findId("btn_submit").isEnabled());
        // The typed free-text answer is saved as "q3" under the voter key this test expects for
        // the logged-in user.
        JsonObject q1 = backend.table("lives").get(0).getAsJsonObject().getAsJsonArray("votes").get(0).getAsJsonObject();
        assertEquals("逆否命题怎么判断", q1.getAsJsonObject("voters").getAsJsonObject("1000001001").get("q3").getAsString());
        phone.step("tap tv_close");

        phone.step("type chat_edittext 老师好");
        phone.step("tap but_send");
        assertEquals("[老师好]", texts("recycleview_chatmsg", R.id.tv_content).toString());
        assertEquals("[小明]", texts("recycleview_chatmsg", R.id.tv_nickname).toString());

        // Back does not leave directly. It shows ExitLiveDialog, where a reason is picked at list
        // item 1 before tv_sure finishes the screen.
        phone.step("back");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitLiveDialog);
        phone.step("item recycleview 1");
        phone.step("tap tv_sure");
        assertTrue(screen.isFinishing());
        // The chosen reason reaches the "feedback" table together with the live's section id 2131.
        JsonObject feedback = last("feedback");
        assertEquals("播放卡顿严重", feedback.get("txt").getAsString());
        assertEquals("2131", feedback.get("section_id").getAsString());
    }

    @Test
    public void anIncompleteAnswerIsNotCountedAndAVoteIsAnsweredOnce() throws Exception {
        LiveBeingActivity screen = enter("R1301", "tok-13", "13");
        // One choice plus a text answer is not complete, so submitting records no voter and the
        // dialog closes anyway.
        phone.step("tap \"如果下雨，地就湿\"");
        phone.step("type et_answer 没有");
        phone.step("tap btn_submit");
        JsonObject vote = backend.table("lives").get(0).getAsJsonObject().getAsJsonArray("votes").get(0).getAsJsonObject();
        assertFalse(vote.has("voters") && vote.getAsJsonObject("voters").size() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Phone.settle runs after finish() so that the closing screen is done before the next one
        // opens.
        screen.finish();
        phone.settle();

        // The vote shows again because nothing was recorded. This time two choices plus the text
        // answer complete it, and the counts rise.
        enter("R1301", "tok-13", "13");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LiveVoteDialog);
        phone.step("tap \"A或者B\"");
        phone.step("tap \"小明是学生\"");
        phone.step("type et_answer 没有");
        phone.step("tap btn_submit");
        assertEquals("[3人, 1人, 1人, 2人, 2人, 2人]", texts(null, R.id.tv_select_num).toString());
        phone.current().finish();
        phone.settle();

        // On a third visit no vote dialog appears, because this user's answer is now stored.
        enter("R1301", "tok-13", "13");
        assertFalse(ShadowDialog.getLatestDialog() instanceof LiveVoteDialog);
    }

    @Test
    public void anEmoticonGoesIntoTheLineSentFromTheInputBar() throws Exception {
        LiveBeingActivity screen = enter("R1301", "tok-13", "13");
        // The vote dialog is closed first so that later taps reach the input bar.
        phone.step("tap tv_close");
        phone.step("tap tv_input");
        phone.step("type et_chat 懂了");
        phone.step("tap iv_emoticon");
        phone.step("item recyclerview_emoji 2");
        // The emoticon is appended to the typed text as its bracketed name.
        assertEquals("懂了【赞同】", screen.etChat.getChatText());
        // The send button is found among etChat's siblings and clicked directly. settle then lets
        // the send finish before the chat list is read.
        ViewGroup root = (ViewGroup) screen.etChat.getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.but_send) root.getChildAt(i).performClick();
        }
        phone.settle();
        assertEquals("[懂了【赞同】]", texts("recycleview_chatmsg", R.id.tv_content).toString());
        // After sending, the chat input is emptied.
        assertEquals("", screen.etChat.getChatText());
    }

    @Test
    public void aPublicNoteIsListedAndAPrivateOneIsNot() throws Exception {
        enter("R1301", "tok-13", "13");
        phone.step("tap tv_close");
        phone.step("tap \"笔记\"");
        phone.step("tap tv_input");
        phone.step("type et_note 只有A才B：B推出A");
        // A note saved without tapping iv_public is private. It gets the save toast but is not
        // added to the list.
        phone.step("tap te_save_note");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        phone.step("tap tv_input");
        phone.step("type et_note 逆否等价");
        phone.step("tap iv_public");
        phone.step("tap te_save_note");
        // Only the new public note and the note already on the server are listed, with the new one
        // first.
        assertEquals("[逆否等价, 论证推理先找结论，再找前提]", texts("recycleview", R.id.tv_content).toString());
        // The saved note carries section 2131 as jid and 131 as zid.
        JsonObject mine = last("notes");
        assertEquals("2131", mine.get("jid").getAsString());
        assertEquals("131", mine.get("zid").getAsString());
        phone.step("tap tv_input");
        // Saving with nothing typed is refused with the empty-note toast.
        phone.step("tap te_save_note");
        assertEquals("笔记不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRoomRefusesAWrongTokenAndAnUnboughtCourseStaysClosed() throws Exception {
        // A token that does not match room R1301 closes the screen with the wrong-token toast.
        // Course 11's own room and token still close it, because user 1001 has not bought that
        // course.
        LiveBeingActivity screen = enter("R1301", "tok-11", "13");
        assertEquals("直播间口令错误,请联系工作人员", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        screen = enter("R1102", "tok-11", "11");
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
