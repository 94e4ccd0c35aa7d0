/*
 * Fetches the profile and binds the device through signed requests, keeping a separate
 * subscription for each so the two can run side by side. getProfile calls unSubscribe, which
 * clears both fields, so a bind still pending when a new profile fetch starts is cancelled as
 * well.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.ProfileBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * getProfile cancels the request still pending on this instance; bindDevice leaves a pending
 * getProfile running, as MyFragment starts both in one onResume.
 */
public class ProfileModelImpl implements ProfileModel {

    Subscription mSubscription;
    /**
     * Kept apart from mSubscription so bindDevice can store its request without overwriting the
     * handle of a pending profile fetch.
     */
    private Subscription mBindSubscription;

    /**
     * Cancels the live requests, if any. A repeat call does nothing.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mBindSubscription != null && !mBindSubscription.isUnsubscribed()) {
            mBindSubscription.unsubscribe();
        }
    }

    @Override
    public void getProfile(MySubscriber<ProfileBean> subscriber) {
        unSubscribe();
        // Only the common parameters are signed; the profile request adds no fields of its own.
        HashMap<String, String> params = KeySortUtils.getParams();
        String key = null;
        try {
            key = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.getUserProfile(C.APPID, C.VER, APP.getToken(), key)
                .map(new com.belbenix.http.ResultFunc<ProfileBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void bindDevice(String deviceToken, String appver, String anon, MySubscriber<Object> subscriber) {
        // Calling bindDevice again while one is pending replaces mBindSubscription; the earlier
        // request keeps running and unSubscribe then cancels only the newer one.
        HashMap<String, String> params = KeySortUtils.getParams();
        // The three values signed here are the same ones passed to bindDevice below, in the same
        // order after the token.
        params.put("device_token", deviceToken);
        params.put("appver", appver);
        params.put("anon", anon);
        String signature = null;
        try {
            signature = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signature);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mBindSubscription = RetrofitManager.builder(1)
                .apiService.bindDevice(C.APPID, C.VER, APP.getToken(), deviceToken, appver, anon, signature)
                .map(new com.belbenix.http.ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
