/*
 * Shows the user's study plan: a horizontal strip of planned courses loaded from the API service,
 * and a seven-column calendar grid built locally. onCreate inflates the layout and binds views,
 * then initView creates both adapters before getPlanCourse and getData feed them, so each adapter
 * exists by the time its data arrives. Tapping any course opens a PlanCompleteDialog, and the back
 * view finishes the activity.
 */
package com.ixneren.dxkt.modules.studyplan.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.studyplan.adapter.PlanCalendarAdapter;
import com.ixneren.dxkt.modules.studyplan.adapter.PlanCalendarSection;
import com.ixneren.dxkt.modules.studyplan.adapter.PlanCourseAdapter;
import com.ixneren.dxkt.modules.studyplan.domain.PlanCalendarBean;
import com.ixneren.dxkt.modules.studyplan.domain.PlanCourseBean;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyStudyPlanActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate before initView reads it for layout managers, adapters and
     * the dialog.
     */
    private Context context;

    @BindView(R.id.recycleview_course)
    RecyclerView recyclerViewCourse;

    @BindView(R.id.recycleview_calendar)
    RecyclerView recycleviewCalendar;

    private PlanCourseAdapter planCourseAdapter;
    /**
     * Handed to the course adapter when it is built; each successful response clears and refills
     * it.
     */
    private ArrayList<PlanCourseBean.DataBean> plancourselist = new ArrayList<>();

    private PlanCalendarAdapter planCalendarAdapter;
    /**
     * One flat list in which month header entries and day entries alternate in display order.
     */
    private ArrayList<PlanCalendarSection> planCalendarList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_study_plan);
        context = this;
        // Must follow setContentView so the RecyclerViews can be found, and must precede initView,
        // which uses them.
        ButterKnife.bind(this);
        initView();
        getPlanCourse();
       getData();
    }

    /**
     * 计划中的课程
     */
    private void getPlanCourse() {
        // The request is keyed by the uid string of the user held in SharedPreferenceUtil.
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // The call runs on the io scheduler and its result is delivered on the main thread, so the
        // adapter is only touched on the UI thread; an error is just printed and the shown list
        // stays as it was.
        RetrofitSingleton.getInstance().getsApiService().getPlanCourse(uidString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PlanCourseBean bean) -> {
                    plancourselist.clear();
                    plancourselist.addAll(bean.getData());
                    planCourseAdapter.setNewData(bean.getData());
                }, Throwable::printStackTrace);
    }

    private void initView() {
        //课程
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCourse.setLayoutManager(manager);
        planCourseAdapter = new PlanCourseAdapter(R.layout.item_plan_course, plancourselist, context);
        recyclerViewCourse.setAdapter(planCourseAdapter);

        planCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Every item opens the same dialog, whatever position i was tapped.
                new PlanCompleteDialog(context).show();
            }
        });
        //日历
        recycleviewCalendar.setLayoutManager(new GridLayoutManager(context, 7));
        // The adapter takes two layouts, one for day cells and one for month headers.
        planCalendarAdapter = new PlanCalendarAdapter(R.layout.item_plan_calendar, R.layout.item_plan_calendar_header, planCalendarList, context);
        recycleviewCalendar.setAdapter(planCalendarAdapter);

    }

    @OnClick({R.id.back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Builds three months, each a header plus 31 day entries numbered 0 to 30, so the list grows
     * by 3 × (1 + 31) = 96 entries on each call.
     */
    private void getData() {
        for (int i = 0; i < 3; i++) {
            // The form with a label string makes the month header; i = 0, 1, 2 gives months 5, 6
            // and 7.
            planCalendarList.add(new PlanCalendarSection(true,"2018年"+(5+i)+"月"));

            for (int j = 0; j < 31; j++) {
                // Every month gets 31 cells, whatever its real length.
                planCalendarList.add(new PlanCalendarSection( new PlanCalendarBean(j)));
            }
                }
        planCalendarAdapter.setNewData(planCalendarList);
    }

}
