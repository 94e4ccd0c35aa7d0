/*
 * Makes the RFQ-related server calls: list, favorites list, detail, favorite removal and view
 * application. Every method first cancels the request this instance still has running, then builds
 * the common parameters, adds its own keys, signs the map with C.SECRET and starts the call. One
 * instance therefore has at most one live request, and a newer call ends the older one without
 * notice. These calls obtain their service from RetrofitManager.builder(0), unlike the other
 * models here, which use builder(1). Results are mapped by ResultFunc, fetched on the IO scheduler
 * and delivered on the Android main thread.
 */
package com.belbenix.modules.main.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.ApplyResponse;
import com.belbenix.bean.RfqInfoResult;
import com.belbenix.bean.RfqListResult;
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

/**
 * Implements no interface, so callers use this class directly.
 */
public class RfqModelImpl {
    Subscription mSubscription;

    /**
     * Cancels only a request that is still live. When none has started or the last one has
     * finished, it does nothing.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getRfqList(String v, String page, String key, MySubscriber<RfqListResult> subscriber) {
        unSubscribe();
        // getRfqList signs v, page and key, and the same three values are also passed to the
        // endpoint as separate arguments.
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("v", v);
        keyvalue.put("page", page);
        keyvalue.put("key", key);
        // If signing throws IOException, signkey stays null and the request is still sent.
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The fetch runs on the IO scheduler, and the subscriber is called on the main thread,
        // where it may update views.
        mSubscription = RetrofitManager.builder(0).apiService.getRfqList(C.APPID, C.VER, APP.getToken(), v, page, key, signkey)
                .map(new ResultFunc<RfqListResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getMyfavorList(String v, String page, String key, MySubscriber<RfqListResult> subscriber) {
        unSubscribe();
        // Only v and page go into the signed map and into the request.
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("v", v);
        keyvalue.put("page", page);
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(0).apiService.getMyfavorList(C.APPID, C.VER, APP.getToken(), v, page, signkey)
                .map(new ResultFunc<RfqListResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getRfqInfo(String v, String id, MySubscriber<RfqInfoResult> subscriber) {
        unSubscribe();
        // The detail lookup signs v and the given id.
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("v", v);
        keyvalue.put("id", id);
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(0).apiService.getRfqInfo(C.APPID, C.VER, APP.getToken(), v, id, signkey)
                .map(new ResultFunc<RfqInfoResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Removes a favorite by id; the result is typed only as Object, so the subscriber gets no
     * typed payload.
     */
    public void delMyfavor(String v, String id, MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("v", v);
        keyvalue.put("id", id);
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(0).apiService.delMyfavor(C.APPID, C.VER, APP.getToken(), v, id, signkey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends a view application for the given id and delivers an ApplyResponse to the subscriber.
     */
    public void applyView(String v, String id, MySubscriber<ApplyResponse> subscriber) {
        unSubscribe();
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("v", v);
        keyvalue.put("id", id);
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(0).apiService.applyView(C.APPID, C.VER, APP.getToken(), v, id, signkey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
