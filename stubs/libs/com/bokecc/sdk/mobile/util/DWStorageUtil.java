// Stand-in for the CC (bokecc) video SDK (not served by any registry here): holds the storage it is given.
package com.bokecc.sdk.mobile.util;

public class DWStorageUtil {

    private static DWSdkStorage storage;

    public static void setDWSdkStorage(DWSdkStorage dwSdkStorage) {
        storage = dwSdkStorage;
    }

    public static DWSdkStorage getDWSdkStorage() {
        return storage;
    }
}
