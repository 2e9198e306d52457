/*
 * Holds shared download paths and a mutable course type. It also provides helpers that classify
 * the active network and test whether an expiry value, given as Unix seconds or as a date string,
 * lies in the past.
 */
package com.ixneren.dxkt.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 全局常量: 下载目录, 当前课程类型, 网络类型和有效期判断
 */
public class Constants {

    /** 点播视频的下载目录(与 MediaUtil、播放页一致) */
    public static final String VIDEO_DOWNLOAD = Environment.getExternalStorageDirectory() + "/CCDownload";
    /** 讲义等文件的下载目录 */
    public static final String DOWNFILE_PATH = Environment.getExternalStorageDirectory() + "/douxue/download/";
    /** 直播回放的下载目录 */
    public static final String download_path = Environment.getExternalStorageDirectory() + "/douxue/liveback/";

    /** 当前打开的课程类型 */
    public static String KCTYPE = "1";

    /**
     * These are the return codes of getNetworkType.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * 网络类型: 0 无网络, 1 wifi, 2 移动网络等
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connected network other than Wi-Fi, such as Ethernet, is reported as mobile.
        return NETWORK_MOBILE;
    }

    /**
     * 到期时间(秒级时间戳, 或 yyyy-MM-dd [HH:mm:ss] 日期)是否已过
     */
    public static boolean isExpire(String endDate) {
        if (TextUtils.isEmpty(endDate)) {
            // Null or empty input counts as not expired, and so does any string that fails to
            // parse below.
            return false;
        }
        String date = endDate.trim();
        // An all-digit string is taken as seconds since the epoch.
        if (TextUtils.isDigitsOnly(date)) {
            return isExpireNew(date);
        }
        // A string of up to 10 characters is parsed as a date alone, meaning the start of that day
        // in the default time zone; a longer string must also carry the time part.
        String pattern = date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            Date end = new SimpleDateFormat(pattern).parse(date);
            return end.getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 到期时间(秒级时间戳)是否已过
     */
    public static boolean isExpireNew(String expireTime) {
        if (TextUtils.isEmpty(expireTime)) {
            return false;
        }
        try {
            // The comparison is in seconds: a value of 1000 when the clock reads 1500 seconds is
            // expired, while a value exactly equal to now is not yet expired.
            return Long.parseLong(expireTime.trim()) < System.currentTimeMillis() / 1000;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 当前时间, 秒级时间戳
     */
    public static String timeStamp() {
        // Returns seconds, the same unit isExpireNew compares against.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
