/*
 * Reports a load outcome for a target: result on success, exception on failure.
 */
package com.torladex.shengfeng.imageloader.callback;

public interface ImageLoadCallback {

    void onSuccess(Object target, Object result);

    void onFailed(Object target, Exception e);
}
