/*
 * Mutable holder for the URL, method, headers, params, timeout and result type that BaseRequest's
 * setters write into; each setter returns the builder for chaining, and nothing is validated.
 */
package com.torladex.shengfeng.network.request;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 请求参数构建类
 */
public class RequestableBuilder {
    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";

    private Map<String, Object> params;
    private Map<String, String> header;

    private String url;
    private String method;
    /**
     * Boxed so that null means never set; setTimeout boxes its int argument.
     */
    private Integer timeout;
    /**
     * Package-private; read through getType and set by setType or the constructor.
     */
    Class tClass;

    public RequestableBuilder() {
        // The result type defaults to Object.class when none is given.
        this(Object.class);
    }

    public RequestableBuilder(Class clazz) {
        // Both maps start as empty HashMaps, so addParams and addHeader work without a prior
        // setParams or setHeader.
        params = new HashMap<>();
        header = new HashMap<>();
        tClass = clazz;
    }

    public Map<String, Object> getParams() {
        return params;
    }


    public Map<String, String> getHeader() {
        return header;
    }

    public Class getType() {
        return tClass;
    }

    public void setType(Class tClass) {
        this.tClass = tClass;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public RequestableBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestableBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

    public RequestableBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public RequestableBuilder setParams(Map<String, Object> params) {
        // Keeps the given map itself, so a later addParams writes into the caller's map; a null or
        // unmodifiable map makes addParams throw.
        this.params = params;
        return this;
    }

    public RequestableBuilder addParams(String key, Object value) {
        params.put(key, value);
        return this;
    }


    public RequestableBuilder setHeader(Map<String, String> header) {
        this.header = header;
        return this;
    }

    public RequestableBuilder addHeader(String key, String value) {
        this.header.put(key, value);
        return this;
    }

}
