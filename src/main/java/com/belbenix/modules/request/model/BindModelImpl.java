/*
 * Sends one signed bind request at a time: bindRFQ cancels the request this instance still holds,
 * signs rfqid and tid together with the base parameters, then calls the API on the io scheduler
 * and hands the ResultFunc-mapped result to the subscriber on the Android main thread.
 */
package com.belbenix.modules.request.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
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

public class BindModelImpl implements BindModel {
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void bindRFQ(String rfqId,String tid,MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        // String.valueOf makes a null id sign as the text "null", while the API call still gets
        // the raw argument.
        map.put("rfqid", String.valueOf(rfqId));
        map.put("tid", String.valueOf(tid));
        // Stays null if getSignature throws, and the request is still sent with that null.
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.bindRfq(C.APPID, C.VER, APP.getToken(),rfqId,tid, signKey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
