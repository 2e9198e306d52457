// Stand-in for the Weex SDK (not served by any registry here): the page instance a module belongs to;
// the module reads only its context.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {

    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
