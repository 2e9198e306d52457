/*
 * Binds each recent-study entry to a row with two text fields, the study time and the video title.
 */
package com.ixneren.dxkt.modules.studycenter.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.personal.adapter.LearningProcessBean;
import com.example.doxue.R;

import java.util.List;

public class RecentStudyItemAdapter extends BaseQuickAdapter<LearningProcessBean.DataBean.RecentStudyBeanX.RecentStudyBean,
        BaseViewHolder> {

    public RecentStudyItemAdapter(int layoutResId, @Nullable List<LearningProcessBean.DataBean.RecentStudyBeanX.RecentStudyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningProcessBean.DataBean.RecentStudyBeanX.RecentStudyBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvVideoTitle = helper.getView(R.id.tv_video_title);

        // The time text is shown exactly as the bean supplies it, with no formatting here.
        tvTime.setText(item.getHuman_studytime());
        tvVideoTitle.setText(item.getVideo_title());

    }
}
