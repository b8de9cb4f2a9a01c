/*
 * Gives the app one static entry point for loading images and passes every chained call on to
 * whichever ImageAdapter was registered. ImageLoader.init must run first, storing the adapter and
 * Config in static fields; the first getInstance then builds the single instance, which pushes
 * that Config into the adapter. Chained setters return this wrapper, except circle and
 * requestCallback, which return the adapter's own result, and a chain ends with start or download.
 * Because all request state lives in the one shared adapter, a chain must finish before the next
 * one begins.
 */
package com.torladex.shengfeng.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.torladex.shengfeng.imageloader.adapter.ImageAdapter;
import com.torladex.shengfeng.imageloader.callback.DrawableTarget;
import com.torladex.shengfeng.imageloader.callback.ImageLoadCallback;
import com.torladex.shengfeng.imageloader.callback.ImageTarget;
import com.torladex.shengfeng.imageloader.transform.Transformation;

/**
 * description: 图片加载
 **/
public class ImageLoader implements ImageAdapter {


    /**
     * Static so that init can set it before the singleton exists; every instance method forwards
     * to it.
     */
    private static ImageAdapter mAdapter;//具体的图片加载框架

    public static Config configInstance;
    /**
     * 使用图片加载框架前先调用这个 确定自己需要的缓存方式
     */
    public static void init(Config config, ImageAdapter imageAdapter) {
        // Only the adapter is checked; a null config is stored and later passed to setConfig as
        // is.
        if(imageAdapter==null){
            throw new NullPointerException("imageAdapter can not be null");
        }
        configInstance = config;
        mAdapter = imageAdapter;
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and only
     * once.
     */
    public static ImageLoader getInstance() {
        return ImageLoaderHolder.imageLoader;
    }

    private ImageLoader() {
        // If init has not run yet, this throws during the holder's static initialization, which
        // the JVM reports as ExceptionInInitializerError and, on later calls,
        // NoClassDefFoundError, so calling init afterwards cannot recover.
        if(mAdapter==null){
            throw new NullPointerException("you must call ImageLoader.init(config,imageAdapter) first");
        }
        // The config is read only once here, so a later init call replaces the adapter field but
        // does not push its Config through this path.
        setConfig(configInstance);
    }

    private static class ImageLoaderHolder {
        private static ImageLoader imageLoader = new ImageLoader();
    }

    /**
     * 设置上下文
     */
    @Override
    public ImageAdapter with(Context context) {
        mAdapter.with(context);
        return this;
    }

    /**
     * 加载图像
     */
    @Override
    public ImageLoader loadImage(Object model) {
        mAdapter.loadImage(model);
        return this;
    }

    @Override
    public ImageLoader resize(int width, int height) {
        mAdapter.resize(width, height);
        return this;
    }

    @Override
    public ImageAdapter placeholder(int drawable) {
        mAdapter.placeholder(drawable);
        return this;
    }

    @Override
    public ImageAdapter placeholder(Drawable drawable) {
        mAdapter.placeholder(drawable);
        return this;
    }

    @Override
    public ImageAdapter error(int drawable) {
        mAdapter.error(drawable);
        return this;
    }

    @Override
    public ImageAdapter error(Drawable drawable) {
        mAdapter.error(drawable);
        return this;
    }

    @Override
    public ImageAdapter scale(ImageView.ScaleType scaleType) {
        mAdapter.scale(scaleType);
        return this;
    }


    @Override
    public ImageAdapter priority(@Priority.PriorityType int priority) {
        mAdapter.priority(priority);
        return this;
    }

    @Override
    public ImageAdapter transform(Transformation transformation) {
        mAdapter.transform(transformation);
        return this;
    }

    @Override
    public ImageAdapter rotate(float degree) {
        mAdapter.rotate(degree);
        return this;
    }


    @Override
    @Deprecated
    public ImageAdapter radius(int radius) {
        mAdapter.radius(radius);
        return this;
    }

    @Override
    public ImageAdapter imageRadius(int radiusPixel) {
        mAdapter.imageRadius(radiusPixel);
        return this;
    }


    @Override
    public ImageAdapter circle() {
        // Returns the adapter itself rather than this wrapper, so further chained calls go
        // straight to the adapter.
        return mAdapter.circle();
    }


    /**
     * 图片加载请求回调
     */
    @Override
    public ImageAdapter requestCallback(ImageLoadCallback imageLoadCallback) {

        return mAdapter.requestCallback(imageLoadCallback);
    }

    /**
     * 以Bitmap 下载
     */
    @Override
    public void download(ImageTarget target) {
        mAdapter.download(target);
    }

    @Override
    public void download(DrawableTarget target) {
        mAdapter.download(target);
    }

    /**
     * 清理内存缓存
     */
    @Override
    public void clearMemory() {
        mAdapter.clearMemory();
    }

    /**
     * 清理硬盘缓存
     */
    @Override
    public void clearDiskCache() {
        mAdapter.clearDiskCache();
    }


    /**
     * 设置缓存 仅用在程序初始化时
     */
    @Override
    public void setConfig(Config config) {
        mAdapter.setConfig(config);
    }


    @Override
    public void start(ImageView imageView) {
        mAdapter.start(imageView);
    }


}
