// Stand-in for the CC (bokecc) video SDK (not served by any registry here): only its log-level setting.
package com.bokecc.sdk.mobile.util;

public class HttpUtil {

    public enum HttpLogLevel {
        GENERAL, DETAIL
    }

    public static HttpLogLevel LOG_LEVEL = HttpLogLevel.GENERAL;
}
