/*
 * Serves the home screen's four server calls. Each method takes the common parameters from
 * KeySortUtils.getParams, adds its own keys, signs the map with C.SECRET, and starts a Retrofit
 * call. The call's result is mapped by ResultFunc and delivered to the given subscriber. Network
 * work runs on the IO scheduler and delivery happens on the Android main thread. All four methods
 * store their Subscription in the one shared mSubscription field, so it refers only to the request
 * started most recently.
 */
package com.belbenix.modules.main.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.EasySourceResult;
import com.belbenix.bean.FeedsResult;
import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.ResultFunc;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeModelImpl implements HomeModel {
    /**
     * Holds the Subscription from whichever method ran last; each method overwrites it.
     */
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getEasySource(String v, String page, String pn, MySubscriber<EasySourceResult> subscriber) {
        unSubscribe();
        // Uses a fresh parameter map per call. The paged loads add v, page and pn, so the
        // signature covers the same values that are passed to the endpoint.
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("v", v);
        keyvalue.put("page", page);
        keyvalue.put("pn", pn);
        // If getSignature throws IOException, the stack trace is printed and signkey stays null,
        // and the request is still sent with that null.
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // subscribeOn moves the request onto the IO scheduler, and observeOn hands results back on
        // the main thread so the subscriber can update views.
        mSubscription = RetrofitManager.builder(1).apiService.getEasySource(C.APPID, C.VER, APP.getToken(), v, page, pn, signkey)
                .map(new ResultFunc<EasySourceResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getFeeds(String v, String page, String pn, MySubscriber<FeedsResult> subscriber) {
        unSubscribe();
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("v", v);
        keyvalue.put("page", page);
        keyvalue.put("pn", pn);
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Same parameters and signing as getEasySource, but calls the feed endpoint and maps the
        // result to FeedsResult.
        mSubscription = RetrofitManager.builder(1).apiService.getFeedsData(C.APPID, C.VER, APP.getToken(), v, page, pn, signkey)
                .map(new ResultFunc<FeedsResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getRealTime(String v, String page, String pn, MySubscriber<RealTimeDataResult> subscriber) {
        unSubscribe();
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("v", v);
        keyvalue.put("page", page);
        keyvalue.put("pn", pn);
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Calls the real-time endpoint with the same signed paging values.
        mSubscription = RetrofitManager.builder(1).apiService.getRealTimeData(C.APPID, C.VER, APP.getToken(), v, page, pn, signkey)
                .map(new ResultFunc<RealTimeDataResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void favProduct(String type, String tid, MySubscriber<Object> subscriber) {
        unSubscribe();
        // favProduct signs type and tid instead of paging values, and its result is typed only as
        // Object.
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("type", type);
        keyvalue.put("tid", tid);
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService.addFavProduct(C.APPID, C.VER, APP.getToken(), type, tid, signkey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
