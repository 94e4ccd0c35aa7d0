/*
 * Implements logout, version lookup and account cancellation as signed requests that carry only
 * the common parameters from KeySortUtils.getParams and the current token. All three methods share
 * one subscription field and cancel it first, so starting any of them abandons the one still
 * pending on this instance. For example, asking for update info while a logout is in flight stops
 * the logout's subscriber from receiving its result.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.UpdateResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutModelImpl implements LogoutModel {

    Subscription mSubscription;

    /**
     * No-op when nothing has been requested yet or the last request already finished or was
     * cancelled.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void logout(MySubscriber<Object> subscriber) {
        unSubscribe();
        // No request-specific fields are added, so the signature is computed over the common
        // parameters alone.
        HashMap<String, String> map = KeySortUtils.getParams();
        String signKey = null;
        try {
            // On IOException the trace is printed and signKey stays null, and that null is passed
            // to the call below.
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // subscribeOn and unsubscribeOn keep the network work and its cancellation on the IO
        // scheduler; observeOn hands the ResultFunc-mapped value to the subscriber on the main
        // thread.
        mSubscription = RetrofitManager.builder(1)
                .apiService.logout(C.APPID, C.VER, APP.getToken(), signKey)
                .map(new com.belbenix.http.ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getUpdateInfo(MySubscriber<UpdateResult> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Uses the same getVersion endpoint and UpdateResult mapping as UpdateModelImpl, but here
        // the call first cancels a pending logout or cancellation on this instance.
        mSubscription = RetrofitManager.builder(1)
                .apiService.getVersion(C.APPID, C.VER, APP.getToken(), signKey)
                .map(new com.belbenix.http.ResultFunc<UpdateResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void cancellation(MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.cancellation(C.APPID, C.VER, APP.getToken(), signKey)
                .map(new com.belbenix.http.ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
