/*
 * Receives a bitmap when an image load succeeds, or a failure signal.
 */
package com.torladex.shengfeng.imageloader.callback;

import android.graphics.Bitmap;

public interface ImageTarget {

    void onLoaded(Bitmap bitmap);

    void onFailed();
}
