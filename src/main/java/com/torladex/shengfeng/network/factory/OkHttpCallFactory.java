/*
 * Call.Factory that hands every newCall to one wrapped OkHttpClient, so that client's settings
 * apply to each call.
 */
package com.torladex.shengfeng.network.factory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpCallFactory implements Call.Factory {

    private OkHttpClient okHttpClient;
    public static OkHttpCallFactory create(OkHttpClient okHttpClient) {
        return new OkHttpCallFactory(okHttpClient);
    }

    private OkHttpCallFactory(OkHttpClient okHttpClient) {
        // A null client is rejected at construction, so newCall never dereferences null.
        if (okHttpClient == null) {
            throw new NullPointerException("OkHttpClient is null");
        }
        this.okHttpClient = okHttpClient;
    }
    @Override
    public Call newCall(Request request) {
        return okHttpClient.newCall(request);
    }
}
