/*
 * Keeps one private preference file behind a single instance that is created on first use. Getters
 * return the caller's default when a key is absent, and putters commit each value on its own.
 */
package com.dramerio.model.thridpart.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Simple key/value settings of the app, in one preference file.
 */
public class SharedUtils {

    private static final String FILE_NAME = "dramerio_shared_utils";

    /** Key of the user's default WeChat VIP store; set per user at login. */
    public static String KEY_WechatVip_default_Store_FLAG = "wechat_default_store";

    private static SharedUtils instance;
    private final SharedPreferences mPreferences;

    private SharedUtils(Context context) {
        // Only the application context is kept, so the shared instance holds no Activity that a
        // first caller passed in; the contexts of later callers are ignored.
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized makes threads that call this at the same time get the same instance rather than
     * each creating one.
     */
    public static synchronized SharedUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedUtils(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }
}
