/*
 * Fills a sectioned answer-sheet grid. Header rows show the section title, and item rows show a
 * question's sort number in a square cell one sixth of the screen width. A record of "-1" gives
 * the _n background with dark text, and any other value, null included, gives the _s background
 * with white text.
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
import com.ixneren.dxkt.modules.discovery.domain.AnswerCodeSection;
import com.ixneren.dxkt.modules.discovery.domain.QuestionResultBean;
import com.example.doxue.R;

import java.util.List;

/**
 * 答题卡列表
 */
public class AnswerCodeAdapter extends BaseSectionQuickAdapter<AnswerCodeSection,BaseViewHolder> {

    /**
     * Used for screen-width and color lookups while binding.
     */
    private Context context;

    public AnswerCodeAdapter(int layoutResId, int sectionHeadResId, List<AnswerCodeSection> data,Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AnswerCodeSection item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.header);
    }


    @Override
    protected void convert(BaseViewHolder helper, AnswerCodeSection item) {
        QuestionResultBean answerCordBean = item.t;
        RelativeLayout root = helper.getView(R.id.rl_root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // Width and height are set again on every bind so that recycled cells stay square; for
        // example, a screen width of 1080 gives 180 by 180.
        params.width = DensityUtil.getScreenWidth(context) / 6;
        params.height = params.width;
        root.setLayoutParams(params);
        TextView tvSort = helper.getView(R.id.tv_sort);
        // Appending an empty string turns the sort value into a String before it is shown.
        tvSort.setText(answerCordBean.getSort() + "");
        // Because the constant comes first, a null record does not throw and falls through to the
        // second branch.
        if ("-1".equals(answerCordBean.getRecord())) {
            tvSort.setBackgroundResource(R.drawable.item_question_answercode_n);
            tvSort.setTextColor(ContextCompat.getColor(context, R.color.color_33));
        } else {
            tvSort.setBackgroundResource(R.drawable.item_question_answercode_s);
            tvSort.setTextColor(ContextCompat.getColor(context, R.color.white));
        }


    }
}
