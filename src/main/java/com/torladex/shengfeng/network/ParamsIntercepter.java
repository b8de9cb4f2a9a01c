/*
 * OkHttp interceptor that rebuilds each request's URL with a set of query parameters, then passes
 * the rebuilt request down the chain.
 */
package com.torladex.shengfeng.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ParamsIntercepter implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> params = new HashMap<String, String>();
        HttpUrl.Builder oldBuilder = request.url().newBuilder();
        for (Map.Entry<String, String> item: params.entrySet()) {
            // Removing first makes each key appear once, replacing any value already in the URL
            // rather than adding a second one.
            oldBuilder.removeAllQueryParameters(item.getKey());
            oldBuilder.addQueryParameter(item.getKey(), item.getValue());
        }
        HttpUrl finalUrl = oldBuilder.build();
        Request newRequest = request.newBuilder().url(finalUrl.url().toString()).build();
        return chain.proceed(newRequest);
    }
}
