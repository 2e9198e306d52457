/*
 * Fills a sectioned test-report grid. Header rows show the section title, and each item is a
 * square cell one sixth of the screen width that shows the question's sort number. The cell's
 * style comes from the user's answer string. "-1" gives the _n background with dark text. "-2", or
 * any answer of two or more characters, gives _s_e. A one-character answer gives _s when it equals
 * the right answer and _e when it does not.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.modules.discovery.domain.AnswerCordBean;
import com.ixneren.dxkt.modules.discovery.domain.TestReportSection;
import com.example.doxue.R;

import java.util.List;

public class AnswerResultAdapter extends BaseSectionQuickAdapter<TestReportSection,BaseViewHolder> {

    private Context context;

    public AnswerResultAdapter(int layoutResId, int sectionHeadResId, List<TestReportSection> data,Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TestReportSection item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.header);
    }


    @Override
    protected void convert(BaseViewHolder helper, TestReportSection item) {
        AnswerCordBean answerCordBean = item.t;
        RelativeLayout root = helper.getView(R.id.rl_root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // Set again on each bind so that recycled cells stay square at the current screen width.
        params.width = DensityUtil.getScreenWidth(context) / 6;
        params.height = params.width;
        root.setLayoutParams(params);
        TextView tvSort = helper.getView(R.id.tv_sort);
        tvSort.setText(answerCordBean.getSort() + "");
        // The else branch calls length() on the user answer, so any answer other than "-1" and
        // "-2" must be non-null.
        if ("-1".equals(answerCordBean.getUserAnswer())) {
            tvSort.setBackgroundResource(R.drawable.item_question_answercode_n);
            tvSort.setTextColor(ContextCompat.getColor(context, R.color.color_33));
        } else  {
            tvSort.setTextColor(ContextCompat.getColor(context, R.color.white));
            if ("-2".equals(answerCordBean.getUserAnswer())){
                tvSort.setBackgroundResource(R.drawable.item_question_answercode_s_e);
            }else if (answerCordBean.getUserAnswer().length() < 2) {
                if (answerCordBean.getUserAnswer().equals(answerCordBean.getRightAnswer())) { //正确
                    tvSort.setBackgroundResource(R.drawable.item_question_answercode_s);
                } else {
                    tvSort.setBackgroundResource(R.drawable.item_question_answercode_e);
                }
            } else {
                tvSort.setBackgroundResource(R.drawable.item_question_answercode_s_e);
            }
        }
    }
}
