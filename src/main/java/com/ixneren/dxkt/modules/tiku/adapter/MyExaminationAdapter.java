/*
 * Binds each exam record to a list row: BaseQuickAdapter calls convert once per bound item, which
 * fills the title and time and then picks the status text and colour from is_submit.
 */
package com.ixneren.dxkt.modules.tiku.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.tiku.bean.MyExaminationBean;
import com.example.doxue.R;

import java.util.List;

/**
 * 我的试卷: 做过和暂存的试卷
 */
public class MyExaminationAdapter extends BaseQuickAdapter<MyExaminationBean.DataBean, BaseViewHolder> {
    private Context context;

    public MyExaminationAdapter(int layoutResId, @Nullable List<MyExaminationBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExaminationBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getPaper());
        helper.setText(R.id.tv_time, item.getTime());
        TextView tvState = helper.getView(R.id.tv_state);
        // Only is_submit equal to 1 shows the submitted text with the score appended, e.g. score
        // "85" gives "已交卷 得分:85" in the theme colour; every other value, including an unset 0,
        // shows "未完成" in color_66.
        if (item.getIs_submit() == 1) {
            tvState.setText("已交卷 得分:" + item.getScore());
            tvState.setTextColor(ContextCompat.getColor(context, R.color.theme));
        } else {
            tvState.setText("未完成");
            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        }
    }
}
