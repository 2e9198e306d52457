/*
 * Keeps an in-memory index of download entries keyed by videoId, loaded lazily from the database
 * through DownloadDBHelper. Every public method is synchronized on the class and calls
 * ensureLoaded first, so the map, helper and context fields are only touched under that lock.
 * Entries keep the order the helper returned them in, then insertion order.
 */
package com.ixneren.dxkt.common.utils.download;

import android.content.Context;

import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.ixneren.dxkt.modules.main.ui.MyApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频下载信息, 以 videoId 为键保存在内存中, 由 DownloadDBHelper 存入数据库。
 * 新增和删除立即写库; 进度等更新只改内存, 由 saveDownloadData() 整体写库。
 */
public class DataSet {

    private static Map<String, DownloadInfo> downloadInfoMap;
    private static DownloadDBHelper dbHelper;
    private static Context context;

    /**
     * 首次使用(或应用上下文变化)时从数据库读出已有的下载信息
     */
    private static void ensureLoaded() {
        Context current = MyApplication.getContext();
        // Reloads when the application context differs, discarding in-memory updates not yet
        // saved.
        if (downloadInfoMap != null && current == context) {
            return;
        }
        context = current;
        dbHelper = new DownloadDBHelper(current);
        downloadInfoMap = new LinkedHashMap<String, DownloadInfo>();
        for (DownloadInfo info : dbHelper.getDownloadInfos()) {
            downloadInfoMap.put(info.getVideoId(), info);
        }
    }

    public static synchronized List<DownloadInfo> getDownloadInfos() {
        ensureLoaded();
        // A copy of the list, but the DownloadInfo objects are shared with the map, so changing
        // them changes the held state.
        return new ArrayList<DownloadInfo>(downloadInfoMap.values());
    }

    /**
     * 该视频是否已加入下载(等待、下载中、暂停或已完成)
     */
    public static synchronized boolean hasDownloadInfo(String videoId) {
        ensureLoaded();
        DownloadInfo info = downloadInfoMap.get(videoId);
        // Only entries whose status is at least 100 count; a lower status reports false even
        // though the entry exists.
        return info != null && info.getStatus() >= 100;
    }

    public static synchronized DownloadInfo getDownloadInfo(String videoId) {
        ensureLoaded();
        return downloadInfoMap.get(videoId);
    }

    public static synchronized void addDownloadInfo(DownloadInfo info) {
        if (info == null || info.getVideoId() == null) {
            return;
        }
        ensureLoaded();
        if (downloadInfoMap.containsKey(info.getVideoId())) {
            // The old row is removed first so the database holds one row per videoId; the map
            // keeps the entry's original position.
            dbHelper.removeDownloadInfo(info.getVideoId());
        }
        downloadInfoMap.put(info.getVideoId(), info);
        dbHelper.addDownloadInfo(info);
    }

    public static synchronized void removeDownloadInfo(String videoId) {
        ensureLoaded();
        downloadInfoMap.remove(videoId);
        dbHelper.removeDownloadInfo(videoId);
    }

    public static synchronized void updateDownloadInfo(DownloadInfo info) {
        if (info == null || info.getVideoId() == null) {
            return;
        }
        ensureLoaded();
        // Memory only: the change reaches the database only through saveDownloadData, even for a
        // new videoId.
        downloadInfoMap.put(info.getVideoId(), info);
    }

    /**
     * 把内存中的全部下载信息写入数据库
     */
    public static synchronized void saveDownloadData() {
        ensureLoaded();
        // Clears the table and re-inserts every entry, so the database matches the map after this
        // call.
        dbHelper.deleteAll();
        for (DownloadInfo info : downloadInfoMap.values()) {
            dbHelper.addDownloadInfo(info);
        }
    }
}
