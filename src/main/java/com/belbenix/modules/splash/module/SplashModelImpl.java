/*
 * Sends three signed network requests and passes each parsed result to a subscriber the caller
 * supplies. Every method builds the same parameter map with v, signs it with C.SECRET through
 * KeySortUtils, then passes the app id, version, current token, v and the signature to the
 * matching apiService call. The request runs on the io scheduler and its results are observed on
 * the Android main thread, so subscriber callbacks can touch views. Each request calls unSubscribe
 * first and then stores its new Subscription in mSubscription.
 */
package com.belbenix.modules.splash.module;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.BaseDataBean;
import com.belbenix.bean.BaseDataBean2;
import com.belbenix.bean.SplashPicResult;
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

public class SplashModelImpl implements SplashModel {

    /**
     * Holds only the most recent request's Subscription; each new request overwrites it, so
     * earlier ones are not kept.
     */
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getBaseData(String v, MySubscriber<BaseDataBean> subscriber) {
        unSubscribe();

        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("v", v);
        // If signing throws IOException, the stack trace is printed and signKey stays null, so the
        // request below is still sent with a null signature.
        String signKey= null;
        try {
            signKey = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // ResultFunc converts the raw response into BaseDataBean before it reaches the subscriber;
        // observeOn then moves onNext and onError to the main thread.
        mSubscription = RetrofitManager
        .builder(1)
        .apiService.getBaseData(C.APPID,C.VER,APP.getToken(),v,signKey)
                .map(new ResultFunc<BaseDataBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getBaseData2(String v, MySubscriber<BaseDataBean2> subscriber) {
        unSubscribe();

        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("v", v);
        String signKey= null;
        try {
            signKey = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }

        mSubscription = RetrofitManager
                .builder(1)
                .apiService.getBaseData2(C.APPID,C.VER,APP.getToken(),v,signKey)
                .map(new ResultFunc<BaseDataBean2>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    public void getSplashPic(String v,MySubscriber<SplashPicResult> subscriber) {

        unSubscribe();

        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("v", v);
        String signKey= null;
        try {
            signKey = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager
        .builder(1)
        .apiService.getSplashPic(C.APPID,C.VER,APP.getToken(),v,signKey)
                .map(new ResultFunc<SplashPicResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
