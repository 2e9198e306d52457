/*
 * Shows a toast when the network type changes: one for disconnected, one for Wi-Fi, and a mobile
 * message for any other connected type.
 */
package com.renraro.version.ixneren.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.ToastUtil;

/**
 * 网络变化广播: 网络断开和恢复时提示用户
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    private int networkType;

    public ConnectionChangeReceiver(Context context) {
        // Seeded at construction, so the first broadcast shows a toast only if the type differs
        // from the one at registration.
        networkType = Constants.getNetworkType(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = Constants.getNetworkType(context);
        // Repeated broadcasts with an unchanged type show nothing.
        if (type == networkType) {
            return;
        }
        networkType = type;
        if (type == Constants.NETWORK_NONE) {
            ToastUtil.showShort("网络已断开，请检查网络设置");
        } else if (type == Constants.NETWORK_WIFI) {
            ToastUtil.showShort("网络已连接，您正在使用WIFI网络");
        } else {
            ToastUtil.showShort("网络已连接，您正在使用移动网络");
        }
    }
}
