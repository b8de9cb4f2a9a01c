/*
 * Adapts the project's own Transformation contract to Glide. Glide's transform call is handed to
 * transfromBitmap with the source and the target size, and the disk cache key is built from
 * getUniqueID, so subclasses implement just those two methods.
 */
package com.torladex.shengfeng.imageloader.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public abstract class AbstractBitmapTransformation extends BitmapTransformation implements Transformation {
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return transfromBitmap(toTransform, outWidth, outHeight);
    }

    public abstract String getUniqueID();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Distinct outputs need distinct IDs, since the key is made only from these bytes.
        messageDigest.update(getUniqueID().getBytes());
    }


}
