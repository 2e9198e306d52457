// Stand-in for the Gensee live-class SDK (not served by any registry here): what a live room reports to the app.
package com.gensee.player;

public interface OnPlayListener {

    int JOIN_OK = 6;
    int JOIN_CONNECTING = 7;
    int JOIN_CONNECT_FAILED = 8;

    int LEAVE_NORMAL = 0;

    int ERR_PARAM = -107;

    void onJoin(int result);

    void onLeave(int reason);

    void onErr(int errCode);

    void onCaching(boolean isCaching);

    void onVideoBegin();

    void onVideoEnd();

    void onPublish(boolean isPlaying);

    void onReconnecting();
}
