/*
 * Finds the Activity behind a Context and checks whether an Activity is still usable.
 */
package com.torladex.shengfeng.baseui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

public class BaseUtil {

    /**
     * 获取 Context 所属的 Activity，没有时返回 null
     */
    public static Context getViewContext(Context context) {
        // Peels off wrapper layers, such as a theme wrapper around an Activity, until an Activity
        // appears; an Application's base context is not a ContextWrapper, so the loop ends there
        // and null is returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Activity 是否已结束（正在关闭或已销毁）
     */
    public static boolean isStop(FragmentActivity activity) {
        // A null activity counts as stopped.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
