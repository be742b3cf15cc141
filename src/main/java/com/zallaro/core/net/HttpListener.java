/*
 * HttpClient calls one of these per response or failure, on the main thread.
 */
package com.zallaro.core.net;

/**
 * 请求结果，在主线程回调
 */
public interface HttpListener<T> {
    void onError(int status, String error);

    void onSuccess(T data);
}
