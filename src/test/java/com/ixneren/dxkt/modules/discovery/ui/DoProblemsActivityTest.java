/*
 * Works through exam papers in DoProblemsActivity with the Phone helper and a Backend started for
 * each test, logged in as uid 1001 unless a test logs in again. openPaper opens a paper by id and
 * taps start. Answers go in through the page's JavaScript bridge, span taps, list items and
 * typing, and some checks read DoProblemsActivity's static recordList directly. The tests cover
 * marking on the result screen, a logged-out submit, saving a half-done paper and resuming it, and
 * a picture answer uploaded from a file and from a streamed gallery item.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.example.doxue.R;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean.DataBean.LastSubmitBean.RecordBean;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.tiku.ui.MyExaminationActivity;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.nio.file.Files;

import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoProblemsActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        logIn(1001);
    }

    @After
    public void stop() {
        // Finishing the current activity may reveal another, so the loop runs until none is left,
        // settling after each; then the backend stops.
        while (phone.current() != null) {
            phone.current().finish();
            phone.settle();
        }
        backend.stop();
    }

    /**
     * The logged-out test passes uid 0.
     */
    void logIn(int uid) {
        User user = new User();
        user.setUid(uid);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    void openPaper(String id) throws Exception {
        // Every paper here is opened with type 0.
        phone.open(DoProblemsActivity.class, new Intent().putExtra("id", id).putExtra("type", 0));
        phone.step("tap tv_start");
    }

    /** Lays a list out whole, as scrolling through it would. */
    void layOut(View list) {
        // Exactly 400px wide and unbounded in height, so a list lays out and binds every row, not
        // just the rows one screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 400, list.getMeasuredHeight());
    }

    int background(String sort) {
        // Returns the drawable resource that the matching item's background was created from, so
        // marks can be compared by resource id.
        return shadowOf(phone.findText(sort).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aPaperAnsweredPartlyRightIsMarkedItemByItem() throws Exception {
        openPaper("p3");
        phone.step("js webview android.option 0");      // single choice: right
        phone.step("js webview android.option 2");      // single choice: wrong
        phone.step("span tv_subject 0");                 // cloze: blanks 1 and 2 right, 3 left open
        phone.step("item recycleview 0");
        phone.step("span tv_subject 1");
        phone.step("item recycleview 1");
        phone.step("tap iv_answer_result");
        phone.step("item recycleview_result 8");         // to the reading: right, wrong, right
        phone.step("item recycleview 1");
        phone.step("item recycleview 0");
        phone.step("item recycleview 0");
        // The subjective answer is typed, so it is saved as that text rather than "-1" or "-2".
        phone.step("type et_question 学习方便推不出学校无用。");
        phone.step("tap iv_answer_result");
        phone.step("tap tv_submit");
        phone.step("tap tv_sure");

        assertTrue(phone.current() instanceof AnswerResultActivity);
        assertEquals("10", ((TextView) phone.findId("tv_score")).getText().toString());
        assertEquals("62%", ((TextView) phone.findId("tv_accuracy")).getText().toString());
        // Laid out first, so every numbered item has a view and a background to read.
        layOut(phone.findId("recycleview"));
        // Numbers follow the paper's order: 1-2 are the single choices, 3-5 the cloze blanks, 6-8
        // the reading and 9 the typed answer. So 5, left open, gets the _n mark and 7, answered
        // wrong, the _e mark.
        assertEquals(R.drawable.item_question_answercode_s, background("1"));
        assertEquals(R.drawable.item_question_answercode_e, background("2"));
        assertEquals(R.drawable.item_question_answercode_s, background("4"));
        assertEquals(R.drawable.item_question_answercode_n, background("5"));
        assertEquals(R.drawable.item_question_answercode_e, background("7"));
        assertEquals(R.drawable.item_question_answercode_s_e, background("9"));
    }

    @Test
    public void loggedOutTheSubmitAsksToLogIn() throws Exception {
        logIn(0);
        openPaper("p1");
        phone.step("js webview android.option 1");
        phone.step("tap iv_answer_result");
        phone.step("tap tv_submit");
        // Instead of submitting, a login dialog shows and the paper screen stays current.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TikuLoginDialog);
        assertTrue(phone.current() instanceof DoProblemsActivity);
    }

    @Test
    public void savedForLaterThePaperGoesOnWhereItWasLeft() throws Exception {
        openPaper("p1");
        phone.step("js webview android.option 3");
        // Back, then tv_save, keeps the paper to continue later.
        phone.step("back");
        phone.step("tap tv_save");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        phone.open(MyExaminationActivity.class, new Intent());
        assertEquals("未完成", ((TextView) phone.findText("未完成")).getText().toString());
        phone.step("item recycleview 1");
        assertTrue(phone.current() instanceof DoProblemsActivity);
        // On resuming, the first question keeps option 3, and the second, never answered, holds
        // "-1".
        assertEquals("3", ((RecordBean) DoProblemsActivity.recordList.get(0).get(0)).getAnswer());
        assertEquals("-1", ((RecordBean) DoProblemsActivity.recordList.get(0).get(1)).getAnswer());
    }

    @Test
    public void aSubjectiveQuestionIsAnsweredWithAPicture() throws Exception {
        openPaper("p3");
        phone.step("tap iv_answer_result");
        // The answer card leads to the subjective question, which sits at recordList index 3, item
        // 0.
        phone.step("item recycleview_result 12");
        phone.step("tap tv_image_input");
        Activity activity = phone.current();
        View pictures = ((View) phone.findId("tv_image_input").getParent()).findViewById(R.id.recycleview);
        layOut(pictures);
        // The placeholder's iv_default starts the gallery pick for a result.
        pictures.findViewById(R.id.iv_default).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picture = File.createTempFile("answer", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        // The pick is answered with a file URI; the fragment reads those four bytes and uploads
        // them.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        phone.settle();

        RecordBean record = (RecordBean) DoProblemsActivity.recordList.get(3).get(0);
        // A picture without text is stored as "-2" with one picture URL.
        assertEquals("-2", record.getAnswer());
        assertEquals(1, record.getPic().size());
        assertTrue(record.getPic().get(0).startsWith("https://quiz.learnhub.example/upload/"));

        // a gallery's picture comes as a stream, in parts: all of it is sent
        layOut(pictures);
        pictures.findViewById(R.id.iv_default).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult();
        Uri gallery = Uri.parse("content://media/external/images/media/7");
        // The gallery URI's content is registered as two joined streams, {5, 6} then {7, 8}.
        shadowOf(activity.getContentResolver()).registerInputStream(gallery,
                new SequenceInputStream(new ByteArrayInputStream(new byte[]{5, 6}), new ByteArrayInputStream(new byte[]{7, 8})));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gallery));
        phone.settle();
        record = (RecordBean) DoProblemsActivity.recordList.get(3).get(0);
        assertEquals(2, record.getPic().size());
        // Fetching the second picture URL returns all four bytes, so the upload read the stream to
        // its end.
        assertArrayEquals(new byte[]{5, 6, 7, 8}, RetrofitSingleton.getOkHttpClient()
                .newCall(new Request.Builder().url(record.getPic().get(1)).build()).execute().body().bytes());
    }
}
