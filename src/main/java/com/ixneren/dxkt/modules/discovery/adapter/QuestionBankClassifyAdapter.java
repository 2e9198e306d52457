/*
 * Binds knowledge points, each wrapped in a ClassifyParentBean, as rows of an expandable tree.
 * convert indents each row by its depth, sets the connector views from depth, index and
 * last-sibling state, and fills in the correct rate and the answered/total progress. A tap toggles
 * expansion through the base adapter. If the row is marked as having children but holds no
 * sub-items yet, onClick fires first so the host can fetch them. The listener must be set before
 * any tap.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.modules.discovery.domain.ClassifyParentBean;
import com.example.doxue.R;

import java.util.List;

/**
 * 练习题分类
 */

public class QuestionBankClassifyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "QuestionBankClassifyAdapter";
    public OnGroupitemClickListener onGroupitemClickListener;

    /**
     * Maps item types 0 through 9 to the same parent layout, so an entity of any of those types is
     * inflated the same way and then cast to ClassifyParentBean in convert.
     */
    public QuestionBankClassifyAdapter(List<MultiItemEntity> data) {
        super(data);
        for (int i = 0; i < 10; i++) {
            addItemType(i, R.layout.item_expandable_parent);
        }

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        final ClassifyParentBean lv0 = (ClassifyParentBean) item;
        helper.setText(R.id.tv_title, lv0.knowledgePointBean.getPoint());
        TextView rate = helper.getView(R.id.tv_correct_rate);
        TextView horSpace = helper.getView(R.id.tv_hor_space);
        TextView verSpace = helper.getView(R.id.tv_ver_space);
        TextView tvLine = helper.getView(R.id.tv_line);
        RelativeLayout rootView = helper.getView(R.id.rl_root_view);
        // Indents the row by 15dp per tree level: a depth-2 point gets 30dp of left padding, and a
        // root point gets none.
        rootView.setPadding(lv0.knowledgePointBean.getTreeDepth() * (DensityUtil.dp2px(mContext, 15)), 0, 0, 0);
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) verSpace.getLayoutParams();

        // Roots hide the horizontal spacer and show the vertical one, except the first root.
        // Deeper rows always show the vertical spacer, and only the first child shows the
        // horizontal one, with the vertical spacer's start margin set to 0 instead of 15dp.
        if (lv0.knowledgePointBean.getTreeDepth() == 0) {
            horSpace.setVisibility(View.INVISIBLE);
            if (lv0.knowledgePointBean.getIndex() == 0) {
                verSpace.setVisibility(View.INVISIBLE);
                mLayoutParams.setMarginStart(DensityUtil.dp2px(mContext, 15));
            } else {
                verSpace.setVisibility(View.VISIBLE);
                mLayoutParams.setMarginStart(DensityUtil.dp2px(mContext, 15));
            }
        } else {
            verSpace.setVisibility(View.VISIBLE);
            if (lv0.knowledgePointBean.getIndex() == 0) {
                horSpace.setVisibility(View.VISIBLE);
                mLayoutParams.setMarginStart(DensityUtil.dp2px(mContext, 0));
            } else {
                horSpace.setVisibility(View.GONE);
                mLayoutParams.setMarginStart(DensityUtil.dp2px(mContext, 15));
            }
        }
        verSpace.setLayoutParams(mLayoutParams);
        // For the last sibling, the line below the row shows only while it is expanded, so a
        // collapsed last row ends its branch; all other rows keep the line.
        if (lv0.knowledgePointBean.isIs_last()) {
            if (lv0.isExpanded()) {
                tvLine.setVisibility(View.VISIBLE);
            } else {
                tvLine.setVisibility(View.INVISIBLE);
            }
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }

        String correctRate = null;
        if (lv0.knowledgePointBean.getCorrect_rate() >= 0) {
            correctRate = "正确率: " + lv0.knowledgePointBean.getCorrect_rate() + "%";
        } else {
            correctRate = "正确率:- -";
        }
        rate.setText(correctRate);
        helper.setText(R.id.tv_count, lv0.knowledgePointBean.getRecord_count() + "/" + lv0.knowledgePointBean.getQuestion_count());
        ProgressBar progress = helper.getView(R.id.progressbar);
        progress.setMax(lv0.knowledgePointBean.getQuestion_count());
        progress.setProgress(lv0.knowledgePointBean.getRecord_count());


        // child == 1 marks a point that can expand, and its icon follows the expanded state; every
        // other point gets a plain dot.
        if (lv0.knowledgePointBean.getChild() == 1) {
            helper.setImageResource(R.id.iv_expand, lv0.isExpanded() ? R.mipmap.question_retract : R.mipmap.question_expand);
        } else {
            helper.setImageResource(R.id.iv_expand, R.mipmap.children_dot);
        }
        helper.itemView.setOnClickListener(v -> {
            // The listener is notified before expanding so the host can load and attach sub-items;
            // the toggle below still runs straight away.
            if (!lv0.hasSubItem()&& lv0.knowledgePointBean.getChild() == 1) { //子项尚未加载，通知外部获取
                onGroupitemClickListener.onClick(helper.getAdapterPosition(), lv0.hasSubItem());
            }
            //展开和收起
            int pos = helper.getAdapterPosition();
            if (lv0.isExpanded()) {
                collapse(pos);
            } else {
                expand(pos);
            }
        });

        helper.getView(R.id.iv_special_exercise).setOnClickListener(view -> {
            //去专项训练
            onGroupitemClickListener.onSpecialExercise(lv0.knowledgePointBean.getPoint_id(), lv0.knowledgePointBean.getPoint());
        });
    }

    /**
     * 分组条目点击和专项训练回调
     */
    public interface OnGroupitemClickListener {
        void onClick(int pos, boolean hasSubItem);

        void onSpecialExercise(String pointId, String name);
    }

    public void setOnGroupitemClickListener(OnGroupitemClickListener onGroupitemClickListener) {
        this.onGroupitemClickListener = onGroupitemClickListener;
    }
}
