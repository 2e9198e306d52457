/*
 * Static-only time formatting; the private constructor blocks instances.
 */
package com.renraro.ixneren.localfileutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private TimeUtils() {
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String getDateTime(long timeMillis) {
        // A fresh formatter on each call means no state is shared between threads; the default
        // time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timeMillis));
    }
}
