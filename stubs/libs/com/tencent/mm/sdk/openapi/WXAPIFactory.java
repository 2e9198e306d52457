// Stand-in for the WeChat SDK (not served by any registry here): billing answers unpaid. There is no
// WeChat app on this device: a pay request is not sent (sendReq answers false), so no payment is ever
// made through it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
