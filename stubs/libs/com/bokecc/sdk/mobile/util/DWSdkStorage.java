// Stand-in for the CC (bokecc) video SDK (not served by any registry here): where the SDK keeps its keys.
package com.bokecc.sdk.mobile.util;

public interface DWSdkStorage {
    void put(String key, String value);

    String get(String key);
}
