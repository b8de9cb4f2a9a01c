/*
 * Hands out Retrofit service proxies that all share one OkHttp client with fixed timeouts and the
 * query-parameter interceptor. Built Retrofit instances are kept in a map keyed by response type
 * plus base URL, so repeated requests for the same pair reuse one instance. The shorter
 * createService overloads fill in a default base URL and response type.
 */
package com.torladex.shengfeng.network.api;

import com.torladex.shengfeng.network.GsonProvider;
import com.torladex.shengfeng.network.ParamsIntercepter;
import com.torladex.shengfeng.network.factory.OkHttpCallFactory;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiCreator {
    private OkHttpCallFactory callFactory;
    private HashMap<String, Retrofit> retrofitMap;

    private ApiCreator() {
        retrofitMap = new HashMap<>();
        callFactory = OkHttpCallFactory.create(provideOkHttpClient());
    }

    public static ApiCreator getInstance() {
        return Holder.instance;
    }

    public <T> T createService(Class<T> service) {
        return createService(service, "https://api.example");
    }

    public <T> T createService(Class<T> service, String baseUrl) {
        return createService(service, baseUrl, "safety");
    }

    public <T> T createService(Class<T> service, String baseUrl, String responseType) {
        // The response type only separates cache entries; createRetrofit builds the same
        // configuration for any type.
        Retrofit retrofit = retrofitMap.get(generateKey(responseType, baseUrl));
        if (retrofit == null) {
            retrofit = createRetrofit(baseUrl);
            retrofitMap.put(generateKey(responseType, baseUrl), retrofit);
        }
        return retrofit.create(service);
    }

    private String generateKey(String responseType, String baseUrl) {
        // Plain concatenation: response type safety with base URL B gives the key safetyB.
        return responseType + baseUrl;
    }

    private Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                .build();
    }

    private OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        builder.addInterceptor(new ParamsIntercepter());
        return builder.build();
    }

   /**
    * Holder is initialised on the first getInstance call, and JVM class initialisation creates the
    * single instance exactly once.
    */
   private static class Holder {
        private static ApiCreator instance;

        static {
            instance = new ApiCreator();
        }
    }
}
