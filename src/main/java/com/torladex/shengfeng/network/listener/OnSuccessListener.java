/*
 * Receives the converted result of type T; BaseRequest copies it into each Requestable.
 */
package com.torladex.shengfeng.network.listener;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
