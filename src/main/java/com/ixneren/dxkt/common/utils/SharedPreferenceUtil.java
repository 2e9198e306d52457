/*
 * Wraps the app's private "DOUXUE" preferences file for simple string and boolean settings and
 * stores the logged-in user as Gson JSON. One instance, bound to the application context from
 * MyApplication, is shared and caches the user in memory after the first read or write.
 */
package com.ixneren.dxkt.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.personal.domain.User;

/**
 * 应用配置和登录用户的存储
 */
public class SharedPreferenceUtil {

    private static final String NAME = "DOUXUE";
    private static final String KEY_USER = "user";

    private static SharedPreferenceUtil instance;
    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    /** 内存中的登录用户, 同一进程内 getUser() 返回同一个对象 */
    private User user;

    private SharedPreferenceUtil(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceUtil getInstance() {
        Context context = MyApplication.getContext();
        // A changed application context builds a new instance, which also discards the cached user
        // until the next read.
        if (instance == null || instance.context != context) {
            instance = new SharedPreferenceUtil(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, while reads through this instance see the new value
        // at once.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 保存登录用户, null 表示退出登录
     */
    public void setUser(User user) {
        // The cache is updated before persisting, so getUser sees the change immediately.
        this.user = user;
        if (user == null) {
            preferences.edit().remove(KEY_USER).apply();
        } else {
            preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
        }
    }

    /**
     * 登录用户; 未登录时返回一个空用户(uid 为 0)
     */
    public User getUser() {
        if (user != null) {
            return user;
        }
        String json = preferences.getString(KEY_USER, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                user = gson.fromJson(json, User.class);
                if (user != null) {
                    return user;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // This empty user is not cached, so each call while logged out returns a new object and
        // changes to it are not kept.
        return new User();
    }
}
