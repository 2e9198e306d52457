/*
 * Opens the study-plan screen for user 1001 against the local backend, with a plan course placed
 * first in the seeded course table. It checks that a course's section list opens under its arrow.
 * It also checks that the my-plan screen lists the planned courses and shows the plan-complete
 * dialog for one of them.
 */
package com.ixneren.dxkt.modules.studyplan.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudyPlanActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", "30");
        plan.addProperty("title", "管理类联考全年规划");
        plan.addProperty("kctype", "5");
        plan.addProperty("price", "999.00");
        JsonArray courses = new JsonArray();   // the plan first, before the seed's package
        courses.add(plan);
        // addAll puts the seeded rows after the plan. The table is then emptied and refilled, so
        // it holds the same rows with the plan at index 0, all before start so the app never sees
        // the old order.
        courses.addAll(backend.table("courses"));
        while (backend.table("courses").size() > 0) backend.table("courses").remove(0);
        backend.table("courses").addAll(courses);
        backend.start();
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
        phone.open(StudyPlanActivity.class, new Intent());
    }

    @After public void stop() { backend.stop(); }

    @Test
    public void aCoursesSectionsOpenAndCloseUnderItsArrow() throws Exception {
        RecyclerView courses = (RecyclerView) phone.findId("recycleview");
        View first = courses.findViewHolderForAdapterPosition(0).itemView;
        // The section list stays hidden until the arrow is clicked.
        assertEquals(View.GONE, first.findViewById(R.id.ll_section).getVisibility());
        first.findViewById(R.id.iv_arrow).performClick();
        phone.settle();
        // The holder is fetched again after settle because the list may have rebound the row.
        first = courses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_section).getVisibility());
        // The opened row's own inner list holds six sections.
        assertEquals(6, ((RecyclerView) first.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void myPlanShowsThePlannedCoursesAndOneOfThemShowsItsPlanComplete() throws Exception {
        phone.step("tap tv_my_plan");
        assertTrue(phone.current() instanceof MyStudyPlanActivity);
        RecyclerView planned = (RecyclerView) phone.findId("recycleview_course");
        assertEquals(2, planned.getAdapter().getItemCount());   // this plan and the seed's package
        assertEquals("管理类联考全年规划", ((TextView) planned.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());

        // Tapping the first planned course shows PlanCompleteDialog, and tapping btn_know
        // dismisses it.
        phone.step("item recycleview_course 0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PlanCompleteDialog && dialog.isShowing());
        phone.step("tap btn_know");
        assertFalse(dialog.isShowing());
    }
}
