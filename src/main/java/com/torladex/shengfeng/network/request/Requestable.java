/*
 * Base for one executable request: BaseRequest.setListener fills the three listener fields before
 * requestSync or requestAsync runs, and subclasses read them as protected fields to report
 * results. The meaning of cancel's boolean result is left to each subclass.
 */
package com.torladex.shengfeng.network.request;

import com.torladex.shengfeng.network.listener.OnCompleteListener;
import com.torladex.shengfeng.network.listener.OnFailListener;
import com.torladex.shengfeng.network.listener.OnSuccessListener;

/**
 * 请求执行智能类
 */
public abstract class Requestable<D,E> {
    /**
     * 请求成功回调数据
     */
    protected OnSuccessListener<D> successListener;
    /**
     * 请求失败后才回调数据
     */
    protected OnFailListener<E> failListener;
    /**
     * 请求完成后回调数据(不管成功和失败都会处理)
     */
    protected OnCompleteListener completeListener;

    /**
     * 同步发送请求
     */
    public abstract D requestSync();
    /**
     * 异步发送请求
     */
    public abstract void requestAsync();
    /**
     * 取消请求
     */
    public abstract boolean cancel();

    /**
     * Plain assignment; null is accepted and stored as is.
     */
    public void setSuccessListener(OnSuccessListener<D> successListener) {
        this.successListener=successListener;
    }

    public void setFailListener(OnFailListener<E> failListener) {
        this.failListener = failListener;
    }

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }
}
