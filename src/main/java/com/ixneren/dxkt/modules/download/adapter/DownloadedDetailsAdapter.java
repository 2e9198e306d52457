/*
 * Lists the videos inside one downloaded course. BaseQuickAdapter inflates layoutResId for each
 * row and calls convert with that row's DownloadInfo. Only the video title and the duration are
 * written.
 */
package com.ixneren.dxkt.modules.download.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.example.doxue.R;

import java.util.List;

/**
 * 类描述 我的课件--->课件--->已下载的课件下的详细视频列表
 */
public class DownloadedDetailsAdapter extends BaseQuickAdapter<DownloadInfo,BaseViewHolder> {
    private Context context;
    /**
     * The nullable list goes straight to BaseQuickAdapter. The context is only stored.
     */
    public DownloadedDetailsAdapter(int layoutResId, @Nullable List<DownloadInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadInfo item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_time = (TextView) helper.getView(R.id.tv_duration);
        // The row label comes from getVideo_title, not getTitle.
        tv_title.setText(item.getVideo_title());
        tv_time.setText(item.getDuration());
    }
}
