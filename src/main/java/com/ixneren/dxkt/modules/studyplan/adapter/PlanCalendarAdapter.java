/*
 * Fills a sectioned calendar list from PlanCalendarSection entries. Header rows show the section
 * title. Item rows become square cells that show the entry's sort number on a fixed background
 * with white text.
 */
package com.ixneren.dxkt.modules.studyplan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.modules.studyplan.domain.PlanCalendarBean;
import com.example.doxue.R;

import java.util.List;

public class PlanCalendarAdapter extends BaseSectionQuickAdapter<PlanCalendarSection, BaseViewHolder> {
    private Context context;

    public PlanCalendarAdapter(int layoutResId, int sectionHeadResId, List<PlanCalendarSection> data,Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PlanCalendarSection item) {
        // The header text is the string passed to the section's header constructor.
        TextView tvtitle = helper.getView(R.id.tv_title);
        String title = item.header;
        tvtitle.setText(title);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanCalendarSection item) {
        PlanCalendarBean planCalendarBean = item.t;

        RelativeLayout rlroot = helper.getView(R.id.rl_root);
        ViewGroup.LayoutParams layoutParams = rlroot.getLayoutParams();
        // The cell width is a seventh of the screen width in pixels, and the height copies it,
        // giving square cells; on a 1080 px screen, 1080 / 7 truncates to 154 px.
        layoutParams.width = DensityUtil.getScreenWidth(context) / 7;
        layoutParams.height = layoutParams.width;
        rlroot.setLayoutParams(layoutParams);

        TextView tvSort = helper.getView(R.id.tv_sort);
        // Appending to an empty string turns the sort value into text before it is set.
        tvSort.setText(planCalendarBean.getSort() + "");
        tvSort.setBackgroundResource(R.drawable.item_question_answercode_s);
        tvSort.setTextColor(ContextCompat.getColor(context, R.color.white));

    }
}
