/*
 * No-argument callback that BaseRequest hands to each Requestable it creates.
 */
package com.torladex.shengfeng.network.listener;

/**
 * Desc: 请求完成回调
 */
public interface OnCompleteListener {
    void onComplete();
}
