/*
 * Opens the error book and the collection through the app's deep links and checks the per-subject
 * counts for user 1001 against the backend's data. One test removes the wrong-answered question,
 * one answers paper p1 again so that its entry leaves the error book, and one removes the
 * collected question. The count helper assumes each subject's title and its tv_count sit under the
 * same parent view.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.widget.TextView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The error book and the collected questions, opened by the app's links as the question-bank tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class ErrorQuestionClassifyActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After
    public void stop() {
        while (phone.current() != null) {
            phone.current().finish();
            phone.settle();
        }
        backend.stop();
    }

    /** The count shown beside the subject of that title. */
    private String count(String subject) {
        // Goes from the title text to its parent row and reads tv_count there, so the count always
        // belongs to the named subject whatever its position.
        return ((TextView) ((android.view.View) phone.findText(subject).getParent()).findViewById(com.example.doxue.R.id.tv_count)).getText().toString();
    }

    @Test
    public void theQuestionAnsweredWrongIsUnderItsSubjectAndCanBeRemoved() throws Exception {
        phone.step("view doxuewang://ixneren/list/questions/error");
        assertNotNull(phone.findText("我的错题"));
        assertEquals("1", count("逻辑"));                    // q203, answered 2 where 3 is right
        assertEquals("0", count("英语二"));
        phone.step("item recycleview 1");
        assertTrue(phone.current() instanceof ErrorBookActivity);
        assertEquals("1/1", ((TextView) phone.findId("tv_error_count")).getText().toString());
        phone.step("tap tv_del_error");
        // After removal the toast appears and the screen returns to the classify list, where the
        // logic count has dropped from 1 to 0.
        assertEquals("每次最多连续移除十条数据", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof ErrorQuestionClassifyActivity);
        assertEquals("0", count("逻辑"));
    }

    @Test
    public void aRedoAnsweredRightTakesTheQuestionOut() throws Exception {
        // Paper p1 is answered with options 1, 0 and 3, submitted and confirmed, and the error
        // book is then opened again.
        phone.open(DoProblemsActivity.class, new android.content.Intent().putExtra("id", "p1"));
        phone.step("tap tv_start");
        phone.step("js webview android.option 1");
        phone.step("js webview android.option 0");
        phone.step("js webview android.option 3");           // q203 right this time
        phone.step("tap iv_answer_result");
        phone.step("tap tv_submit");
        phone.step("tap tv_sure");
        phone.step("view doxuewang://ixneren/list/questions/error");
        assertEquals("0", count("逻辑"));
    }

    @Test
    public void aCollectedQuestionOpensAndIsRemoved() throws Exception {
        phone.step("view doxuewang://ixneren/list/questions/collection");
        assertNotNull(phone.findText("我的收藏"));
        assertEquals("1", count("逻辑"));
        phone.step("item recycleview 1");
        assertTrue(phone.current() instanceof QuestionCollectionListActivity);
        phone.step("tap tv_del");
        // The removal reaches the backend: the tiku_favorites table has no row left.
        assertEquals(0, backend.table("tiku_favorites").size());
        assertEquals("0", count("逻辑"));
    }
}
