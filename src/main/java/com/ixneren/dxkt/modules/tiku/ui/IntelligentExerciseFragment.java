/*
 * Lets the user pick a subject and requests a generated paper for it. The subject list is first
 * shown from a JSON copy in shared preferences, then refreshed from the API, which rewrites that
 * copy; the tab strip's listener records the selected index in subjectPosition. Tapping start
 * sends the chosen subject's id with the user id and, for a non-positive uid, a device id, and on
 * success opens DoProblemsActivity with the returned paper id.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.view.FilterTabFlayout;
import com.ixneren.dxkt.modules.discovery.domain.SubjectBean;
import com.ixneren.dxkt.modules.discovery.ui.DoProblemsActivity;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 智能练习: 选科目, 按做题情况出一套卷
 */
public class IntelligentExerciseFragment extends BaseFragment {
    @BindView(R.id.category_tab)
    FilterTabFlayout categoryTab;
    private View rootView;
    private SubjectBean subjectBean;
    private int subjectPosition = 0;
    private Disposable exerciseDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.intelligent_exercise_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Until a tab is picked subjectPosition stays 0, the first subject.
        categoryTab.setOnTabSelectListener(position -> subjectPosition = position);
        getSubject();
        return rootView;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        // Disposing the start request stops its callback from starting an activity or toasting
        // after the view is gone.
        if (exerciseDisposable != null) {
            exerciseDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void getSubject() {
        // Read first so the tabs appear before the network answers; an empty string means nothing
        // was cached yet and the tabs wait for the request.
        String cacheData = SharedPreferenceUtil.getInstance().getString("question_main_subject", "");
        if (!TextUtils.isEmpty(cacheData)) {
            setSubjectData(new Gson().fromJson(cacheData, SubjectBean.class));
        }
        RetrofitSingleton.getInstance().getsApiService().getSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only a response with state 1 and non-null data replaces the cache and the
                    // tabs; any other response or an error leaves the cached subjects as they
                    // were.
                    if (bean.getState() == 1 && bean.getData() != null) {
                        SharedPreferenceUtil.getInstance().putString("question_main_subject", new Gson().toJson(bean));
                        setSubjectData(bean);
                    }
                }, Throwable::printStackTrace);
    }

    private void setSubjectData(SubjectBean bean) {
        subjectBean = bean;
        // Titles follow data order, so tab index i maps to getData().get(i); e.g. three subjects
        // give three tabs and index 2 picks the third id.
        String[] titles = new String[bean.getData().size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = bean.getData().get(i).getTitle();
        }
        categoryTab.setTitles(titles);
    }

    @OnClick(R.id.tv_start)
    public void onclick(View view) {
        // Does nothing until some subject list has loaded.
        if (subjectBean == null || subjectBean.getData().isEmpty()) {
            return;
        }
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        String deviceId = null;
        // A uid of 0 or less also sends the device id; otherwise deviceId stays null, e.g. uid 0
        // sends "0" plus the device id.
        if (uid <= 0) {
            deviceId = SystemUtils.getDeviceId(getActivity());
        }
        String subjectId = subjectBean.getData().get(subjectPosition).getId();
        exerciseDisposable = RetrofitSingleton.getInstance().getsApiService().getIntelligentExercise(subjectId, uid + "", deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject jsonObject) -> {
                    if (jsonObject.get("state").getAsInt() == 1) {
                        Intent intent = new Intent(getActivity(), DoProblemsActivity.class);
                        intent.putExtra("type", 1);
                        // Reads data.paper_id from the response; type 1 and subject_id travel with
                        // it to DoProblemsActivity.
                        intent.putExtra("id", jsonObject.get("data").getAsJsonObject().get("paper_id").getAsString());
                        intent.putExtra("subject_id", subjectId);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    }
                }, Throwable::printStackTrace);
    }
}
