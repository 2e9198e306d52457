// Stand-in for the Gensee live-class SDK (not served by any registry here): finds a class's recording. getVodObject answers with the
// recording id of the class number (the number itself), getVodDetail with its details; no chat or
// questions were recorded. Callbacks come on the main thread.
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.media.VODPlayer;

import java.util.List;

public class VodSite {

    public static final int ERR_PARAM = -107;

    public interface OnVodListener {
        void onVodObject(String vodId);

        void onVodDetail(VodObject vodObject);

        void onVodErr(int errCode);

        void onChatHistory(String vodId, List<ChatMsg> list, int pageIndex, boolean hasMore);

        void onQaHistory(String vodId, List<QAMsg> list, int pageIndex, boolean hasMore);

        void onChatCensor(String type, String id);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnVodListener listener;

    public VodSite(Context context) {
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    public void getVodObject(final InitParam param) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (param == null || TextUtils.isEmpty(param.getNumber())) {
                    listener.onVodErr(ERR_PARAM);
                } else {
                    listener.onVodObject(param.getNumber());
                }
            }
        });
    }

    public void getVodDetail(final String vodId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(vodId)) {
                    listener.onVodErr(ERR_PARAM);
                } else {
                    listener.onVodDetail(new VodObject(vodId, VODPlayer.VIDEO_LENGTH_MS, 0, VODPlayer.VIDEO_LENGTH_MS, 0));
                }
            }
        });
    }
}
