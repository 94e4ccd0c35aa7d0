/*
 * Loads a quote's details and sends replies through one shared subscription, so either call
 * cancels the other if it is still pending on this instance. Both calls add their fields to the
 * base parameter map, sign it with C.SECRET, pass the raw values and sign key to the API, map the
 * response with ResultFunc, run on the io scheduler and notify the subscriber on the Android main
 * thread.
 */
package com.belbenix.modules.request.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.QuoteDetailBean;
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

public class QuoteDetailModelImpl implements QuoteDetailModel {
    /**
     * Holds whichever of getQuoteDetail or sendReply ran last; unSubscribe cancels only that one.
     */
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getQuoteDetail(String rfqqid, MySubscriber<QuoteDetailBean> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("rfqqid", rfqqid);
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.getQuoteDetail(C.APPID, C.VER, APP.getToken(), rfqqid, signKey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void sendReply(String type, String id, String content, MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        // type, id and content are signed under the same names they have as arguments to reply.
        map.put("type", type);
        map.put("id", id);
        map.put("content", content);
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.reply(C.APPID, C.VER, APP.getToken(), type, id, content, signKey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
