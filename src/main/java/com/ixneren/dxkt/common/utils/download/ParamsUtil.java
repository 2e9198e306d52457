package com.ixneren.dxkt.common.utils.download;

/**
 * 播放器参数工具: 沿用 com.renraro.ixneren.video.player.ParamsUtil, 另加时长字符串转秒
 */
public class ParamsUtil extends com.renraro.ixneren.video.player.ParamsUtil {

    /**
     * "HH:mm:ss" 或 "mm:ss" 转为秒数, 格式不对时返回 0
     */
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
            seconds = seconds * 60 + value;
        }
        return seconds;
    }
}
