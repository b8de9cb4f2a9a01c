/*
 * Both public calls build a request and hand it to enqueue, which resolves the address through
 * target and runs the call on OkHttp's threads. Every outcome is then posted to the main-thread
 * Handler. All requests share the one OkHttpClient held by the single instance.
 */
package com.torladex.shengfeng.business.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET and form POST whose answers are delivered on the main thread. When the system
 * property "shengfeng.server" is set (e.g. http://127.0.0.1:34567), every request goes to that
 * server instead, with the URL's path and query kept.
 */
public class OkHttpUtil {

    /**
     * Read once when the class loads, so setting the property later has no effect in this process.
     */
    private static final String SERVER = System.getProperty("shengfeng.server");
    private static final OkHttpUtil INSTANCE = new OkHttpUtil();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static OkHttpUtil getInstance() {
        return INSTANCE;
    }

    public void getDataAsyn(String url, CallBack callBack) {
        Request.Builder builder = new Request.Builder();
        enqueue(builder, url, callBack);
    }

    public void postDataAsyn(String url, Map<String, String> params, CallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request.Builder builder = new Request.Builder().post(body.build());
        enqueue(builder, url, callBack);
    }

    private void enqueue(Request.Builder builder, String url, final CallBack callBack) {
        Request request;
        try {
            // A malformed address makes HttpUrl throw IllegalArgumentException. It is reported
            // through onFailed by a post rather than a direct call, so even this failure arrives
            // on a later turn of the main loop.
            request = builder.url(target(url)).build();
        } catch (IllegalArgumentException e) {
            mHandler.post(() -> callBack.onFailed(e));
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> callBack.onFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here on OkHttp's worker thread, before the status check, so
                    // an error message can carry the server's text.
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        mHandler.post(() -> callBack.onSuccess(body));
                    } else {
                        // Any non-2xx status becomes a failure; for example, a 404 with body "x"
                        // gives the message "HTTP 404: x".
                        IOException e = new IOException("HTTP " + response.code() + ": " + body);
                        mHandler.post(() -> callBack.onFailed(e));
                    }
                } catch (IOException e) {
                    mHandler.post(() -> callBack.onFailed(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static String target(String url) {
        if (SERVER == null || SERVER.isEmpty()) {
            return url;
        }
        HttpUrl server = HttpUrl.get(SERVER);
        // Only the scheme, host and port are swapped; a request for /a?b=1 keeps /a?b=1 on the
        // configured server. Surrounding spaces are trimmed only on this branch.
        return HttpUrl.get(url.trim()).newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build()
                .toString();
    }

    public interface CallBack {
        void onSuccess(String result);

        void onFailed(Exception e);
    }
}
