/*
 * Lists the exam papers that question search can switch to, one title row per paper.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperListBean;
import com.example.doxue.R;

import java.util.List;

/**
 * 搜题切换试卷适配
 */
public class SelectExamPaperAdapter extends BaseQuickAdapter<ExamPaperListBean.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it only refers to the title view of the most recently bound
     * row.
     */
    private TextView tvTitle;

    public SelectExamPaperAdapter(int layoutResId, @Nullable List<ExamPaperListBean.DataBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperListBean.DataBean.ItemsBean item) {
        tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getPaper());
    }
}
