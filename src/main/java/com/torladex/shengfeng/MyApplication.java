/*
 * Stores the application Context in a static field for code that has none of its own, and sets up
 * the shared ImageLoader with Glide once at process start.
 */
package com.torladex.shengfeng;

import android.app.Application;
import android.content.Context;

import com.torladex.shengfeng.imageloader.Config;
import com.torladex.shengfeng.imageloader.ImageLoader;
import com.torladex.shengfeng.imageloader.adapter.GlideImageAdapter;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, then the application context, which lives as long as the process.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // ImageLoader.init just below must run before any screen calls ImageLoader.getInstance, as
        // MineInfoActivity does.
        context = getApplicationContext();
        // 图片加载框架，使用默认缓存配置
        ImageLoader.init(new Config.Builder().build(), new GlideImageAdapter(context));
    }

    public static Context getContext() {
        return context;
    }
}
