/*
 * Maps request keys to IRequestFactory instances in a static ConcurrentHashMap, seeded with the
 * "safety" entry before first use, and builds a Requestable for a request from its key.
 */
package com.torladex.shengfeng.network.factory;

import com.torladex.shengfeng.network.request.BaseRequest;
import com.torladex.shengfeng.network.request.Requestable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Desc: 请求工厂，统一管理所有请求方式
 */
public class RequestFactory {
    public final static String TYPE_FACTORY_SAFETY = "safety";

    private final static ConcurrentHashMap<String, IRequestFactory> REQUESTABLE_FACTORY_LIST;
    static {
        REQUESTABLE_FACTORY_LIST = new ConcurrentHashMap<>();
        registerFactory(TYPE_FACTORY_SAFETY, new AppRequestFactory());
    }

    /**
     * 注册请求方式
     */
    public static void registerFactory(String factoryName, IRequestFactory iRequestFactory) {
        // Registering the same name again replaces the earlier factory; a null name or factory
        // makes ConcurrentHashMap throw.
        REQUESTABLE_FACTORY_LIST.put(factoryName, iRequestFactory);
    }

    public static Requestable getRequestable(BaseRequest baseRequest) {
        Requestable requestable = null;
        try {
            // A null key, an unregistered key (null factory) or a request of the wrong type for
            // the factory all end in the catch below, so null is returned.
            IRequestFactory factory = REQUESTABLE_FACTORY_LIST.get(baseRequest.getRequestKey());
            requestable = factory.create(baseRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestable;
    }
}
