/*
 * The player is stood in for by a bare FragmentActivity that receives the fragment with section
 * 1101 and course kid 11 as arguments. The fragment first lists questions of that lesson only, and
 * the all tab widens the list to the whole course but not beyond it. refresh switches the fragment
 * to section 1103. A question asked from there returns to the player and leads the lesson list,
 * and tapping it opens its detail.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The questions tab of the player, which hands it the lesson (by the number that the app has for it) and the course. */
public class CourseSectionQAFragmentTest extends QaScreens {

    @Test
    public void aLessonsAndItsCoursesQuestionsAndAQuestionAskedThere() throws Exception {
        logIn(1001);
        FragmentActivity player = phone.open(FragmentActivity.class, new Intent());
        CourseSectionQAFragment fragment = new CourseSectionQAFragment();
        Bundle args = new Bundle();
        args.putString("section_id", "1101");
        args.putString("kid", "11");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, and settle then lets its loading finish before
        // the text is read.
        player.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        phone.settle();
        assertTrue(shown().contains("条件充分性判断怎么快速排除选项？"));
        // A course-wide question is absent from the lesson tab, but the all tab below includes it.
        assertFalse(shown().contains("这门课有配套讲义吗？"));

        phone.step("tap \"全部问答\"");
        assertTrue(shown().contains("条件充分性判断怎么快速排除选项？"));
        assertTrue(shown().contains("这门课有配套讲义吗？"));
        assertFalse(shown().contains("这一节的长难句怎么拆分？"));

        // refresh takes only the new section id and keeps the course. Tapping the lesson tab
        // afterwards makes the list reflect section 1103.
        fragment.refresh("1103");
        phone.step("tap \"本节问答\"");
        phone.step("tap btn_put_question");
        assertEquals(CoursePutQuestionActivity.class, phone.current().getClass());
        phone.step("type et_question_content 第3节的图表题有什么技巧？");
        phone.step("tap btn_save");
        assertEquals(player, phone.current());
        assertTrue(shown().contains("第3节的图表题有什么技巧？"));
        // The 1103 lesson list has the new question and no longer the 1101 one.
        assertFalse(shown().contains("条件充分性判断怎么快速排除选项？"));

        phone.step("item recycleview 0");
        assertEquals(CourseQADetailsActivity.class, phone.current().getClass());
        // The first row is the new question, id 509, and it opens the older detail screen.
        assertEquals("509", phone.current().getIntent().getStringExtra("id"));
    }
}
