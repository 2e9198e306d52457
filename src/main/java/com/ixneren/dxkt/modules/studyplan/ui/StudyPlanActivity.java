/*
 * Lists study-plan courses in a vertical RecyclerView filled with fixed entries built in code, and
 * opens MyStudyPlanActivity from the my-plan view. onCreate binds views, then initView creates the
 * adapter over the shared list, and only after that does initData fill it, because initData calls
 * the adapter. The back view finishes the activity.
 */
package com.ixneren.dxkt.modules.studyplan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.modules.studyplan.adapter.StudyPlanCourseAdapter;
import com.ixneren.dxkt.modules.studyplan.domain.StudyPlanCourseBean;
import com.example.doxue.R;

import java.util.ArrayList;

public class StudyPlanActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    private StudyPlanCourseAdapter studyPlanCourseAdapter;
    /**
     * Backs the adapter from construction; initData appends every course entry to it.
     */
    private ArrayList<StudyPlanCourseBean> list = new ArrayList<>();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_plan);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        studyPlanCourseAdapter = new StudyPlanCourseAdapter(R.layout.item_study_plan_course, list, context);
        recyclerView.setAdapter(studyPlanCourseAdapter);

    }


    @OnClick({R.id.back, R.id.tv_my_plan})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_my_plan:
                //我的学习计划
                startActivity(new Intent(context, MyStudyPlanActivity.class));
                break;
        }
    }


    /**
     * Builds 40 identical courses, each with a section count of 12 and a list of six identical
     * section beans, which makes 240 section beans in total.
     */
    private void initData() {
        for (int i = 0; i < 40; i++) {
            StudyPlanCourseBean bean = new StudyPlanCourseBean();
            bean.setContent("大纲解析与复习规划");

            bean.setTitle("管理类联考历年真题解");
            bean.setImageurl("https://image.example/data/upload/201709/01/1504251634457512_640x360.jpg");
            bean.setSection_count(12);
            bean.setTime("视频总时长00:20:30");


            // This local list shadows the field, which is why the field is reached through
            // this.list below.
            ArrayList<StudyPlanCourseBean.SectionBean> list = new ArrayList<>();
            for (int j = 0; j < 6; j++) {
                StudyPlanCourseBean.SectionBean sectionBean = new StudyPlanCourseBean.SectionBean();
                sectionBean.setLast_time("上次观看到12:12");
                sectionBean.setState(1);
                sectionBean.setTime("视频时长18:18");
                sectionBean.setTitle("1.1 自然数的概念");
                list.add(sectionBean);
            }

            bean.setSectionBeans(list);
            this.list.add(bean);
            // Runs on every pass, after each append, so when the loop ends the adapter holds all
            // 40 entries.
            studyPlanCourseAdapter.setNewData(this.list);
        }
    }
}
