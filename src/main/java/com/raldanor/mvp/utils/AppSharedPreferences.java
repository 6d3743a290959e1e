/*
 * Wraps one private SharedPreferences file as a shared instance. It offers string and long reads
 * and writes, plus key removal. Writes use apply(), so they update memory at once and reach disk
 * asynchronously.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的键值配置
 */
public class AppSharedPreferences {

    private static final String PREFS_NAME = "yl_game_box_prefs";
    private static AppSharedPreferences sInstance;

    private final Context mContext;
    private final SharedPreferences mPreferences;

    private AppSharedPreferences(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按应用的 Context 保存一份, 应用重新创建时(如测试中)换为新的
     */
    public static synchronized AppSharedPreferences getInstance(Context context) {
        // The application context is preferred so the instance does not hold an Activity; a
        // context that returns no application context is used as is.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by identity: a different application context replaces the cached instance,
        // while the same one reuses it.
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new AppSharedPreferences(appContext);
        }
        return sInstance;
    }

    public void saveKey(String key, String value) {
        // apply() returns before the write reaches disk, but an immediate loadKey in this process
        // already sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * 没有该键时返回 ""
     */
    public String loadKey(String key) {
        return mPreferences.getString(key, "");
    }

    /**
     * 没有该键时返回 "0"
     */
    public String loadKeyDefaule0(String key) {
        return mPreferences.getString(key, "0");
    }

    public void saveLongKey(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public long loadLongKey(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public void removeKey(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
