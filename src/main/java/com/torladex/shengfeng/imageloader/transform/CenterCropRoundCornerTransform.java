/*
 * Glide bitmap transformation that center-crops the source to the requested size, then paints it
 * with rounded corners of a fixed radius. transform runs the two steps in that order, and
 * roundCrop draws the cropped bitmap into a same-sized ARGB_8888 bitmap. equals and the disk cache
 * key separate instances by radius.
 */
package com.torladex.shengfeng.imageloader.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CenterCropRoundCornerTransform extends BitmapTransformation {
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.CenterCropRoundCornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    /**
     * Corner radius in canvas pixels, used for both x and y, so corners are circular arcs; 0 gives
     * square corners.
     */
    private int radius = 0;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap centerCropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = roundCrop(pool, centerCropped);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Same for every instance, so equal instances hash alike, while equals still separates
        // radii.
        return ID.hashCode();
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled bitmap of the cropped size when the pool yields one, else allocates a
        // new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels onto the same-sized canvas, so the round rect draws the
        // image itself with its corners cut away.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as four big-endian bytes, e.g. radius 8 adds 00 00 00 08, so keys
        // differ by radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
