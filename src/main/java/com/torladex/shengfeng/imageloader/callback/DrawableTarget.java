/*
 * Receives a drawable when an image load succeeds, or a failure signal.
 */
package com.torladex.shengfeng.imageloader.callback;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {

    void onLoaded(Drawable drawable);

    void onFailed();
}
