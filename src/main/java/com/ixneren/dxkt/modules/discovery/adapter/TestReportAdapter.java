/*
 * Binds a sectioned list of answer cards: header rows show their section's title, and item rows
 * show an answer's sort value with a background color chosen by whether the user's answer matches
 * the right answer.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.discovery.domain.AnswerCordBean;
import com.ixneren.dxkt.modules.discovery.domain.TestReportSection;
import com.example.doxue.R;

import java.util.List;

/**
 * 测试报告适配器
 */
public class TestReportAdapter extends BaseSectionQuickAdapter<TestReportSection, BaseViewHolder> {

    /**
     * Held only to resolve color resources in convert.
     */
    private Context context;

    public TestReportAdapter(int layoutResId, int sectionHeadResId, List<TestReportSection> data, Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TestReportSection item) {
        // Header rows show the section's header text in tv_title.
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestReportSection item) {
        AnswerCordBean data = item.t;
        TextView tvTitle =  helper.getView(R.id.tv_title);
        tvTitle.setText(data.getSort());
        // Theme color on a match, color_fb otherwise; the user answer must not be null because
        // equals is called on it.
        int isTrue = data.getUserAnswer().equals(data.getRightAnswer()) ? R.color.theme : R.color.color_fb;
        tvTitle.setBackgroundColor(ContextCompat.getColor(context, isTrue));
    }
}
