package com.torladex.shengfeng.network.listener;

/**
 * Desc: 请求失败回调
 */
public interface OnFailListener<T> {

    void onFail(T error);

    /**
     * 此项为回调网络异常和代码异常的
     * @param throwable 异常
     */
    void onError(Throwable throwable);
}
