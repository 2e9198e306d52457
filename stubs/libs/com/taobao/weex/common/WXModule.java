// Stand-in for the Weex SDK (not served by any registry here): the base of a native module. The host sets
// the instance the module belongs to before it calls the module's @JSMethod methods, e.g.:
//   WXEventModule module = new WXEventModule();
//   module.mWXSDKInstance = new WXSDKInstance(activity);
//   module.pushViewController(SomeActivity.class.getName(), new HashMap<String, String>());
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;
}
