/*
 * Writes network errors, as text or as a full stack trace, to the Android error log under one tag.
 */
package com.torladex.shengfeng.network;

import android.util.Log;

public class NetLog {
    public static final String TAG = "Network";
    public static void logE(String msg) {
        Log.e(TAG, msg);
    }

    public static void logE(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }
}
