/*
 * Returns the current calendar year in the device's default time zone.
 */
package com.ixneren.dxkt.common.utils;

import java.util.Calendar;

/**
 * 时间工具
 */
public class TimeUitl {

    /**
     * 当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
