package com.ixneren.dxkt.modules.mycourse.ui;

import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * 课后习题. CourseVideoCourseDetailActivity implements its listener and holds a field of it;
 * nothing in the first commit creates one (the lesson's exercises are shown by MyOrderPracticeFragment).
 */
public class AfterSchoolExerciseFragment extends Fragment {

    /**
     * Host activities implement this to receive a Uri; this class itself never calls it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
