/*
 * Opens the learn-together screen for course "11" against a local backend. It checks that the list
 * holds two learner rows plus one trailing row, and reads the first learner's progress text. The
 * backend is started inside the test and stopped by the After method, so a failed assertion still
 * shuts it down.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;
import android.widget.TextView;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A list screen: its adapter (on the com.chad.library stand-in) shows each learner of the course. */
@RunWith(RobolectricTestRunner.class)
public class LearnTogetherActivityTest {
    Backend backend = new Backend();

    @After public void stop() { backend.stop(); }

    @Test
    public void showsEachLearnerWithTheirProgress() throws Exception {
        backend.start();
        Phone phone = new Phone();
        phone.open(LearnTogetherActivity.class, new Intent().putExtra("vid", "11").putExtra("course_title", "精讲"));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) phone.findId("recycleview");
        // The adapter counts one row after the learners, so two learners give an item count of
        // three, and subtracting one leaves the learner count.
        assertEquals(2, list.getAdapter().getItemCount() - 1);   // and the load-more row
        TextView progress = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.example.doxue.R.id.tv_progress);
        assertEquals("学习进度：75%", progress.getText().toString());
    }
}
