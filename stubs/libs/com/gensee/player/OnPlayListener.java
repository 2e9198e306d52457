// Stand-in for the Gensee live-class SDK (not served by any registry here): what a live room reports to the app.
package com.gensee.player;

public interface OnPlayListener {

    int JOIN_OK = 6;
    int JOIN_CONNECTING = 7;
    int JOIN_CONNECT_FAILED = 8;

    int LEAVE_NORMAL = 0;

    /** The live-class service cannot be reached. */
    int ERR_UN_NET = -102;
    /** No room has this number. */
    int ERR_NUMBER_UNEXIST = -104;
    int ERR_PARAM = -107;
    /** The room refuses the join password. */
    int ERR_THIRD_CERTIFICATION_AUTHORITY = -108;

    void onJoin(int result);

    void onLeave(int reason);

    void onErr(int errCode);

    void onCaching(boolean isCaching);

    void onVideoBegin();

    void onVideoEnd();

    void onPublish(boolean isPlaying);

    void onReconnecting();
}
