/*
 * Binds the DownloadInfo rows of a course still downloading through BaseQuickAdapter. The title
 * and the progress bar are always set first. The record's status then picks the label and the
 * icon: 100 shows waiting, 300 shows paused, and any other value shows the progress as a percent.
 */
package com.ixneren.dxkt.modules.download.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.example.doxue.R;

import java.util.List;

public class DownloadingCourseAdapter extends BaseQuickAdapter<DownloadInfo,BaseViewHolder> {
    public DownloadingCourseAdapter(int layoutResId, @Nullable List<DownloadInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadInfo item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_state = (TextView) helper.getView(R.id.tv_state);
        ImageButton ib_state = (ImageButton) helper.getView(R.id.ib_state);
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressBar);
        RelativeLayout rl_state = (RelativeLayout) helper.getView(R.id.rl_state);

        tv_title.setText(item.getVideo_title());
        // The same raw getProgress value feeds both the bar and the percent label.
        progressBar.setProgress(item.getProgress());


        if (item.getStatus() == 100) {
            //等待
            tv_state.setText("等待");
            ib_state.setImageResource(R.drawable.icon_download);
        } else if (item.getStatus() == 300) {
            //暂停
            tv_state.setText("已暂停");
            ib_state.setImageResource(R.drawable.icon_downloading);
        } else {
            //下载中
            tv_state.setText(item.getProgress() + "%");
            ib_state.setImageResource(R.drawable.icon_downloadpause);
        }

    }
}
