/*
 * Shows recent study grouped by date. Each outer row displays its date and hosts a vertical
 * RecyclerView, where a RecentStudyItemAdapter lists that date's entries from getRecent_study.
 */
package com.ixneren.dxkt.modules.personal.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.studycenter.adapter.RecentStudyItemAdapter;
import com.example.doxue.R;

import java.util.List;

public class LearningProcessAdapter extends BaseQuickAdapter<LearningProcessBean.DataBean.RecentStudyBeanX, BaseViewHolder> {
    private Context context;

    public LearningProcessAdapter(int layoutResId, @Nullable List<LearningProcessBean.DataBean.RecentStudyBeanX> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningProcessBean.DataBean.RecentStudyBeanX item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getDate());
        RecyclerView recycleview = (RecyclerView) helper.getView(R.id.recycleview);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and reverse layout is off.
        recycleview.setLayoutManager(new LinearLayoutManager(context, 1, false));
        // A fresh inner adapter is set on each bind, so a recycled row shows only the current
        // date's entries.
        recycleview.setAdapter(new RecentStudyItemAdapter(R.layout.item_recent_study, item.getRecent_study()));
    }
}
