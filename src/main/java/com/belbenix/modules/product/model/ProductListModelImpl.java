/*
 * Sends the product-list and polish requests. Each call puts its arguments into the map from
 * KeySortUtils.getParams and signs it with C.SECRET. It then passes the same values with app id,
 * version, token and signature to the API service, observing the result on the main thread. Both
 * methods share mSubscription, so a polish started while a list page is loading cancels that page.
 */
package com.belbenix.modules.product.model;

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

public class ProductListModelImpl implements ProductListModel {

    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getProList(String kw, String status, String psize, String page, MySubscriber<FavProductResultBean> mySubscriber) {
        // Cancelling first keeps only the newest page request, for example when a new kw is sent
        // before the last search returns.
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("kw", kw);
        params.put("status", status);
        params.put("psize", psize);
        // kw, status, psize and page all enter the signature, so any change to them must be
        // matched in the getPublishProducts arguments.
        params.put("page", page);
        String keySign = null;
        try {
            keySign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + keySign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService
                .getPublishProducts(C.APPID, C.VER, APP.getToken(), kw, status, psize, page, keySign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }

    @Override
    public void polish(String pid, MySubscriber<Object> mySubscriber) {
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("pid", pid);
        String keySign = null;
        try {
            // If signing fails with IOException, the request still goes out with keySign null.
            keySign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + keySign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService
                .polish(C.APPID, C.VER, APP.getToken(), pid, keySign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }
}
