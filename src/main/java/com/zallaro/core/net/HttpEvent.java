/*
 * Describes one request for HttpClient, which reads these package-private fields; subclasses
 * supply path, result class and listener.
 */
package com.zallaro.core.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一个请求：路径、参数、返回的 data 类型和回调
 */
public abstract class HttpEvent<T> {

    final String mPath;
    final Class<T> mDataType;
    final HttpListener<T> mListener;
    final Map<String, String> mParams = new LinkedHashMap<>();

    protected HttpEvent(String path, Class<T> dataType, HttpListener<T> listener) {
        mPath = path;
        mDataType = dataType;
        mListener = listener;
    }

    protected void put(String key, String value) {
        // Null is sent as empty; a repeated key keeps its first position but takes the last value.
        mParams.put(key, value == null ? "" : value);
    }
}
