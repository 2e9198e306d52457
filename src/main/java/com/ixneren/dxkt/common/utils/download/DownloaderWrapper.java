/*
 * Wraps one DownloadInfo and forwards start and pause to NativeDownloadManager by its video id. It
 * reads status, progress and sizes from that info on each call.
 */
package com.ixneren.dxkt.common.utils.download;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.ixneren.dxkt.component.download.NativeDownloadManager;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;

/**
 * 一个视频的下载任务: 下载信息加上开始/暂停(由 NativeDownloadManager 下载)
 */
public class DownloaderWrapper {

    private final DownloadInfo downloadInfo;

    public DownloaderWrapper(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /**
     * 100 等待, 200 下载中, 300 暂停, 400 完成
     */
    public int getStatus() {
        return downloadInfo.getStatus();
    }

    public void start() {
        NativeDownloadManager.getInstance().download(downloadInfo.getVideoId());
    }

    public void pause() {
        NativeDownloadManager.getInstance().pause(downloadInfo.getVideoId());
    }

    /**
     * 下载进度 0~100
     */
    public long getDownloadProgressBarValue() {
        // Clamps the stored progress: -5 gives 0, 130 gives 100 and 42 stays 42.
        int progress = downloadInfo.getProgress();
        if (progress < 0) {
            return 0;
        }
        return Math.min(progress, 100);
    }

    /**
     * 已下载/总大小, 如 "1.2M / 35.6M"
     */
    public String getDownloadProgressText(Context context) {
        // Text stored on the info takes precedence. Only when it is null or empty are the current
        // position and size formatted, in units chosen by Formatter for the context.
        if (!TextUtils.isEmpty(downloadInfo.getProgressText())) {
            return downloadInfo.getProgressText();
        }
        return Formatter.formatFileSize(context, downloadInfo.getCurrentPosition())
                + " / " + Formatter.formatFileSize(context, downloadInfo.getSize());
    }
}
