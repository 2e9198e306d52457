// Stand-in for the Gensee live-class SDK (not served by any registry here): finds a class's recording on the live-class
// service (its stand-in is in the host, see com.gensee.net.LiveSite). getVodObject answers with the id of the recording of
// the class number, getVodDetail with its details. Callbacks come on the main thread.
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.net.LiveSite;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VodSite {

    /** The live-class service cannot be reached. */
    public static final int ERR_UN_NET = -102;
    /** No class has this number, or it has no recording. */
    public static final int ERR_NUMBER_UNEXIST = -104;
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
        if (param == null || TextUtils.isEmpty(param.getNumber())) {
            error(ERR_PARAM);
            return;
        }
        ask("number", param.getNumber(), new LiveSite.Callback() {
            @Override
            public void done(JSONObject answer) {
                if (listener != null) {
                    listener.onVodObject(answer.optString("vod_id"));
                }
            }
        });
    }

    public void getVodDetail(final String vodId) {
        if (TextUtils.isEmpty(vodId)) {
            error(ERR_PARAM);
            return;
        }
        ask("vod_id", vodId, new LiveSite.Callback() {
            @Override
            public void done(JSONObject answer) {
                if (listener != null) {
                    long duration = answer.optLong("duration");
                    listener.onVodDetail(new VodObject(vodId, duration, answer.optLong("start"), answer.optLong("start") + duration, 0));
                }
            }
        });
    }

    private void ask(String key, String value, final LiveSite.Callback found) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        LiveSite.call("vod", params, new LiveSite.Callback() {
            @Override
            public void done(JSONObject answer) {
                if (answer == null) {
                    error(ERR_UN_NET);
                } else if (!answer.optBoolean("ok")) {
                    error(ERR_NUMBER_UNEXIST);
                } else {
                    found.done(answer);
                }
            }
        });
    }

    private void error(final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVodErr(code);
                }
            }
        });
    }
}
