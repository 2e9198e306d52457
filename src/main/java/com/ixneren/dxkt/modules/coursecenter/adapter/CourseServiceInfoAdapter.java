/*
 * Binds CourseServiceInfoBean items, each row showing the bean's title in tv_title and its content
 * in tv_content. Nothing else is read from the bean.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseServiceInfoBean;
import com.example.doxue.R;

import java.util.List;

public class CourseServiceInfoAdapter extends BaseQuickAdapter<CourseServiceInfoBean, BaseViewHolder> {
    public CourseServiceInfoAdapter(int layoutResId, @Nullable List<CourseServiceInfoBean> data) {
        super(layoutResId, data);

    }

    /**
     * The given layout must contain both tv_title and tv_content for the setText calls to have a
     * view.
     */
    @Override
    protected void convert(BaseViewHolder holder, CourseServiceInfoBean item) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setText(item.getContent());
        tv_title.setText(item.getTitle());
    }
}
