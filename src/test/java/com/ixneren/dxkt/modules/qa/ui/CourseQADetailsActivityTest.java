/*
 * Exercises the detail screen opened with a question id and kid, over the seeded questions. It
 * covers answering, which is stored and shown both here and on the other detail screen, and likes
 * and collections, which are kept per user. Each change is confirmed by opening a fresh screen, so
 * values come from the backend and not from the screen's memory.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CourseQADetailsActivityTest extends QaScreens {

    @Test
    public void anAnswerIsStoredAndShownInBothDetailsAnEmptyOneIsRefused() throws Exception {
        // User 1002 answers question 505. The answer count then reads 2, so one answer was already
        // seeded.
        logIn(1002);
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "505").putExtra("kid", "11"));
        phone.step("tap btn_submit");
        assertEquals("请输入回答内容", ShadowToast.getTextOfLatestToast());
        phone.step("type et_answer 讲义在每一节的资料标签下。");
        phone.step("tap btn_submit");
        assertEquals("回答成功", ShadowToast.getTextOfLatestToast());
        // shown is called anew after submitting, so the text reflects the refreshed screen.
        assertTrue(shown().contains("2条回答"));
        assertTrue(shown().contains("讲义在每一节的资料标签下。"));

        phone.open(CourseQaDetailsNewActivity.class, new Intent().putExtra("id", "505"));
        assertTrue(shown().contains("讲义在每一节的资料标签下。"));
    }

    @Test
    public void likesAndCollectionsAreStoredForEachUser() throws Exception {
        logIn(1001);
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "501").putExtra("kid", "11"));
        // For 1001, question 501 starts liked once and collected, so the taps below undo both. The
        // reopened screen must show zero likes and a plain collect label.
        assertTrue(shown().contains("1人点赞\n1条回答\n已收藏"));
        phone.step("tap iv_zan");
        phone.step("tap tv_collect");
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "501").putExtra("kid", "11"));
        assertTrue(shown().contains("0人点赞\n1条回答\n收藏"));

        // Switching to 1002 shows the like and collection as separate per user: 1002's taps add
        // them back for 1002 alone.
        logIn(1002);
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "501").putExtra("kid", "11"));
        phone.step("tap iv_zan");
        phone.step("tap tv_collect");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        phone.open(CourseQADetailsActivity.class, new Intent().putExtra("id", "501").putExtra("kid", "11"));
        assertTrue(shown().contains("1人点赞\n1条回答\n已收藏"));
    }
}
