/*
 * Lists course attachments, writing each CourseFileBean's attachment name into the row's title
 * view. No other field of the bean is bound.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseFileBean;
import com.example.doxue.R;

import java.util.List;

public class CourseFileAdapter extends BaseQuickAdapter<CourseFileBean, BaseViewHolder> {


    /**
     * layoutResId must contain a view with id tv_title.
     */
    public CourseFileAdapter(int layoutResId, @Nullable List<CourseFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseFileBean item) {
        helper.setText(R.id.tv_title, item.getAttach_name());

    }
}
