/*
 * Turns an AppRequest into an executable Requestable by wrapping it in a RetrofitAdapter;
 * RequestFactory registers it under the "safety" key.
 */
package com.torladex.shengfeng.network.factory;

import com.torladex.shengfeng.network.adapter.RetrofitAdapter;
import com.torladex.shengfeng.network.request.AppRequest;
import com.torladex.shengfeng.network.request.Requestable;

public class AppRequestFactory implements IRequestFactory<AppRequest> {

    @Override
    public Requestable create(final AppRequest httpRequest) {
        return new RetrofitAdapter(httpRequest);
    }
}
