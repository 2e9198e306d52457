// Stand-in for the JiGuang analytics SDK (not served by any registry here): an event keeps only its extras.
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

public abstract class Event {

    private final Map<String, String> extra = new HashMap<String, String>();

    public Event addKeyValue(String key, String value) {
        extra.put(key, value);
        return this;
    }
}
