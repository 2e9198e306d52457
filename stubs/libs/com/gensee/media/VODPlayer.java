// Stand-in for the Gensee live-class SDK (not served by any registry here): the replay player. No video
// is decoded: it is a player on a clock. play() initialises (onInit with the recording's length), starts,
// reports its position every second (onPosition), pauses, resumes, seeks, changes speed and stops at the
// end (onPlayStop). Every recording is VIDEO_LENGTH_MS long and has no documents or chat. Callbacks come
// on the main thread.
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODPlayer {

    public static final long VIDEO_LENGTH_MS = 30 * 60 * 1000L;
    static final long TICK_MS = 1000;
    static final int VIDEO_WIDTH = 1280;
    static final int VIDEO_HEIGHT = 720;

    public static final int ERR_PLAY = 1;
    public static final int ERR_PAUSE = 2;
    public static final int ERR_RESUME = 3;
    public static final int ERR_STOP = 4;
    public static final int ERR_SEEK = 5;

    public interface OnVodPlayListener {
        void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docInfos);

        void onPlayStop();

        void onPlayPause();

        void onPlayResume();

        void onPosition(int position);

        void onVideoSize(int width, int height, int maxBps);

        void onPageSize(int position, int width, int height);

        void onSeek(int position);

        void onAudioLevel(int level);

        void onError(int errorType);

        void onCaching(boolean isCaching);

        void onVideoStart();

        void onChat(List<ChatMsg> chatMsgs);

        void onDocInfo(List<DocInfo> docInfos);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnVodPlayListener listener;
    private GSVideoView videoView;
    private GSDocViewGx docView;

    private boolean playing;
    private boolean paused;
    private long basePosition;
    private long baseTime;
    private float speed = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || listener == null) {
                return;
            }
            long pos = position();
            if (pos >= VIDEO_LENGTH_MS) {
                basePosition = VIDEO_LENGTH_MS;
                playing = false;
                listener.onPosition((int) VIDEO_LENGTH_MS);
                listener.onPlayStop();
                return;
            }
            listener.onPosition((int) pos);
            handler.postDelayed(this, nextTickDelay(pos));
        }
    };

    public void setGSVideoView(GSVideoView view) {
        videoView = view;
    }

    public void setGSDocViewGx(GSDocViewGx view) {
        docView = view;
    }

    /** Plays a recording, by its id or by the path of its download. */
    public boolean play(final String vodIdOrLocalPath, OnVodPlayListener listener, String password, boolean isAudioOnly) {
        handler.removeCallbacks(tick);
        this.listener = listener;
        playing = false;
        paused = false;
        basePosition = 0;
        final boolean missingFile = vodIdOrLocalPath != null && vodIdOrLocalPath.startsWith("/")
                && !new File(vodIdOrLocalPath).exists();
        if (vodIdOrLocalPath == null || vodIdOrLocalPath.length() == 0 || missingFile) {
            post(new Callback() {
                @Override
                public void call(OnVodPlayListener l) {
                    l.onError(ERR_PLAY);
                }
            });
            return false;
        }
        post(new Callback() {
            @Override
            public void call(OnVodPlayListener l) {
                l.onInit(0, true, (int) VIDEO_LENGTH_MS, new ArrayList<DocInfo>());
                l.onVideoSize(VIDEO_WIDTH, VIDEO_HEIGHT, 0);
                l.onCaching(false);
                l.onVideoStart();
                playing = true;
                baseTime = SystemClock.uptimeMillis();
                handler.postDelayed(tick, nextTickDelay(basePosition));
            }
        });
        return true;
    }

    public boolean pause() {
        if (!playing) {
            post(new Callback() {
                @Override
                public void call(OnVodPlayListener l) {
                    l.onError(ERR_PAUSE);
                }
            });
            return false;
        }
        basePosition = position();
        playing = false;
        paused = true;
        handler.removeCallbacks(tick);
        post(new Callback() {
            @Override
            public void call(OnVodPlayListener l) {
                l.onPlayPause();
            }
        });
        return true;
    }

    public boolean resume() {
        if (!paused) {
            post(new Callback() {
                @Override
                public void call(OnVodPlayListener l) {
                    l.onError(ERR_RESUME);
                }
            });
            return false;
        }
        paused = false;
        playing = true;
        baseTime = SystemClock.uptimeMillis();
        post(new Callback() {
            @Override
            public void call(OnVodPlayListener l) {
                l.onPlayResume();
            }
        });
        handler.postDelayed(tick, nextTickDelay(basePosition));
        return true;
    }

    public boolean seekTo(int position) {
        if (!playing && !paused) {
            post(new Callback() {
                @Override
                public void call(OnVodPlayListener l) {
                    l.onError(ERR_SEEK);
                }
            });
            return false;
        }
        final int target = (int) Math.max(0, Math.min(position, VIDEO_LENGTH_MS));
        basePosition = target;
        baseTime = SystemClock.uptimeMillis();
        post(new Callback() {
            @Override
            public void call(OnVodPlayListener l) {
                l.onSeek(target);
            }
        });
        if (playing) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, nextTickDelay(basePosition));
        }
        return true;
    }

    public boolean setSpeed(PlaySpeed playSpeed, OnTaskRet ret) {
        if (playing) {
            basePosition = position();
            baseTime = SystemClock.uptimeMillis();
        }
        speed = playSpeed == null ? 1f : playSpeed.getRate();
        if (playing) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, nextTickDelay(basePosition));
        }
        if (ret != null) {
            ret.onTaskRet(true, 0, "");
        }
        return true;
    }

    public boolean stop() {
        boolean wasActive = playing || paused;
        handler.removeCallbacks(tick);
        playing = false;
        paused = false;
        basePosition = 0;
        if (wasActive) {
            post(new Callback() {
                @Override
                public void call(OnVodPlayListener l) {
                    l.onPlayStop();
                }
            });
        }
        return wasActive;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        paused = false;
        listener = null;
        videoView = null;
        docView = null;
    }

    private long position() {
        if (playing) {
            long played = (long) ((SystemClock.uptimeMillis() - baseTime) * speed);
            return Math.min(VIDEO_LENGTH_MS, basePosition + played);
        }
        return basePosition;
    }

    /** Real time until the next whole second of the recording (or its end). */
    private long nextTickDelay(long pos) {
        long next = Math.min(VIDEO_LENGTH_MS, (pos / TICK_MS + 1) * TICK_MS);
        return Math.max(1, (long) Math.ceil((next - pos) / speed));
    }

    private interface Callback {
        void call(OnVodPlayListener l);
    }

    private void post(final Callback callback) {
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
