/*
 * Request type for Retrofit calls whose body is ApiResponse<T>: the caller sets the Call with
 * setRequest, configures listeners through the inherited setters, then runs start or startSync,
 * each of which builds a fresh Requestable through RequestFactory.
 */
package com.torladex.shengfeng.network.request;

import android.text.TextUtils;

import com.torladex.shengfeng.network.ApiResponse;
import com.torladex.shengfeng.network.factory.RequestFactory;

import retrofit2.Call;

public class AppRequest<T> extends BaseRequest<AppRequest<T>, T, ApiResponse.Error> {
    private Call<ApiResponse<T>> call;

    public Call<ApiResponse<T>> getCall() {
        return call;
    }

    public AppRequest() {
        this(null);
    }

    public AppRequest(Object object) {
        super(object);
    }

    public AppRequest<T> setRequest(Call<ApiResponse<T>> call) {
        this.call = call;
        return this;
    }

    public T startSync() {
        // A null or empty key falls back to "safety", so a request with no key still resolves to
        // AppRequestFactory.
        if (TextUtils.isEmpty(requestKey)) {
            requestKey = RequestFactory.TYPE_FACTORY_SAFETY;
        }
        return getRequestable().requestSync();
    }

    public void start() {
        if (TextUtils.isEmpty(requestKey)) {
            requestKey = RequestFactory.TYPE_FACTORY_SAFETY;
        }
        getRequestable().requestAsync();
    }

}
