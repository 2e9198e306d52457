/*
 * Menu fragment whose four rows lead to the user's wrong answers, saved questions, practice
 * history and exam papers. One click handler serves every row. It first sends users without a
 * positive uid to the login screen. Otherwise it opens the matching screen, using deep-link URIs
 * for three rows and MyExaminationActivity directly for the papers, and then records a click event
 * labelled for that row.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;

import org.piwik.sdk.extra.TrackHelper;

public class MyTikuFragment extends BaseFragment {

    private View rootView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.my_tiku_fragment, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @OnClick({R.id.rl_my_error, R.id.rl_my_collection, R.id.rl_record, R.id.rl_my_examination})
    public void onClick(View view) {

        // A uid of zero or less counts as not logged in; the tapped screen is not opened and no
        // event is tracked.
        if(SharedPreferenceUtil.getInstance().getUser().getUid() <= 0 ) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }


        String myTikuName;

        // Every handled case assigns myTikuName, so the tracking call below always has a label; an
        // unexpected id returns before tracking.
        switch (view.getId()) {
            case R.id.rl_my_error:
                myTikuName = "做题-我的题库-我的错题";
                // Implicit VIEW intent: the activity that registers this scheme and path receives
                // it, and startActivity throws ActivityNotFoundException if none does.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("doxuewang://ixneren/list/questions/error")));
                break;
            case R.id.rl_my_collection:
                myTikuName = "做题-我的题库-题目收藏";
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("doxuewang://ixneren/list/questions/collection")));
                break;
            case R.id.rl_record:
                myTikuName = "做题-我的题库-做题记录";
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("doxuewang://ixneren/list/questions/exercise_history")));
                break;
            case R.id.rl_my_examination:
                myTikuName = "做题-我的题库-我的试卷";
                Intent intent = new Intent(getActivity(), MyExaminationActivity.class);
                startActivity(intent);
                break;
            default:
                return;
        }

        // Sends one event with category frequency and action click, named by the row label,
        // through the application-wide tracker.
        TrackHelper.track().event("frequency", "click")
                .name(myTikuName)
                .with(MyApplication.getInstance().getTracker());

    }

    /**
     * Nothing is loaded lazily here; the rows are static and only respond to clicks.
     */
    @Override
    protected void lazyLoad() {

    }
}
