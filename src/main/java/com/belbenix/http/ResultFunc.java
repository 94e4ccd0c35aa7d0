/*
 * Used as an Rx mapping step: a code equal to SUCCESS passes rt on, and any other code becomes an
 * ApiException carrying msg.
 */
package com.belbenix.http;

import rx.functions.Func1;

/**
 * 取出 HttpResult 中的 rt；code 不是成功时抛出 ApiException(msg)，交给订阅者的 onError
 */
public class ResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> httpResult) {
        if (httpResult.getCode() != HttpResult.SUCCESS) {
            throw new ApiException(httpResult.getMsg());
        }
        return httpResult.getRt();
    }
}
