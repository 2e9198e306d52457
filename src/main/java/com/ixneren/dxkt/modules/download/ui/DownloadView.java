/*
 * A LinearLayout row inflated from item_download_view that shows a video title, a status text, a
 * progress bar and a progress text. The constructor sets all four once, and later updates go
 * through setProgress and setProgressText. The title argument is only stored for getTitle, while
 * the visible title is videoTitle.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.doxue.R;

/**
 * 下载列表中的一项: 标题、状态、进度条和进度文字
 */
public class DownloadView extends LinearLayout {

    private String title;
    private TextView progressTextView;
    private ProgressBar progressBar;

    public DownloadView(Context context, String isfree, String title, String statusInfo, String progressText,
                        int progress, String videoTitle) {
        super(context);
        this.title = title;
        View.inflate(context, R.layout.item_download_view, this);
        ((TextView) findViewById(R.id.tv_title)).setText(videoTitle);
        ((TextView) findViewById(R.id.tv_state)).setText(statusInfo);
        progressTextView = (TextView) findViewById(R.id.tv_progress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // setProgress and setProgressText write to the two fields looked up just above, so those
        // lookups must come before these calls or they would hit null.
        setProgress(progress);
        setProgressText(progressText);
    }

    public String getTitle() {
        return title;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setProgressText(String progressText) {
        progressTextView.setText(progressText);
    }
}
