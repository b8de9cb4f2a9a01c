/*
 * Defines the fluent contract that ImageLoader forwards to: loadImage opens a request, the option
 * methods return the adapter for chaining, and start or download ends it, while clearMemory,
 * clearDiskCache and setConfig act outside any single request.
 */
package com.torladex.shengfeng.imageloader.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.torladex.shengfeng.imageloader.Config;
import com.torladex.shengfeng.imageloader.Priority;
import com.torladex.shengfeng.imageloader.callback.DrawableTarget;
import com.torladex.shengfeng.imageloader.callback.ImageLoadCallback;
import com.torladex.shengfeng.imageloader.callback.ImageTarget;
import com.torladex.shengfeng.imageloader.transform.Transformation;

public interface ImageAdapter {
    /**
     * 设置上下文
     */
    ImageAdapter with(Context context);

    /**
     * 加载图像
     */
    ImageAdapter loadImage(Object model);

    /**
     * Sizes are passed on as given; GlideImageAdapter turns them into an override of the decoded
     * size.
     */
    ImageAdapter resize(int width, int height);

    ImageAdapter placeholder(int drawable);

    ImageAdapter placeholder(Drawable drawable);

    ImageAdapter error(int drawable);

    ImageAdapter error(Drawable drawable);

    ImageAdapter scale(ImageView.ScaleType scaleType);

    ImageAdapter transform(Transformation transformation);

    ImageAdapter rotate(float degree);

    @Deprecated
    ImageAdapter radius(int radius);

    ImageAdapter imageRadius(int radiusPixel);

    ImageAdapter circle();

    /**
     * Takes one of the Priority constants; the annotation exists only at compile time, so other
     * ints still reach implementations.
     */
    ImageAdapter priority(@Priority.PriorityType int priority);

    /**
     * 图片加载请求回调
     */
    ImageAdapter requestCallback(ImageLoadCallback imageLoadCallback);

    /**
     * 以Bitmap 下载
     */
    void download(final ImageTarget imageTarget);

    /**
     * Delivers the result to a DrawableTarget instead of an ImageTarget; GlideImageAdapter passes
     * the Drawable through unchanged.
     */
    void download(final DrawableTarget imageTarget);

    /**
     * 清理内存缓存
     */
    void clearMemory();

    /**
     * 清理硬盘缓存
     */
    void clearDiskCache();


    /**
     * 设置缓存 仅用在程序初始化时
     */
    void setConfig(Config config);


    /**
     * 设置加载的目标ImageView 此步骤执行之前 需要将参数配置完成
     */
    void start(ImageView imageView);
}
