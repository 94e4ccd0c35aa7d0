/*
 * Receives a request's parsed result, or an error code, message and data.
 */
package com.belbenix.http.network;

/**
 * 请求结果接口
 */
public interface NetworkListener<T> {
    void onSuccess(T result);
    void onError(String errorCode, String errorMsg, T data);
}
