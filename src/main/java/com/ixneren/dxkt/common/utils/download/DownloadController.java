/*
 * Keeps the app's video downloads in two static lists, one for unfinished and one for finished
 * downloads, and tells registered observers whenever they change. init builds both lists from
 * DataSet. insertDownloadInfo, deleteDownloadingInfo and parseItemClick change the lists, then
 * notify observers on the calling thread. The manager observer posts update() to the main looper,
 * at once on a state change and at most every 500 ms on progress. update() moves finished wrappers
 * into the downloaded list, saves DataSet when any moved, and notifies observers.
 */
package com.ixneren.dxkt.common.utils.download;

import android.os.Handler;
import android.os.Looper;

import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.component.download.NativeDownloadManager;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频下载的列表和控制: 正在下载/已下载两个列表, 开始、暂停、删除, 状态变化时通知观察者。
 * 列表只在主线程中修改。
 */
public class DownloadController {

    /**
     * Implemented by views that redraw the lists. update() runs on the thread that called the
     * changing method, or on the main thread when postUpdate triggers it.
     */
    public interface Observer {
        void update();
    }

    /**
     * insertDownloadInfo never adds a video id that is already in either list. update() is the
     * only place a wrapper moves from the first list to the second.
     */
    public static List<DownloaderWrapper> downloadingList = new ArrayList<DownloaderWrapper>();
    public static List<DownloaderWrapper> downloadedList = new ArrayList<DownloaderWrapper>();

    /** 退出主界面后是否继续在后台下载 */
    public static boolean isBackDownload = false;

    /**
     * Progress events at 0, 200 and 600 ms lead to posts at 0 and 600 ms only. lastProgressNotify
     * starts at 0, so the first event always posts.
     */
    private static final long PROGRESS_NOTIFY_INTERVAL = 500;
    /**
     * Guarded by its own monitor, because attach and detach may run on any thread.
     */
    private static final List<Observer> observers = new ArrayList<Observer>();
    /**
     * One timestamp for all downloads, so the throttle is shared: two downloads reporting together
     * still give at most one post per 500 ms.
     */
    private static long lastProgressNotify;

    private static final NativeDownloadManager.DownloadObserver downloadObserver = new NativeDownloadManager.DownloadObserver() {
        @Override
        public void onDownloadStateChange(DownloadInfo downloadInfo) {
            // State changes are never throttled, so a finish reaches update() without waiting for
            // the progress interval.
            postUpdate();
        }

        @Override
        public void onDownloadProgressChange(DownloadInfo downloadInfo) {
            long now = System.currentTimeMillis();
            if (now - lastProgressNotify >= PROGRESS_NOTIFY_INTERVAL) {
                lastProgressNotify = now;
                postUpdate();
            }
        }
    };

    /**
     * 从保存的下载信息建立两个列表, 未完成且未暂停的继续下载
     */
    public static void init() {
        // Registered before any wrapper is started, so state changes of the restarted downloads
        // are already observed.
        NativeDownloadManager.getInstance().registerObserver(downloadObserver);
        // Clearing first lets a repeated init rebuild the lists instead of appending duplicates.
        downloadingList.clear();
        downloadedList.clear();
        // Infos whose status is none of FINISH, WAIT, DOWNLOAD or PAUSE end up in neither list.
        for (DownloadInfo info : DataSet.getDownloadInfos()) {
            int status = info.getStatus();
            if (status == NativeDownloadManager.FINISH) {
                downloadedList.add(new DownloaderWrapper(info));
            } else if (status == NativeDownloadManager.WAIT || status == NativeDownloadManager.DOWNLOAD
                    || status == NativeDownloadManager.PAUSE) {
                DownloaderWrapper wrapper = new DownloaderWrapper(info);
                downloadingList.add(wrapper);
                // Paused downloads stay paused until the user clicks them. Waiting and running
                // ones are started again.
                if (status != NativeDownloadManager.PAUSE) {
                    wrapper.start();
                }
            }
        }
        notifyUpdate();
    }

    /**
     * 加入下载并开始
     */
    public static void insertDownloadInfo(DownloadInfo info) {
        // A null info, or a video id already in either list, does nothing and sends no
        // notification.
        if (info == null || getDownloadWrapper(info.getVideoId()) != null) {
            return;
        }
        NativeDownloadManager.getInstance().registerObserver(downloadObserver);
        DataSet.addDownloadInfo(info);
        // The wrapper takes the info that DataSet holds for this video id after adding, not the
        // argument itself.
        DownloaderWrapper wrapper = new DownloaderWrapper(DataSet.getDownloadInfo(info.getVideoId()));
        downloadingList.add(wrapper);
        wrapper.start();
        notifyUpdate();
    }

    /**
     * 删除正在下载列表中的一项: 停止下载, 删掉下载信息和未完成的文件
     */
    public static void deleteDownloadingInfo(int position) {
        if (position < 0 || position >= downloadingList.size()) {
            return;
        }
        // The wrapper is removed first, so observers notified afterwards no longer see it.
        DownloaderWrapper wrapper = downloadingList.remove(position);
        String videoId = wrapper.getDownloadInfo().getVideoId();
        // Stops the manager's work on the video before its stored info and partial file are
        // removed.
        wrapper.pause();
        DataSet.removeDownloadInfo(videoId);
        // Only the partial "<videoId>.tmp" file in Constants.VIDEO_DOWNLOAD is deleted, and a
        // failed delete is ignored.
        new File(Constants.VIDEO_DOWNLOAD, videoId + ".tmp").delete();
        notifyUpdate();
    }

    /**
     * 点击正在下载的一项: 等待或下载中则暂停, 否则开始
     */
    public static void parseItemClick(int position) {
        if (position < 0 || position >= downloadingList.size()) {
            return;
        }
        DownloaderWrapper wrapper = downloadingList.get(position);
        int status = wrapper.getStatus();
        // A click on a finished item changes nothing but still notifies. A paused item, or one
        // with any other unfinished status, is started.
        if (status == NativeDownloadManager.WAIT || status == NativeDownloadManager.DOWNLOAD) {
            wrapper.pause();
        } else if (status != NativeDownloadManager.FINISH) {
            wrapper.start();
        }
        notifyUpdate();
    }

    /**
     * Searches the unfinished list before the finished one and returns the first wrapper whose
     * info has this video id.
     */
    public static DownloaderWrapper getDownloadWrapper(String videoId) {
        if (videoId == null) {
            return null;
        }
        for (DownloaderWrapper wrapper : downloadingList) {
            if (videoId.equals(wrapper.getDownloadInfo().getVideoId())) {
                return wrapper;
            }
        }
        for (DownloaderWrapper wrapper : downloadedList) {
            if (videoId.equals(wrapper.getDownloadInfo().getVideoId())) {
                return wrapper;
            }
        }
        return null;
    }

    public static void setBackDownload(boolean backDownload) {
        isBackDownload = backDownload;
    }

    /**
     * Null observers and ones already attached are ignored, so each observer gets one update() per
     * notification.
     */
    public static void attach(Observer observer) {
        synchronized (observers) {
            if (observer != null && !observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public static void detach(Observer observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    /**
     * Iterates over a copy taken under the lock, so an observer may attach or detach inside
     * update(). Its callback also runs without the lock held.
     */
    private static void notifyUpdate() {
        List<Observer> copy;
        synchronized (observers) {
            copy = new ArrayList<Observer>(observers);
        }
        for (Observer observer : copy) {
            observer.update();
        }
    }

    /**
     * 刷新: 已完成的任务移到已下载列表并保存, 然后通知观察者(在主线程调用)
     */
    public static void update() {
        boolean finished = false;
        // Walks backwards so that removing index i does not shift the items still to be checked.
        // With [A, B] both finished, B goes first, then A, so downloadedList gets B before A.
        for (int i = downloadingList.size() - 1; i >= 0; i--) {
            DownloaderWrapper wrapper = downloadingList.get(i);
            if (wrapper.getStatus() == NativeDownloadManager.FINISH) {
                downloadingList.remove(i);
                downloadedList.add(wrapper);
                finished = true;
            }
        }
        // Saves only when at least one wrapper moved, yet observers are told on every call.
        if (finished) {
            DataSet.saveDownloadData();
        }
        notifyUpdate();
    }

    private static void postUpdate() {
        // Posting to the main looper makes update() and its list changes run on the main thread,
        // whichever thread the manager's callback ran on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                update();
            }
        });
    }
}
