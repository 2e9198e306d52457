// The host's part of a Weex page (the Weex SDK is not served here; its stand-in is stubs/libs/com/taobao/weex):
// it registers the app's module on a page instance over the current screen and calls the module's @JSMethod
// by name, as a page's script would.
package host;

import android.content.Context;

import com.ixneren.dxkt.component.weex.WXEventModule;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WeexPage {

    private final Map<String, Class<? extends WXModule>> modules = new HashMap<>();
    private final WXSDKInstance instance;

    public WeexPage(Context context) {
        instance = new WXSDKInstance(context);
        modules.put("event", WXEventModule.class);
    }

    public void call(String module, String method, Object... args) throws Exception {
        WXModule m = modules.get(module).newInstance();
        m.mWXSDKInstance = instance;
        for (Method x : m.getClass().getMethods()) {
            if (x.getName().equals(method) && x.isAnnotationPresent(JSMethod.class)) {
                x.invoke(m, args);
                return;
            }
        }
        throw new NoSuchMethodException(module + "." + method);
    }
}
