/*
 * Callbacks for a download's start, integer progress, finish and failure message.
 */
package com.ixneren.dxkt.component.download;

/**
 * 作用：文件下载监听接口
 */

public interface DownloadListener {

    void onStartDownload();

    void onProgress(int progress);

    void onFinishDownload();

    void onFail(String errorInfo);

}
