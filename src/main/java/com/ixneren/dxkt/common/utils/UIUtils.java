/*
 * Converts dp to pixels with the application context, delegating to DensityUtil.
 */
package com.ixneren.dxkt.common.utils;

import com.ixneren.dxkt.modules.main.ui.MyApplication;

/**
 * 用应用上下文做 dp/px 换算
 */
public class UIUtils {

    public static int dip2px(float dpValue) {
        return DensityUtil.dip2px(MyApplication.getContext(), dpValue);
    }
}
