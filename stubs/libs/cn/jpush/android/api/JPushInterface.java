// Stand-in for the JPush push SDK (not served by any registry here): registers nothing with a push service; it keeps
// the alias that it is given and, as the SDK does once its service has set it, calls back with code 0.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    static String alias;

    /** A null alias leaves the one kept, as in the SDK. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (alias != null) JPushInterface.alias = alias;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
    }
}
