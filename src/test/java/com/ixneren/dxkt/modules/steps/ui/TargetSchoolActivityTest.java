/*
 * Walks the three first-run steps: target schools, the exam type, then experience. Each step
 * refuses to go on with nothing chosen, shows a toast, and stays on its screen. Finishing opens
 * login with the three answers in the DOUXUE preferences. The school value joins each chosen name
 * with a leading asterisk, in the order tapped.
 */
package com.ixneren.dxkt.modules.steps.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ixneren.dxkt.modules.login.ui.LoginActivity;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The first-run steps: target schools, then the exam, then the experience, each handed on and then stored. */
@RunWith(RobolectricTestRunner.class)
public class TargetSchoolActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before public void start() throws Exception { backend.start(); }

    @After public void stop() { backend.stop(); }

    @Test
    public void schoolsThenAnExamThenExperienceAreStoredAndLeadToLogin() throws Exception {
        phone.open(TargetSchoolActivity.class, new Intent());
        // Next with no school chosen is refused, and the screen stays.
        phone.step("tap ll_next");
        assertEquals("至少选择一所学校", ShadowToast.getTextOfLatestToast());
        phone.step("tap ll_beijingdaxue");
        // the chosen school's white words stand on its colour
        View chosen = phone.findId("ll_beijingdaxue");
        // The text view is a child of the tapped layout, so the layout's background is behind that
        // text.
        assertSame(chosen, phone.findId("tv_beijing1").getParent());
        // Once chosen, the background is a GradientDrawable whose colour has alpha 0xff, fully
        // opaque.
        assertEquals(0xff, Color.alpha(((GradientDrawable) chosen.getBackground()).getColor().getDefaultColor()));
        phone.step("tap ll_fudandaxue");
        phone.step("tap ll_next");
        assertTrue(phone.current() instanceof TargetProjectActivity);
        // The exam step refuses to continue until a type is picked.
        phone.step("tap ll_next");
        assertEquals("选择一个联考类型", ShadowToast.getTextOfLatestToast());
        phone.step("tap ll_MBA");
        phone.step("tap ll_next");
        assertTrue(phone.current() instanceof ExperienceActivity);
        phone.step("tap ll_siliu");
        phone.step("tap ll_next");
        assertTrue(phone.current() instanceof LoginActivity);
        // All three answers are read from the DOUXUE preferences file, where the steps store them.
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("DOUXUE", Context.MODE_PRIVATE);
        // Two schools give *北京大学*复旦大学, each name with an asterisk in front of it.
        assertEquals("*北京大学*复旦大学", stored.getString("spschool", ""));
        assertEquals("MBA", stored.getString("sptarget_project", ""));
        assertEquals("四六级高分", stored.getString("spexperience", ""));
    }
}
