/*
 * Wraps one SharedPreferences file behind string and boolean put, get and remove calls, fetching
 * the file from the application context on every call.
 */
package com.torladex.shengfeng.business.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torladex.shengfeng.MyApplication;

/**
 * Key-value store of the app, kept in the application's SharedPreferences file "mmkv".
 */
public class MMKVUtil {

    private static final MMKVUtil INSTANCE = new MMKVUtil();

    public static MMKVUtil getInstance() {
        return INSTANCE;
    }

    /**
     * MyApplication.getContext() must already return a context before the first call.
     */
    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public void encode(String key, String value) {
        // commit() writes to disk before returning, so the calling thread waits; its success
        // result is ignored.
        prefs().edit().putString(key, value).commit();
    }

    public void encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    /**
     * Null when the key is missing, whereas getString lets the caller choose the default.
     */
    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void remove(String key) {
        prefs().edit().remove(key).commit();
    }
}
