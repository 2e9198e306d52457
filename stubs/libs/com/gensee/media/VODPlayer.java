// Stand-in for the Gensee live-class SDK (not served by any registry here): the replay player. No video is decoded: it is a
// player on a clock. play() asks the live-class service (its stand-in is in the host, see com.gensee.net.LiveSite) for the
// recording: its length and the chat recorded with it; then it initialises (onInit with the length), starts, reports its
// position every second (onPosition) and hands on the recorded chat as the position passes each message (onChat); it
// pauses, resumes, seeks, changes speed and stops at the end (onPlayStop). A downloaded recording (a local path) is
// VIDEO_LENGTH_MS long and carries no chat. No documents. Callbacks come on the main thread.
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.net.LiveSite;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private long length = VIDEO_LENGTH_MS;
    private List<ChatMsg> recordedChat = Collections.emptyList();
    private long chatCursor = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || listener == null) {
                return;
            }
            long pos = position();
            handChat(pos);
            if (pos >= length) {
                basePosition = length;
                playing = false;
                listener.onPosition((int) length);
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
        chatCursor = -1;
        length = VIDEO_LENGTH_MS;
        recordedChat = Collections.emptyList();
        final boolean local = vodIdOrLocalPath != null && vodIdOrLocalPath.startsWith("/");
        if (vodIdOrLocalPath == null || vodIdOrLocalPath.length() == 0 || local && !new File(vodIdOrLocalPath).exists()) {
            post(new Callback() {
                @Override
                public void call(OnVodPlayListener l) {
                    l.onError(ERR_PLAY);
                }
            });
            return false;
        }
        if (local) {
            start();
            return true;
        }
        final OnVodPlayListener asked = listener;
        Map<String, String> params = new HashMap<String, String>();
        params.put("vod_id", vodIdOrLocalPath);
        LiveSite.call("vod", params, new LiveSite.Callback() {
            @Override
            public void done(JSONObject answer) {
                if (VODPlayer.this.listener != asked) {
                    return;
                }
                if (answer == null || !answer.optBoolean("ok")) {
                    asked.onError(ERR_PLAY);
                    return;
                }
                length = answer.optLong("duration");
                recordedChat = chat(answer.optJSONArray("chat"));
                start();
            }
        });
        return true;
    }

    private void start() {
        post(new Callback() {
            @Override
            public void call(OnVodPlayListener l) {
                l.onInit(0, true, (int) length, new ArrayList<DocInfo>());
                l.onVideoSize(VIDEO_WIDTH, VIDEO_HEIGHT, 0);
                l.onCaching(false);
                l.onVideoStart();
                playing = true;
                baseTime = SystemClock.uptimeMillis();
                handler.postDelayed(tick, nextTickDelay(basePosition));
            }
        });
    }

    private static List<ChatMsg> chat(JSONArray list) {
        List<ChatMsg> msgs = new ArrayList<ChatMsg>();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject m = list.optJSONObject(i);
            ChatMsg msg = new ChatMsg(m.optLong("uid"), m.optString("sender"), m.optString("content"), m.optString("content"), false);
            msg.setSenderRole(m.optInt("role"));
            msg.setTimeStamp(m.optLong("time"));
            msgs.add(msg);
        }
        return msgs;
    }

    /** Hands on the recorded messages that the position has passed since the last ones. */
    private void handChat(long pos) {
        final List<ChatMsg> passed = new ArrayList<ChatMsg>();
        for (ChatMsg msg : recordedChat) {
            if (msg.getTimeStamp() > chatCursor && msg.getTimeStamp() <= pos) {
                passed.add(msg);
            }
        }
        chatCursor = pos;
        if (!passed.isEmpty()) {
            listener.onChat(passed);
        }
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
        final int target = (int) Math.max(0, Math.min(position, length));
        basePosition = target;
        chatCursor = target - 1;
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
            return Math.min(length, basePosition + played);
        }
        return basePosition;
    }

    /** Real time until the next whole second of the recording (or its end). */
    private long nextTickDelay(long pos) {
        long next = Math.min(length, (pos / TICK_MS + 1) * TICK_MS);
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
