// Stand-in for the Gensee live-class SDK (not served by any registry here): its global settings.
package com.gensee.common;

public class GenseeConfig {
    public static boolean isNeedChatMsg = false;
}
