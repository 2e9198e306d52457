// Stand-in for the CC (bokecc) video SDK (not served by any registry here): the constants the app reads.
package com.bokecc.sdk.mobile.play;

public class DWMediaPlayer {

    public static final int NORMAL_DEFINITION = 10;
    public static final int HIGH_DEFINITION = 20;

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
}
