/*
 * Fetches a keyword-filtered page of FavProductResultBean data from the remote API and hands it to
 * the given subscriber. The network work happens on an IO thread and delivery happens on the
 * Android main thread. A new call unsubscribes the previous one still held in mSubscription, so
 * only the most recent request can deliver.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.FavProductResultBean;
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

public class FavproductModelImpl implements FavProductModel {
    Subscription mSubscription;

    /**
     * Does nothing when no request was made yet or the last one already finished or was cancelled.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getFavProList(String kw, String psize, String page, MySubscriber<FavProductResultBean> subscriber) {
        unSubscribe();
        // The parameters used for the signature are the base set from getParams extended with kw,
        // psize and page.
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("kw",kw);
        params.put("psize",psize);
        params.put("page",page);
        // Stays null if getSignature throws IOException. The error is only printed and the call
        // proceeds.
        String sign = null;
        try {
            sign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + sign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The API call receives the app id, version and current token alongside the signed values,
        // and its result is mapped to FavProductResultBean.
        mSubscription = RetrofitManager.builder(1).apiService
                .getFavProducts(C.APPID, C.VER,APP.getToken(),kw,psize,page,sign)
                .map(new ResultFunc<FavProductResultBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
