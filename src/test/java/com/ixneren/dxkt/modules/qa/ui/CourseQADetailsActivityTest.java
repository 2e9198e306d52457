/*
 * Checks the question-and-answer details screens against the Backend, using the phone, logIn and
 * shown that QaScreens provides. One test answers question 505 and finds the answer on both
 * details screens. One toggles likes and collections as two users. One makes the like endpoints
 * fail and expects each of three lists to keep its count.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.doxue.R;

import host.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CourseQADetailsActivityTest extends QaScreens {

    @Test
    public void anAnswerIsStoredAndShownInBothDetailsAnEmptyOneIsRefused() throws Exception {
        logIn(1002);
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "505").putExtra("kid", "11"));
        phone.step("tap btn_submit");
        // Nothing has been typed yet, so the first submit meets the empty-answer toast.
        assertEquals("请输入回答内容", ShadowToast.getTextOfLatestToast());
        phone.step("type et_answer 讲义在每一节的资料标签下。");
        phone.step("tap btn_submit");
        assertEquals("回答成功", ShadowToast.getTextOfLatestToast());
        // The count and the new text are read from the same screen right after the submit, so it
        // must refresh without being reopened.
        assertTrue(shown().contains("2条回答"));
        assertTrue(shown().contains("讲义在每一节的资料标签下。"));

        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "505"));
        assertTrue(shown().contains("讲义在每一节的资料标签下。"));
    }

    @Test
    public void likesAndCollectionsAreStoredForEachUser() throws Exception {
        logIn(1001);
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "501").putExtra("kid", "11"));
        // User 1001 starts with both the like and the collection set, so the taps take them away.
        // 1人点赞 becomes 0人点赞, and 已收藏 becomes 收藏 when the screen is opened again.
        assertTrue(shown().contains("1人点赞\n1条回答\n已收藏"));
        phone.step("tap iv_zan");
        phone.step("tap tv_collect");
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "501").putExtra("kid", "11"));
        assertTrue(shown().contains("0人点赞\n1条回答\n收藏"));

        // For user 1002 the same taps add rather than remove, taking the count from 0 back to 1,
        // so each user's like and collection are kept apart.
        logIn(1002);
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "501").putExtra("kid", "11"));
        phone.step("tap iv_zan");
        phone.step("tap tv_collect");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "501").putExtra("kid", "11"));
        assertTrue(shown().contains("1人点赞\n1条回答\n已收藏"));
    }

    @Test
    public void aLikeThatCannotBeSentIsUndoneInEachList() throws Exception {
        logIn(1001);
        // Each call to either failing route raises tries before it throws. This lets
        // likeTheFirstRowAndFail tell a request that was sent from a click that did nothing.
        Backend.Handler down = r -> { tries++; throw new IllegalStateException("the server is down"); };
        backend.route("port/video/operation_question_help", down);
        backend.route("v1/qa/wenda_zan_collect", down);
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "501").putExtra("kid", "11"));   // its answers
        likeTheFirstRowAndFail();
        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "505"));   // the answers, each with its follow-ups
        likeTheFirstRowAndFail();
        phone.open(MyQaActivity.class, new Intent());
        phone.step("tap \"我的收藏\"");   // the questions
        likeTheFirstRowAndFail();
    }

    private int tries;

    private void likeTheFirstRowAndFail() throws Exception {
        String before = firstRowsLikes();
        int triesBefore = tries;
        // The click goes around phone.step, which would settle on its own, so settle is called
        // here. It lets the failed request and any undo run before the count is read again.
        firstRow().findViewById(R.id.iv_zan).performClick();
        phone.settle();
        assertTrue(tries > triesBefore);
        assertEquals(before, firstRowsLikes());
    }

    /**
     * Returns the first child of recycleview that holds an iv_zan, passing over children without
     * one.
     */
    private View firstRow() {
        shown();   // lays the list out
        RecyclerView list = (RecyclerView) phone.findId("recycleview");
        for (int i = 0; ; i++) {
            if (list.getChildAt(i).findViewById(R.id.iv_zan) != null) return list.getChildAt(i);
        }
    }

    private String firstRowsLikes() {
        return ((TextView) firstRow().findViewById(R.id.tv_zan_num)).getText().toString();
    }
}
