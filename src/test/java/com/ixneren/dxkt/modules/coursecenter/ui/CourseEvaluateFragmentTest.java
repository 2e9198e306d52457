/*
 * Hosts CourseEvaluateFragment alone for course 11, logs user 1001 in, and writes an evaluation
 * through EvaluateActivity. It checks that the stored evaluation is listed, that a one-character
 * text leaves submit disabled, and that after submitting with four stars and going back the list
 * holds the new words and score as its second entry.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseEvaluateAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCommentsBean;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A buyer evaluates a course from its evaluations tab: too short is refused, the words and score come back in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CourseEvaluateFragmentTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    /** Holds the tab as CourseVideoCourseDetailActivity does: the course and whether it is bought. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout box = new FrameLayout(this);
            box.setId(android.R.id.custom);
            setContentView(box);
            // commitNow adds the fragment synchronously, so its list exists once onCreate returns;
            // the vid extra and the number 1 go straight to the constructor.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.custom, new CourseEvaluateFragment(getIntent().getStringExtra("vid"), 1)).commitNow();
        }
    }

    @After public void stop() { backend.stop(); }

    @Test
    public void anEvaluationIsKeptAndShownAmongTheCoursesOnes() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        user.setUname("小明");
        // Stored before the host opens, so the user is in place for the fragment and
        // EvaluateActivity.
        SharedPreferenceUtil.getInstance().setUser(user);
        phone.open(Host.class, new Intent().putExtra("vid", "11"));
        // The evaluation already stored for course 11 is shown before any new one is written.
        assertNotNull(phone.findText("数学部分讲得很细"));
        phone.step("tap tv_evaluate");
        assertTrue(phone.current() instanceof EvaluateActivity);
        phone.step("type et_evaluate x");
        // One character is too short, so submit stays disabled.
        assertFalse(phone.findId("btn_submit").isEnabled());
        phone.step("type et_evaluate 例题讲得清楚");
        ((RatingBar) phone.findId("ratingbar")).setRating(4);
        // The score is set on the bar itself just before submitting; the list later reports it as
        // the string "4".
        phone.step("tap btn_submit");
        phone.step("back");
        assertTrue(phone.current() instanceof Host);
        List<CourseCommentsBean.DataBean> shown = ((CourseEvaluateAdapter) ((RecyclerView) phone.findId("recycleview")).getAdapter()).getData();
        // Two entries, the existing one first and the new one appended at index 1.
        assertEquals(2, shown.size());
        assertEquals("例题讲得清楚", shown.get(1).getContent());
        assertEquals("4", shown.get(1).getScore());
    }
}
