/*
 * Fluent request description shared by request types: R is the concrete subclass returned by each
 * setter through an unchecked cast, D the success data and E the error type. Setters fill a
 * RequestableBuilder and hold listeners; getRequestable then asks RequestFactory for a new
 * Requestable by requestKey and copies the listeners into it. When built with a Fragment or
 * FragmentActivity, the object observes that page's lifecycle and cancels itself on ON_DESTROY.
 */
package com.torladex.shengfeng.network.request;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.torladex.shengfeng.network.factory.RequestFactory;
import com.torladex.shengfeng.network.listener.OnCompleteListener;
import com.torladex.shengfeng.network.listener.OnFailListener;
import com.torladex.shengfeng.network.listener.OnSuccessListener;

import java.util.Map;

public class BaseRequest<R,D,E> implements LifecycleObserver {
    /**
     * Main-thread handler used to register lifecycle observers, since Lifecycle.addObserver must
     * be called on the main thread.
     */
    private static final Handler UI_HANDLER=new Handler(Looper.getMainLooper());
    /**
     * 网络请求的实现方式种类 SAFETY 简单请求方式的工厂
     */
    protected String requestKey;
    /**
     * 请求参数构建对象
     */
    protected RequestableBuilder requestableBuilder;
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
     * request请求实体,主要用来完成请求操作
     */
    protected Requestable<D,E> request;
    /**
     * 发起请求的页面类名
     */
    private String pageInfo;

    public BaseRequest(Object obj) {
        requestableBuilder = new RequestableBuilder();
        if (obj instanceof Fragment) {
            // Off the main thread the registration is posted and runs later, so ON_DESTROY is only
            // observed once the handler has run it.
            if(Looper.myLooper()!=Looper.getMainLooper()){
                //如果在非UI线程,则转到UI线程
                UI_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        ((Fragment) obj).getLifecycle().addObserver(BaseRequest.this);
                    }
                });
            }else {
                ((Fragment) obj).getLifecycle().addObserver(this);
            }
        } else if (obj instanceof FragmentActivity) {
            ((FragmentActivity) obj).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((FragmentActivity) obj).getLifecycle().addObserver(BaseRequest.this);
                }
            });
        }
        // Any other object, or null, is not observed; pageInfo is its class name, or "" for null.
        if(obj != null) {
            pageInfo = obj.getClass().getName();
        } else {
            pageInfo = "";
        }
    }

    /**
     * 代表请求使用哪种方式去访问
     * 详情参考{@link RequestFactory}
     */
    public R setRequestKey(String requestKey) {
        this.requestKey = requestKey;
        return (R)this;
    }

    /**
     * 自定义请求参数，非必须
     */
    public R setRequest(RequestableBuilder builder) {
        // Replaces the builder that setUrl, addParams and the other setters write into; a null
        // builder makes those setters throw.
        this.requestableBuilder = builder;
        return (R)this;
    }

    public R setUrl(String url) {
        this.requestableBuilder.setUrl(url);
        return (R)this;
    }

    public R setMethod(String method) {
        this.requestableBuilder.setMethod(method);
        return (R)this;
    }

    public R setParams(Map<String, Object> params) {
        this.requestableBuilder.setParams(params);
        return (R)this;
    }

    public R addParams(String key, Object value) {
        this.requestableBuilder.addParams(key, value);
        return (R)this;
    }

    public R setHeader(Map<String, String> header) {
        this.requestableBuilder.setHeader(header);
        return (R)this;
    }

    public R addHeader(String key, String value) {
        this.requestableBuilder.addHeader(key, value);
        return (R)this;
    }

    public R setTimeout(int timeout) {
        this.requestableBuilder.setTimeout(timeout);
        return (R)this;
    }

    public R setConvertType(Class<D> tClass) {
        this.requestableBuilder.setType(tClass);
        return (R)this;
    }

    public R setSuccessListener(OnSuccessListener<D> onSuccessListener) {
        this.successListener = onSuccessListener;
        return (R)this;
    }

    public R setFailListener(OnFailListener<E> onFailListener) {
        this.failListener = onFailListener;
        return (R)this;
    }

    public R setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
        return (R)this;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public RequestableBuilder getRequestableBuilder() {
        return requestableBuilder;
    }

    /**
     * 获取请求封装对象
     */
    protected Requestable<D,E> getRequestable() {
        // Each call builds a new Requestable and replaces request, so cancel only reaches the one
        // from the latest start.
        request = RequestFactory.getRequestable(this);
        if (request == null) {
            throw new IllegalArgumentException("不支持的请求类型");
        }
        // Listeners are copied at this point, so setting them on this object after start does not
        // reach the running Requestable.
        setListener();
        return request;
    }

    protected void setListener() {
        if (request != null) {
            request.setSuccessListener(successListener);
            request.setFailListener(failListener);
            request.setCompleteListener(completeListener);
        }
    }

    /**
     * 取消请求
     */
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
        // Clears the listeners held here so any later start passes null for them; completeListener
        // is left set.
        successListener = null;
        failListener = null;
    }


    /**
     * Called on the observed lifecycle's destroy event, so a request made with a page is cancelled
     * when that page is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        cancel();
    }


}
