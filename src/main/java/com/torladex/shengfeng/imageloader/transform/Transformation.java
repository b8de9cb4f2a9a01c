package com.torladex.shengfeng.imageloader.transform;

import android.graphics.Bitmap;

/**
 * Bitmap transformation in this library's own terms, with no Glide types involved.
 */
public interface Transformation {
     /**
      * 对bitmap进行变换
      */
     Bitmap transfromBitmap(Bitmap origin, int width, int height);
}
