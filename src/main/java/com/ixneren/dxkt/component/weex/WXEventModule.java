/*
 * Opens an Android activity from a Weex JavaScript call, loading the target class from its fully
 * qualified name and passing two fixed integer extras; a name that cannot be loaded only prints a
 * stack trace.
 */
package com.ixneren.dxkt.component.weex;

import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.util.Map;

public class WXEventModule extends WXModule {

    /**
     * uiThread = true makes Weex invoke this on the main thread, where startActivity is called.
     */
    @JSMethod(uiThread = true)
    public void pushViewController(String className, Map<String,String> param) {
        Logger.e(className);
        try {
            Class<?> myClass = Class.forName(className);
            Intent intent = new Intent(mWXSDKInstance.getContext(),myClass);
            intent.putExtra("vid",1234);
            intent.putExtra("type",5);
            mWXSDKInstance.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

}
