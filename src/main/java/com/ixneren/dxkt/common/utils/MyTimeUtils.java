/*
 * Formats second-based Unix timestamps and durations into Chinese display strings; every method
 * takes seconds and multiplies by 1000 only where Date needs milliseconds. The duration methods
 * clamp negative input to zero, and the relative send-time formatter falls back to TimeStamp2date
 * for older dates.
 */
package com.ixneren.dxkt.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间戳(秒)的格式化和时长的文字表示
 */
public class MyTimeUtils {

    /**
     * 秒级时间戳按 pattern 格式化, 如 ("yyyy-MM-dd HH:mm", 1514736000)
     */
    public static String TimeStamp2date(String pattern, long seconds) {
        // Uses the device's default time zone and locale; a new formatter is created on each call,
        // so no instance is shared between threads.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /**
     * 时长: X天X小时 / X小时X分钟 / X分钟 / X秒
     */
    public static String secondTodata(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        if (day > 0) {
            // Only the two largest units are shown: 90061 seconds gives 1天1小时.
            return day + "天" + hour + "小时";
        }
        if (hour > 0) {
            return hour + "小时" + minute + "分钟";
        }
        if (minute > 0) {
            return minute + "分钟";
        }
        // Seconds appear only under one minute; 125 seconds shows as 2分钟 and the remainder is
        // dropped.
        return seconds + "秒";
    }

    /**
     * 倒计时: X天 HH:mm:ss, 不足一天时 HH:mm:ss
     */
    public static String secondTodata2(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long day = seconds / 86400;
        String time = twoDigits(seconds % 86400 / 3600) + ":" + twoDigits(seconds % 3600 / 60) + ":" + twoDigits(seconds % 60);
        // 93784 seconds gives 1天 02:03:04, while 3723 seconds gives 01:02:03.
        return day > 0 ? day + "天 " + time : time;
    }

    /**
     * 时长: X天X小时X分X秒, 前面为 0 的单位省略
     */
    public static String secondToDataDay(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (day > 0 || hour > 0) {
            // Once a larger unit is shown, smaller ones print even when zero: 3605 seconds gives
            // 1小时0分5秒.
            sb.append(hour).append("小时");
        }
        if (day > 0 || hour > 0 || minute > 0) {
            sb.append(minute).append("分");
        }
        sb.append(second).append("秒");
        return sb.toString();
    }

    /**
     * 发表时间的相对表示: 刚刚 / X分钟前 / X小时前 / 昨天 HH:mm / yyyy-MM-dd HH:mm
     */
    public static String multiSendTimeToStr(long seconds) {
        long now = System.currentTimeMillis() / 1000;
        long diff = now - seconds;
        if (diff < 60) {
            // Also taken for timestamps in the future, whose diff is negative.
            return "刚刚";
        }
        if (diff < 3600) {
            return diff / 60 + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Start of today at local midnight, in seconds.
        long todayStart = today.getTimeInMillis() / 1000;
        if (seconds >= todayStart) {
            // Reached for posts from earlier today that are at least an hour old; 7300 seconds ago
            // gives 2小时前.
            return diff / 3600 + "小时前";
        }
        // Yesterday covers the 24 hours before local midnight.
        if (seconds >= todayStart - 86400) {
            return "昨天 " + TimeStamp2date("HH:mm", seconds);
        }
        return TimeStamp2date("yyyy-MM-dd HH:mm", seconds);
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
