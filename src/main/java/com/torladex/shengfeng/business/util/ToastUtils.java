/*
 * Shows short or long toasts through the application context, so no screen is held after it
 * closes.
 */
package com.torladex.shengfeng.business.util;

import android.widget.Toast;

import com.torladex.shengfeng.MyApplication;

public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Call from a thread with a Looper, normally the main one; Toast needs one to show.
     */
    public void showShortMessage(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showShortMessage(int resId) {
        Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public void showLongMessage(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
