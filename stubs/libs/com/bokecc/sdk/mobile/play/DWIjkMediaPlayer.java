// Stand-in for the CC (bokecc) video SDK's player (not served by any registry here). No video is decoded:
// it is a player on a clock. It prepares (a short moment after prepareAsync), plays, pauses, seeks, changes
// speed and completes when its position reaches the video's length, firing the listeners the app set, on
// the main thread. Every video is VIDEO_LENGTH_MS long, as no video server can be asked for the length.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DWIjkMediaPlayer implements IMediaPlayer {

    /** Length of every video played by this stand-in. */
    public static final long VIDEO_LENGTH_MS = 5 * 60 * 1000L;
    static final long PREPARE_DELAY_MS = 200;
    static final int VIDEO_WIDTH = 1280;
    static final int VIDEO_HEIGHT = 720;
    /** What a player reports when called in a state that does not allow the call (as MediaPlayer does). */
    static final int ERROR_INVALID_OPERATION = -38;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, ERROR, END }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;

    private String videoId;
    private String path;
    private int definition = DWMediaPlayer.NORMAL_DEFINITION;

    private long basePosition;
    private long baseTime;
    private float speed = 1f;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            if (state != State.PREPARING) {
                return;
            }
            state = State.PREPARED;
            basePosition = 0;
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(DWIjkMediaPlayer.this, VIDEO_WIDTH, VIDEO_HEIGHT, 1, 1);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(DWIjkMediaPlayer.this);
            }
            if (onBufferingUpdateListener != null
                    && (state == State.PREPARED || state == State.STARTED || state == State.PAUSED)) {
                onBufferingUpdateListener.onBufferingUpdate(DWIjkMediaPlayer.this, 100);
            }
        }
    };

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (state != State.STARTED) {
                return;
            }
            basePosition = VIDEO_LENGTH_MS;
            state = State.COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(DWIjkMediaPlayer.this);
            }
        }
    };

    /** The players made and not yet released, for the phone driver's show. */
    private static final java.util.List<DWIjkMediaPlayer> LIVE = new java.util.ArrayList<DWIjkMediaPlayer>();

    public DWIjkMediaPlayer() {
        // This list of live players exists only in this stub; the SDK's player keeps no such
        // registry.
        LIVE.add(this);
    }

    public static java.util.List<DWIjkMediaPlayer> players() {
        return new java.util.ArrayList<DWIjkMediaPlayer>(LIVE);
    }

    /** Its video, state, position and length, as the driver prints it. */
    @Override
    public String toString() {
        return (videoId != null ? videoId : path != null ? path : "-") + "  " + state + "  " + position() + "/"
                + VIDEO_LENGTH_MS + " ms  x" + speed;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    /**
     * The surface is ignored and nothing is drawn, whereas the SDK's player renders decoded frames
     * onto the surface it is given.
     */
    public void setSurface(Surface surface) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    /**
     * The port is ignored because no stream is fetched through the DRM proxy, whereas the SDK's
     * player reads encrypted video through that local server.
     */
    public void setDRMServerPort(int port) {
    }

    /** An online video of the CC account, by its id. */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        // The user id, API key, verification code and context are ignored and no request is made,
        // whereas the SDK's player uses them to fetch the video's play info from the video
        // service.
        this.videoId = videoId;
        this.path = null;
        if (state == State.IDLE) {
            state = State.INITIALIZED;
        }
    }

    /** A downloaded (encrypted) video file. */
    public void setDRMVideoPath(String path, Context context) throws IOException {
        setLocalFile(path);
    }

    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        setLocalFile(path);
    }

    private void setLocalFile(String path) throws IOException {
        if (path == null) {
            throw new IllegalArgumentException("path is null");
        }
        // Only the file's existence is checked; its content is never read or decoded.
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        this.path = path;
        this.videoId = null;
        if (state == State.IDLE) {
            state = State.INITIALIZED;
        }
    }

    /** Definition name to definition value, for the online video. */
    public Map<String, Integer> getDefinitions() {
        Map<String, Integer> definitions = new LinkedHashMap<String, Integer>();
        if (path == null) {
            // The two definitions are fixed for every online video, whereas the SDK's player
            // returns those the service reports for the video.
            definitions.put("清晰", DWMediaPlayer.NORMAL_DEFINITION);
            definitions.put("高清", DWMediaPlayer.HIGH_DEFINITION);
        }
        return definitions;
    }

    public void setDefaultDefinition(Integer definition) {
        if (definition != null) {
            this.definition = definition;
        }
    }

    /** Switches the online video to another definition: the player prepares it again. */
    public void setDefinition(Context context, int definition) throws IOException {
        if (videoId == null) {
            throw new IOException("no online video to switch");
        }
        this.definition = definition;
        handler.removeCallbacks(completion);
        state = State.INITIALIZED;
        prepareAsync();
    }

    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            reportError(ERROR_INVALID_OPERATION, 0);
            return;
        }
        state = State.PREPARING;
        handler.removeCallbacks(prepared);
        handler.postDelayed(prepared, PREPARE_DELAY_MS);
    }

    public void start() {
        switch (state) {
            case COMPLETED:
                basePosition = 0;
                // fall through
            case PREPARED:
            case PAUSED:
                baseTime = SystemClock.uptimeMillis();
                state = State.STARTED;
                scheduleCompletion();
                break;
            case STARTED:
                break;
            default:
                reportError(ERROR_INVALID_OPERATION, 0);
        }
    }

    public void pause() {
        if (state == State.STARTED) {
            basePosition = position();
            handler.removeCallbacks(completion);
            state = State.PAUSED;
        } else if (state != State.PAUSED && state != State.PREPARED && state != State.COMPLETED) {
            reportError(ERROR_INVALID_OPERATION, 0);
        }
    }

    public void stop() {
        if (state == State.PREPARED || state == State.STARTED || state == State.PAUSED
                || state == State.COMPLETED || state == State.STOPPED || state == State.PREPARING) {
            handler.removeCallbacks(prepared);
            handler.removeCallbacks(completion);
            basePosition = 0;
            state = State.STOPPED;
        } else {
            reportError(ERROR_INVALID_OPERATION, 0);
        }
    }

    public void seekTo(long msec) {
        if (state != State.PREPARED && state != State.STARTED && state != State.PAUSED && state != State.COMPLETED) {
            reportError(ERROR_INVALID_OPERATION, 0);
            return;
        }
        long target = Math.max(0, Math.min(msec, VIDEO_LENGTH_MS));
        basePosition = target;
        if (state == State.STARTED) {
            baseTime = SystemClock.uptimeMillis();
            scheduleCompletion();
        } else if (state == State.COMPLETED) {
            state = State.PAUSED;
        }
    }

    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (state == State.STARTED) {
            basePosition = position();
            baseTime = SystemClock.uptimeMillis();
            this.speed = speed;
            scheduleCompletion();
        } else {
            this.speed = speed;
        }
    }

    public boolean isPlaying() {
        return state == State.STARTED;
    }

    public long getCurrentPosition() {
        return position();
    }

    public long getDuration() {
        switch (state) {
            case PREPARED:
            case STARTED:
            case PAUSED:
            case COMPLETED:
                return VIDEO_LENGTH_MS;
            default:
                return 0;
        }
    }

    public int getVideoWidth() {
        return getDuration() > 0 ? VIDEO_WIDTH : 0;
    }

    public int getVideoHeight() {
        return getDuration() > 0 ? VIDEO_HEIGHT : 0;
    }

    /** Back to idle: the source of a local file is forgotten; the online video's play info is kept. */
    public void reset() {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(completion);
        path = null;
        basePosition = 0;
        speed = 1f;
        state = State.IDLE;
    }

    public void release() {
        reset();
        videoId = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onErrorListener = null;
        onVideoSizeChangedListener = null;
        state = State.END;
        LIVE.remove(this);
    }

    private long position() {
        if (state == State.STARTED) {
            long played = (long) ((SystemClock.uptimeMillis() - baseTime) * speed);
            return Math.min(VIDEO_LENGTH_MS, basePosition + played);
        }
        return basePosition;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        long left = (long) Math.ceil((VIDEO_LENGTH_MS - basePosition) / speed);
        handler.postDelayed(completion, Math.max(0, left));
    }

    private void reportError(final int what, final int extra) {
        if (state == State.END) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) {
                    onErrorListener.onError(DWIjkMediaPlayer.this, what, extra);
                }
            }
        });
    }
}
