/*
 * Implements ImageAdapter on top of Glide by keeping one request under construction in shared
 * fields. loadImage creates the RequestBuilder and a fresh RequestOptions, the option methods edit
 * those options, and start or download applies them, hands the request to Glide and clears the
 * builder, so every chain has to begin again with loadImage. Results reach callers through Glide
 * targets and listeners, with requestCallback reposting events through a Handler. Since the state
 * is held in instance fields, one adapter serves a single chain at a time.
 */
package com.torladex.shengfeng.imageloader.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.torladex.shengfeng.imageloader.Config;
import com.torladex.shengfeng.imageloader.callback.DrawableTarget;
import com.torladex.shengfeng.imageloader.callback.ImageLoadCallback;
import com.torladex.shengfeng.imageloader.callback.ImageTarget;
import com.torladex.shengfeng.imageloader.transform.AbstractBitmapTransformation;
import com.torladex.shengfeng.imageloader.transform.CenterCropRoundCornerTransform;
import com.torladex.shengfeng.imageloader.transform.GlideRotateTransformation;
import com.torladex.shengfeng.imageloader.transform.Transformation;

/**
 * description: glide
 **/
public class GlideImageAdapter implements ImageAdapter {
    /**
     * Set by loadImage and reset to null by start and both download methods; null means no request
     * is under construction.
     */
    RequestBuilder requestBuilder;
    RequestManager requestManager;
    /**
     * Replaced by loadImage for each request, so the centerCrop applied in the constructor is not
     * part of any request started after loadImage.
     */
    RequestOptions requestOptions = new RequestOptions();

    public GlideImageAdapter(Context context) {
        // Uses the application context so this default manager does not follow one Activity's
        // lifecycle; with() can swap in a narrower context.
        requestManager = Glide.with(context.getApplicationContext());
        requestOptions.centerCrop();

    }

    /**
     * 设置上下文
     */
    @Override
    public ImageAdapter with(Context context) {
        // Affects only requests created by later loadImage calls, since the builder is made from
        // the manager at that point.
        requestManager = Glide.with(context);
        return this;
    }

    /**
     * 加载图像
     */
    @Override
    public ImageAdapter loadImage(Object model) {
        requestBuilder = requestManager.load(model);
        // Starting from empty options keeps settings from the previous request out of this one.
        requestOptions = new RequestOptions();
        return this;
    }

    @Override
    public ImageAdapter resize(int width, int height) {
        checkLoadedFirst();
        requestOptions = requestOptions.override(width, height);
        return this;
    }

    @Override
    public ImageAdapter placeholder(int drawable) {
        checkLoadedFirst();
        // The same resource also serves as the error image.
        requestOptions = requestOptions.placeholder(drawable).error(drawable);
        return this;
    }

    @Override
    public ImageAdapter placeholder(Drawable drawable) {
        checkLoadedFirst();
        requestOptions.placeholder(drawable).error(drawable);
        return this;
    }

    @Override
    public ImageAdapter error(int drawable) {
        requestOptions.error(drawable);
        return this;
    }

    @Override
    public ImageAdapter error(Drawable drawable) {
        requestOptions.error(drawable);
        return this;
    }

    @Override
    public ImageAdapter scale(ImageView.ScaleType scaleType) {
        // Only FIT_CENTER, CENTER_CROP and CENTER_INSIDE change the options; every other scale
        // type leaves them as they were.
        switch (scaleType) {
            case MATRIX:
                break;
            case FIT_XY:
                break;
            case FIT_START:
                break;
            case FIT_CENTER:
                requestOptions = requestOptions.fitCenter();
                break;
            case FIT_END:
                break;
            case CENTER:
                break;
            case CENTER_CROP:
                requestOptions = requestOptions.centerCrop();
                break;
            case CENTER_INSIDE:
                requestOptions = requestOptions.centerInside();
                break;
        }
        return this;
    }

    @Override
    public ImageAdapter priority(int priority) {
        // Any value outside the four known levels falls to default and is treated as IMMEDIATE,
        // e.g. priority(7) gives Priority.IMMEDIATE.
        switch (priority) {
            case com.torladex.shengfeng.imageloader.Priority.IMMEDIATE:
            default:
                requestOptions.priority(Priority.IMMEDIATE);
                break;
            case com.torladex.shengfeng.imageloader.Priority.HIGH:
                requestOptions.priority(Priority.HIGH);
                break;
            case com.torladex.shengfeng.imageloader.Priority.NORMAL:
                requestOptions.priority(Priority.NORMAL);
                break;
            case com.torladex.shengfeng.imageloader.Priority.LOW:
                requestOptions.priority(Priority.LOW);
                break;
        }
        return this;
    }

    @Override
    public ImageAdapter transform(Transformation transformation) {
        // Transformations of any other kind are ignored without an error.
        if (transformation instanceof AbstractBitmapTransformation) {
            requestOptions = requestOptions.transforms((AbstractBitmapTransformation) transformation);
        }
        return this;
    }

    @Override
    public ImageAdapter rotate(float degree) {
        // The angle is cast to int, so fractions are dropped: 45.9 rotates by 45 and -10.5 by -10.
        requestOptions = requestOptions.transform(new GlideRotateTransformation((int) degree));
        return this;
    }

    @Override
    @Deprecated
    public ImageAdapter radius(int radius) {
        checkLoadedFirst();
        requestOptions = requestOptions.transform(new CenterCropRoundCornerTransform(radius));
        return this;
    }

    @Override
    public ImageAdapter imageRadius(int radiusPixel) {
        checkLoadedFirst();
        requestOptions = requestOptions.transform(new RoundedCorners(radiusPixel));
        return this;
    }


    @Override
    public ImageAdapter circle() {
        checkLoadedFirst();
        requestOptions = requestOptions.transform(new CircleCrop());
        return this;
    }


    @Override
    public ImageAdapter requestCallback(final ImageLoadCallback imageLoadCallback) {
        // Requires loadImage first, since the listener is attached straight to the current
        // builder.
        requestBuilder.listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(final GlideException e, final Object model, Target target, boolean isFirstResource) {
                // new Handler() binds to the looper of the thread Glide calls the listener on, so
                // the callback runs after the listener has returned instead of inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        imageLoadCallback.onFailed(model, e);
                    }
                });
                // Returning false lets Glide still set the error drawable on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(final Object resource, final Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        imageLoadCallback.onSuccess(resource, model);
                    }
                });
                // False here likewise lets Glide deliver the loaded resource to the target as
                // well.
                return false;
            }
        });
        return this;
    }


    /**
     * 以Bitmap 下载
     */
    @Override
    public void download(final ImageTarget imageTarget) {
        requestBuilder.apply(requestOptions).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                // Drawables that are neither BitmapDrawable nor GifDrawable produce no onLoaded
                // and no onFailed call.
                if (drawable instanceof BitmapDrawable) {
                    imageTarget.onLoaded(((BitmapDrawable) drawable).getBitmap());
                } else if (drawable instanceof GifDrawable) {
                    imageTarget.onLoaded(((GifDrawable) drawable).getFirstFrame());
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                imageTarget.onFailed();
            }
        });
        // Clearing the builder ends this chain; the next request has to start with loadImage.
        requestBuilder = null;
    }

    @Override
    public void download(final DrawableTarget imageTarget) {
        requestBuilder.apply(requestOptions).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                // Unlike the ImageTarget version, any Drawable type is passed through unchanged,
                // GIFs included.
                imageTarget.onLoaded(drawable);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                imageTarget.onFailed();
            }
        });
        requestBuilder = null;
    }

    @Override
    public void clearMemory() {

    }

    @Override
    public void clearDiskCache() {

    }


    @Override
    public void setConfig(Config config) {

    }


    @Override
    public void start(final ImageView imageView) {
        // Options are applied here (and in download()), so all configuration must be set first.
        requestBuilder.apply(requestOptions).into(imageView);
        requestBuilder = null;
    }


    /**
     * Case-insensitive suffix check on the whole string: "A.GIF" gives true, "a.gif?x=1" gives
     * false, and null or empty gives false.
     */
    public static boolean isGif(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String newUrl = url.toLowerCase();
        return newUrl.endsWith(".gif");
    }

    private void checkLoadedFirst() {
        // Only logs an error and returns; the calling option method still runs.
        if (requestBuilder == null) {
            Log.e("GlideImageAdapter", "IamgeLoader使用问题:请先调用loadImage方法");
        }
    }

}
