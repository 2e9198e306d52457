/*
 * Binds answer statistics for each option of a question. Each row shows the option text, its share
 * of all answers and a bar, coloured by whether the row is the error answer, the correct answer or
 * neither.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.discovery.domain.StatisticalDataBean;
import com.example.doxue.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 做题页统计数据选择适配
 */
public class StatisticalDataAdapter extends BaseQuickAdapter<StatisticalDataBean, BaseViewHolder> {
    private Context context;

    public StatisticalDataAdapter(int layoutResId, @Nullable List<StatisticalDataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticalDataBean item) {
        TextView tvOption = helper.getView(R.id.tv_option);
        TextView tvRate = helper.getView(R.id.tv_rate);
        ProgressBar progressbar = helper.getView(R.id.progressBar);
        tvOption.setText(item.getOption());
        // Rows are matched by adapter position, so the list must be ordered by option index for
        // error_answer and correct_answer to land on the right rows.
        if (item.getError_answer() == helper.getAdapterPosition()) {
            tvOption.setTextColor(ContextCompat.getColor(context, R.color.color_error));
            tvRate.setTextColor(ContextCompat.getColor(context, R.color.color_error));
            progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.statistical_progress_error_bg));
        } else {
            tvOption.setTextColor(ContextCompat.getColor(context, R.color.color_66));
            tvRate.setTextColor(ContextCompat.getColor(context, R.color.color_66));
            progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.statistical_progress_normal_bg));
        }
        // Runs after the error branch, so a row that is both the error and the correct answer ends
        // up in the correct colours.
        if (item.getCorrect_answer() == helper.getAdapterPosition()) {
            tvOption.setTextColor(ContextCompat.getColor(context, R.color.theme));
            tvRate.setTextColor(ContextCompat.getColor(context, R.color.theme));
            progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.statistical_progress_correct_bg));
        }

        String rate = "0";
        // Locale.US fixes the decimal separator as '.', which Double.parseDouble below relies on.
        DecimalFormat format = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
        if (item.getOptionCount() != 0 && item.getTotalCount() != 0) {
         // Adding 0.0 forces floating-point division. For example, 1 of 3 answers gives 33.333...,
         // formatted as "33.3", shown as 33.3% with the bar at 33. A zero count on either side
         // leaves "0".
         rate = format.format(item.getOptionCount() * 100 / (0.0 + item.getTotalCount()));
        }
        tvRate.setText(rate + "%");
        progressbar.setProgress((int) Double.parseDouble(rate));
    }
}
