/*
 * Glide bitmap transformation that rotates the source by a fixed number of degrees via
 * TransformationUtils.rotateImage. equals compares the angle, hashCode is shared by all instances,
 * and the disk cache key combines a fixed ID with the angle.
 */
package com.torladex.shengfeng.imageloader.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideRotateTransformation extends BitmapTransformation {
    private static final String ID = "GlideRotateTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private final int rote;

    public GlideRotateTransformation(int rote) {
        this.rote = rote;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRotateTransformation && ((GlideRotateTransformation) o).rote == rote;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.rotateImage(toTransform, rote);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Adds only the angle's low eight bits after the ID bytes, so 90 adds the single byte 90.
        messageDigest.update((byte) rote);
    }


}
