/*
 * Requests one page of quotes with a signed request and delivers the QuotesResult on the main
 * thread. Each call first cancels the page request still pending on this instance, so when pages
 * are requested in quick succession only the latest page's subscriber gets a result.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.QuotesResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuoteModelImpl implements QuoteModel {

    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getQuoteList(String psize, String page, MySubscriber<QuotesResult> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        // psize and page stay strings both in the signed map and in the call, for example "20" and
        // "2", so the signed values match the arguments passed to getQuotes.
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
                .apiService.getQuotes(C.APPID, C.VER, APP.getToken(), psize, page, signKey)
                .map(new com.belbenix.http.ResultFunc<QuotesResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
