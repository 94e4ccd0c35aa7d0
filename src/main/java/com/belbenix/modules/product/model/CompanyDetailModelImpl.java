/*
 * Implements the company-page requests over the Retrofit API service. Each method takes the base
 * map from KeySortUtils.getParams, adds its own arguments, and signs the map with C.SECRET. It
 * then sends those same values plus app id, version, token and signature. Requests run on the io
 * scheduler and results reach the subscriber on the Android main thread. All four methods share
 * one mSubscription, so starting any request cancels whatever request is still pending on this
 * instance.
 */
package com.belbenix.modules.product.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.CompanySpaceBean;
import com.belbenix.bean.ShowcaseResult;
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

public class CompanyDetailModelImpl implements CompanyDetailModel {

    /**
     * Holds only the latest request; every method overwrites it after calling unSubscribe.
     */
    Subscription mSubscription;

    /**
     * Does nothing when no request was started or the last one has already ended.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }


    @Override
    public void getShowcase(String cid, String pindex, MySubscriber<ShowcaseResult> mySubscriber) {
        // Cancels the previous request first, so asking for page 2 of the showcase while page 1 is
        // still loading drops the page 1 result.
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        String keySign = null;
        try {
            params.put("cid", cid);
            params.put("pindex", pindex);
            // If signing throws IOException, only the trace is printed and the request still goes
            // out with keySign null.
            keySign = KeySortUtils.getSignature(params, C.SECRET);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The server call takes the same values that were signed, so the arguments here and the
        // map entries above must stay in step.
        mSubscription = RetrofitManager.builder(1).apiService
                .getCompanyShowcase(C.APPID, C.VER, APP.getToken(), cid, pindex, keySign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }

    @Override
    public void getDetail(String path, MySubscriber<CompanySpaceBean> mySubscriber) {
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        String keySign = null;
        try {
            // The path argument is signed under the key cid.
            params.put("cid", path);
            keySign = KeySortUtils.getSignature(params, C.SECRET);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService
                .getCompanyDetail(C.APPID, C.VER, APP.getToken(), path, keySign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }

    @Override
    public void favProduct(String type, String tid, MySubscriber<Object> mySubscriber) {
        // This also cancels a pending showcase or detail load, because the subscription field is
        // shared.
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("type", type);
        params.put("tid", tid);
        String keySign = null;
        try {
            keySign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + keySign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService
                .addFavProduct(C.APPID, C.VER, APP.getToken(), type, tid, keySign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }

    /**
     * Signs type and id, as delFavProducts sends them.
     */
    @Override
    public void delFavProduct(String type, String tid, MySubscriber<Object> mySubscriber) {
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("type", type);
        params.put("id", tid);
        String keySign = null;
        try {
            keySign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + keySign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService
                .delFavProducts(C.APPID, C.VER, APP.getToken(), type, tid, keySign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }
}
