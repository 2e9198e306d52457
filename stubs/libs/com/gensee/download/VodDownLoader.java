// Stand-in for the Gensee live-class SDK (not served by any registry here): the download list of recordings. It keeps the list
// (for the life of the process) and answers as the SDK does. A recording's file comes from the recording server's stand-in,
// the backend that the dxkt.backend setting names (gensee/vod/download), into the download path as <id>.dat, and a stopped
// download goes on from where it stopped; with no such setting the server cannot be reached and a started download fails
// (onDLError, status FAILED). Callbacks come on the main thread.
package com.gensee.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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
        if (entity == null) {
            return false;
        }
        entity.setnStatus(VodDownLoadStatus.STOP.getStatus());
        new File(downloadPath, downloadId + ".dat").delete();
        return downloads.remove(entity);
    }

    private void begin(final VodDownLoadEntity entity) {
        entity.setnStatus(VodDownLoadStatus.BEGIN.getStatus());
        notify(new Callback() {
            @Override
            public void call(OnDownloadListener l) {
                l.onDLPrepare(entity.getDownLoadId());
            }
        });
        final String backend = System.getProperty("dxkt.backend");
        if (TextUtils.isEmpty(backend)) {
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
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(entity, backend);
            }
        }, "VodDownLoader").start();
    }

    /** Fetches the rest of the recording's file (from the bytes already there) while the download is not stopped. */
    private void fetch(final VodDownLoadEntity entity, String backend) {
        final String id = entity.getDownLoadId();
        final File file = new File(downloadPath, id + ".dat");
        try {
            file.getParentFile().mkdirs();
            long have = file.length();
            HttpURLConnection conn = (HttpURLConnection) new URL(backend + "/gensee/vod/download?vod_id="
                    + URLEncoder.encode(id, "UTF-8")).openConnection();
            conn.setRequestProperty("Range", "bytes=" + have + "-");
            if (conn.getResponseCode() != 200 || String.valueOf(conn.getContentType()).startsWith("application/json")) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            long total = have + conn.getContentLengthLong();
            if (entity.getnStatus() != VodDownLoadStatus.BEGIN.getStatus()) {
                conn.disconnect();
                return;
            }
            entity.setnStatus(VodDownLoadStatus.START.getStatus());
            notify(new Callback() {
                @Override
                public void call(OnDownloadListener l) {
                    l.onDLStart(id);
                }
            });
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, true);
            byte[] buffer = new byte[8192];
            for (int n; entity.getnStatus() == VodDownLoadStatus.START.getStatus() && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                have += n;
                final int percent = (int) (have * 100 / Math.max(1, total));
                if (percent != entity.getnPercent()) {
                    entity.setnPercent(percent);
                    notify(new Callback() {
                        @Override
                        public void call(OnDownloadListener l) {
                            l.onDLPosition(id, percent);
                        }
                    });
                }
            }
            out.close();
            conn.disconnect();
            if (have == total && entity.getnStatus() == VodDownLoadStatus.START.getStatus()) {
                entity.setnStatus(VodDownLoadStatus.FINISH.getStatus());
                notify(new Callback() {
                    @Override
                    public void call(OnDownloadListener l) {
                        l.onDLFinish(id, file.getPath());
                    }
                });
            }
        } catch (java.io.IOException e) {
            entity.setnStatus(VodDownLoadStatus.FAILED.getStatus());
            notify(new Callback() {
                @Override
                public void call(OnDownloadListener l) {
                    l.onDLError(id, ERR_NETWORK);
                }
            });
        }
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
