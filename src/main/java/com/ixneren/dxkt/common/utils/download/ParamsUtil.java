/*
 * Static helpers that parse strings to numbers with fallback values, format byte counts and
 * millisecond durations, convert dp to pixels, and turn colon-separated times back into seconds;
 * StrToSeconds builds on getInt and its INVALID marker.
 */
package com.ixneren.dxkt.common.utils.download;

import android.content.Context;

public class ParamsUtil {
	/* 非法数据*/
	public static final int INVALID = -1; 
	/**
	 * Null or non-numeric input yields INVALID, and a literal "-1" gives the same value.
	 */
	public static int getInt(String param) {
		int value = INVALID;
		try {
			value = Integer.parseInt(param);
		} catch (NumberFormatException e) {
			value = INVALID;
		}		
		return value;
	}
	
	/**
	 * Null or non-numeric input yields 0 rather than INVALID.
	 */
	public static long getLong(String param) {
		long value = 0;
		try {
			value = Long.parseLong(param);
		} catch (NumberFormatException e) {
			value = 0;
		}
		return value;
	}
	
	public static String byteToM(long size){
		// Divides by 1024 squared, so 1572864 bytes gives "1.50"; String.format uses the default
		// locale for the decimal separator.
		double m = (double)size/(1024.00*1024.00);
		String str = String.format("%.2f", m);		
		return str;
	}
	
	
    /**
     * 时间转字符串
     * @param allTime 毫秒
     */
    public static String millsecondsToStr(int allTime){
        // 3723500 ms becomes 3723 s, then 1 h, 2 min and 3 s, giving "01:02:03"; unitFormat pads
        // values below 10 with a zero.
        allTime /= 1000;
        int hour = allTime / 3600;
        int minute = (allTime - hour * 3600) / 60;
        int second = allTime - hour * 3600 - minute * 60;
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }
    
    private static String unitFormat(int i){
        String retStr = null;
        if(i < 10)
            retStr = "0" + i;
        else
            retStr = "" + i;
        return retStr;
    }
    
    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** "HH:mm:ss" or "mm:ss" in seconds; 0 when it is not such a time */
    public static int StrToSeconds(String time) {
        if (time == null || time.trim().length() == 0) {
            return 0;
        }
        int seconds = 0;
        for (String part : time.trim().split(":")) {
            int value = getInt(part.trim());
            if (value == INVALID) {
                return 0;
            }
            // Each part shifts the running total by 60: "01:02:03" gives 1, then 62, then 3723.
            seconds = seconds * 60 + value;
        }
        return seconds;
    }
}
