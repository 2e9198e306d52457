/*
 * Binds the rows of a course's nested section list. Each row shows the section title, getTime and
 * getLast_time joined by two spaces, and a spinner offering a status choice.
 */
package com.ixneren.dxkt.modules.studyplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.studyplan.domain.StudyPlanCourseBean;
import com.example.doxue.R;

import java.util.List;

public class StudyPlanCourseSectionAdapter extends BaseQuickAdapter<StudyPlanCourseBean.SectionBean, BaseViewHolder> {

    /**
     * Spinner options shared by every row; the first entry is a prompt and the other two are the
     * statuses.
     */
    private String[] data = new String[]{"请选择状态", "已掌握", "待强化"};
    private Context context;

    public StudyPlanCourseSectionAdapter(int layoutResId, @Nullable List<StudyPlanCourseBean.SectionBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyPlanCourseBean.SectionBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTimeCount = helper.getView(R.id.tv_time_count);
        AppCompatSpinner spinner = helper.getView(R.id.spinner);

        tvTitle.setText(item.getTitle());
        tvTimeCount.setText(item.getTime() + "  " + item.getLast_time());

        // A new ArrayAdapter over the three options is built on every bind, using the platform's
        // simple spinner item layout.
        spinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_item, data));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}
