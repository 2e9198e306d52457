/*
 * Shows a screen of two choices and opens ExaminationPaperActivity for either; ButterKnife binds
 * the layout's clickable rows to onclick after inflation.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.modules.discovery.ui.ExaminationPaperActivity;
import com.example.doxue.R;

/**
 * 套卷练习: 真题演练和模拟试卷
 */
public class CoilingExerciseFragment extends BaseFragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.coiling_exercise_fragment, container, false);
        // Binding must follow inflation, since it looks up rl_real_paper and rl_mock_paper inside
        // rootView to attach the click handler.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.rl_real_paper, R.id.rl_mock_paper})
    public void onclick(View view) {
        Intent intent = new Intent(getActivity(), ExaminationPaperActivity.class);
        // The tapped view's id picks the type extra: rl_real_paper sends "真题试卷", and
        // rl_mock_paper, the only other bound id, sends "模拟试卷".
        intent.putExtra("type", view.getId() == R.id.rl_real_paper ? "真题试卷" : "模拟试卷");
        startActivity(intent);
    }
}
