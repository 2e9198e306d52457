// Stand-in for the Gensee live-class SDK (not served by any registry here): the download list of recordings. It keeps the list
// (for the life of the process) and answers as the SDK does, but no recording server can be reached here:
// a download that is started fails (onDLError, status FAILED). Callbacks come on the main thread.
package com.gensee.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VodDownLoader {

    public static final int RESULT_OK = 0;
    public static final int RESULT_ALREADY_QUEUED = 1;
    public static final int RESULT_URL_EMPTY = 6;
    /** The error a started download reports: the recording server cannot be reached. */
    public static final int ERR_NETWORK = 2;

    public interface OnDownloadListener {
        void onDLPrepare(String downloadId);

        void onDLStart(String downloadId);

        void onDLPosition(String downloadId, int percent);

        void onDLFinish(String downloadId, String localPath);

        void onDLError(String downloadId, int errCode);

        void onDLStop(String downloadId);
    }

    private static VodDownLoader instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VodDownLoadEntity> downloads = new ArrayList<VodDownLoadEntity>();
    private OnDownloadListener listener;
    private String downloadPath;
    private boolean autoDownloadNext;

    private VodDownLoader() {
    }

    /** The one download list; the latest caller's listener gets the callbacks. */
    public static synchronized VodDownLoader instance(Context context, OnDownloadListener listener, String downloadPath) {
        if (instance == null) {
            instance = new VodDownLoader();
        }
        instance.listener = listener;
        instance.downloadPath = downloadPath;
        return instance;
    }

    public void setAutoDownloadNext(boolean autoDownloadNext) {
        this.autoDownloadNext = autoDownloadNext;
    }

    public List<VodDownLoadEntity> getDownloadList() {
        return new ArrayList<VodDownLoadEntity>(downloads);
    }

    /** Starts (again) every download that waits. */
    public void download() {
        for (VodDownLoadEntity entity : new ArrayList<VodDownLoadEntity>(downloads)) {
            if (entity.getnStatus() == VodDownLoadStatus.WAIT.getStatus()) {
                begin(entity);
            }
        }
    }

    /** Adds the recording to the list (or starts it again): 0 started, 1 already in progress, 6 no id. */
    public int download(String downloadId) {
        if (TextUtils.isEmpty(downloadId)) {
            return RESULT_URL_EMPTY;
        }
        VodDownLoadEntity entity = find(downloadId);
        if (entity == null) {
            entity = new VodDownLoadEntity(downloadId);
            downloads.add(entity);
        } else {
            int status = entity.getnStatus();
            if (status == VodDownLoadStatus.BEGIN.getStatus() || status == VodDownLoadStatus.START.getStatus()
                    || status == VodDownLoadStatus.FINISH.getStatus()) {
                return RESULT_ALREADY_QUEUED;
            }
        }
        begin(entity);
        return RESULT_OK;
    }

    public boolean stop(String downloadId) {
        final VodDownLoadEntity entity = find(downloadId);
        if (entity == null || entity.getnStatus() == VodDownLoadStatus.FINISH.getStatus()) {
            return false;
        }
        entity.setnStatus(VodDownLoadStatus.STOP.getStatus());
        notify(new Callback() {
            @Override
            public void call(OnDownloadListener l) {
                l.onDLStop(entity.getDownLoadId());
            }
        });
        return true;
    }

    public boolean delete(String downloadId) {
        VodDownLoadEntity entity = find(downloadId);
        return entity != null && downloads.remove(entity);
    }

    private void begin(final VodDownLoadEntity entity) {
        entity.setnStatus(VodDownLoadStatus.BEGIN.getStatus());
        notify(new Callback() {
            @Override
            public void call(OnDownloadListener l) {
                l.onDLPrepare(entity.getDownLoadId());
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (entity.getnStatus() != VodDownLoadStatus.BEGIN.getStatus()) {
                    return;
                }
                entity.setnStatus(VodDownLoadStatus.FAILED.getStatus());
                if (listener != null) {
                    listener.onDLError(entity.getDownLoadId(), ERR_NETWORK);
                }
            }
        });
    }

    private VodDownLoadEntity find(String downloadId) {
        for (VodDownLoadEntity entity : downloads) {
            if (entity.getDownLoadId().equals(downloadId)) {
                return entity;
            }
        }
        return null;
    }

    private interface Callback {
        void call(OnDownloadListener l);
    }

    private void notify(final Callback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    callback.call(listener);
                }
            }
        });
    }
}
