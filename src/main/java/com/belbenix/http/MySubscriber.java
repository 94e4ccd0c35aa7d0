/*
 * onStart, which RxJava runs before any item arrives, calls onBegin; by default onBegin only logs
 * the concrete subclass name.
 */
package com.belbenix.http;

import com.belbenix.util.LogUtil;

import rx.Subscriber;

/**
 * 所有请求的订阅者，订阅开始时回调 onBegin
 */
public abstract class MySubscriber<T> extends Subscriber<T> {

    @Override
    public void onStart() {
        super.onStart();
        onBegin();
    }

    public void onBegin() {
        LogUtil.d("HTTP", "request begin: " + getClass().getName());
    }
}
