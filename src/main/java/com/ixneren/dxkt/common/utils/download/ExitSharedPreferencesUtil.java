/*
 * Stores key and value pairs in a java.util.Properties file on external storage. Each save reads
 * the whole file, sets one key as a string and writes the whole file back. getData reads the file
 * again and converts the string to the type of the given default. Both are synchronized on the
 * class, so a read and a rewrite never interleave within this process. A missing or unreadable
 * file reads as empty.
 */
package com.ixneren.dxkt.common.utils.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 存在外部存储中的键值(卸载重装后仍在), 作为应用内 SharedPreferences 的备份
 */
public class ExitSharedPreferencesUtil {

    /**
     * Resolved against the root of external storage by getFile.
     */
    private static final String FILE_NAME = "douxue/.storage.properties";

    public static synchronized void saveData(Context context, String key, Object value) {
        // Loads the existing pairs first so the rewrite keeps the other keys. If the file can't be
        // read, the rewrite holds only this key.
        Properties properties = load();
        // Every value is stored as its String.valueOf text, so a null value is saved as "null".
        properties.setProperty(key, String.valueOf(value));
        File file = getFile();
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 取出的值与 defaultValue 同类型(String、Integer、Long、Float、Boolean), 没有时返回 defaultValue
     */
    public static synchronized Object getData(Context context, String key, Object defaultValue) {
        String value = load().getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            // The type of defaultValue decides the conversion. Saving 5 and reading with default
            // 0L gives Long 5, while a String or null default returns the raw text.
            // Boolean.valueOf never throws and gives false for anything except "true" in any case.
            // Text such as "abc" read with a number default returns the default.
            if (defaultValue instanceof Integer) {
                return Integer.valueOf(value);
            } else if (defaultValue instanceof Long) {
                return Long.valueOf(value);
            } else if (defaultValue instanceof Float) {
                return Float.valueOf(value);
            } else if (defaultValue instanceof Boolean) {
                return Boolean.valueOf(value);
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return value;
    }

    private static File getFile() {
        return new File(Environment.getExternalStorageDirectory(), FILE_NAME);
    }

    private static Properties load() {
        Properties properties = new Properties();
        File file = getFile();
        // A missing file, or a path that is not a plain file, gives empty Properties.
        if (file.isFile()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                close(in);
            }
        }
        return properties;
    }

    /**
     * Close failures are only printed, so a failed close doesn't hide the result of the read or
     * write.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
