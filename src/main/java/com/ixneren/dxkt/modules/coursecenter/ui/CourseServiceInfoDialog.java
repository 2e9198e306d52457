/*
 * Dialog that lists course service items in a vertical RecyclerView and closes when the confirm
 * button is pressed. The list given to the constructor is shown as it is, and in onCreate the
 * window is sized to the full screen width and to the screen height minus the status bar.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseServiceInfoAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseServiceInfoBean;
import com.example.doxue.R;

import java.util.ArrayList;

public class CourseServiceInfoDialog extends Dialog {

    private Context context;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private ArrayList<CourseServiceInfoBean> list;
    public CourseServiceInfoDialog(@NonNull Context context, ArrayList<CourseServiceInfoBean> list) {
        // The theme is set through the super constructor, so it applies before any content is
        // created.
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_infomation_dialog);
        // Binding has to follow setContentView, because recyclerView is looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        // Changed window attributes take effect only when passed back through setAttributes.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DensityUtil.getScreenWidth(context);
        layoutParams.height = DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context);
        getWindow().setAttributes(layoutParams);
        initView();

    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CourseServiceInfoAdapter adpter = new CourseServiceInfoAdapter(R.layout.item_course_service_info, list);
        recyclerView.setAdapter(adpter);
        // The list is passed to the constructor and then again through setNewData, so the same
        // list is shown either way.
        adpter.setNewData(list);
    }

    @OnClick(R.id.tv_sure)
    public void onclick(View view) {
        // tv_sure is the only bound id, so every click handled here dismisses the dialog.
        switch (view.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }
}
