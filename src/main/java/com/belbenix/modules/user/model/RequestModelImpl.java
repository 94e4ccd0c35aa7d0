/*
 * Loads the list of request types and pages of requests through signed calls, delivering each
 * result to its subscriber on the main thread. A page call and a type-list call can be in flight
 * together because they are held in separate fields.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.RequstResultBean;
import com.belbenix.bean.SourceRequestTypeBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each call keeps its own subscription. A page request cancels the page call still pending;
 * the type list cancels nothing, as the screen asks for it together with the first page.
 */
public class RequestModelImpl implements RequestModel {

    Subscription mSubscription;
    private Subscription mTypeSubscription;

    /**
     * Cancels only mSubscription, the page request; a type-list request in flight keeps running.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * The parameter named requestId in the interface is called type here and is signed under the
     * key "type".
     */
    @Override
    public void getRequestList(int type, String psize, String page, MySubscriber<RequstResultBean> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        // The int type id is signed as text, so 2 becomes "2", while getRequestList receives the
        // int.
        map.put("type", String.valueOf(type));
        map.put("psize", psize);
        map.put("page", page);
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.getRequestList(C.APPID, C.VER, APP.getToken(), type, psize, page, signKey)
                .map(new com.belbenix.http.ResultFunc<RequstResultBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getRequestTypeList(MySubscriber<List<SourceRequestTypeBean>> subscriber) {
        // Only the common parameters are signed; the type list takes no fields.
        HashMap<String, String> map = KeySortUtils.getParams();
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mTypeSubscription = RetrofitManager.builder(1)
                .apiService.getSourceType(C.APPID, C.VER, APP.getToken(), signKey)
                .map(new com.belbenix.http.ResultFunc<List<SourceRequestTypeBean>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
