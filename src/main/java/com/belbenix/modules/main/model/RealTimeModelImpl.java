/*
 * Loads one page of real-time data. getRealTime cancels this instance's previous request and signs
 * the common parameters plus v, page and pn with C.SECRET. It runs the call on the IO scheduler
 * and delivers RealTimeDataResult on the main thread.
 */
package com.belbenix.modules.main.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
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

public class RealTimeModelImpl implements RealTimeModel {
    Subscription mSubscription;

    /**
     * Skips the cancel when nothing has started yet or the last request has already ended.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getRealTime(String v, String page, String pn, MySubscriber<RealTimeDataResult> subscriber) {
        unSubscribe();
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("v", v);
        keyvalue.put("page", page);
        keyvalue.put("pn", pn);
        // Stays null if signing throws IOException, and the request is still made with it.
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService.getRealTimeData(C.APPID, C.VER, APP.getToken(), v, page, pn, signkey)
                .map(new ResultFunc<RealTimeDataResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
