/*
 * Requests a keyword-filtered page of supplier results from the remote API. The work runs on an IO
 * thread, and the mapped result reaches the caller's subscriber on the Android main thread. Each
 * call first cancels any request still running from this instance, so mSubscription holds the only
 * live one.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.FavSupplierResultBean;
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

public class FavSupplierModelImpl implements FavSupplierModel{
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
    @Override
    public void getFavProList(String kw, String psize, String page, MySubscriber<FavSupplierResultBean> subscriber) {
        unSubscribe();
        // The signature covers the base parameters from getParams plus kw, psize and page. The
        // same values also go to the API as separate arguments.
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("kw",kw);
        params.put("psize",psize);
        params.put("page",page);
        // If signing throws IOException, only the stack trace is printed. The request is still
        // sent with a null sign.
        String sign = null;
        try {
            sign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + sign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // ResultFunc turns the response into a FavSupplierResultBean before the subscriber sees
        // it. The subscriber is called on the main thread.
        mSubscription = RetrofitManager.builder(1).apiService
                .getFavSuppliers(C.APPID, C.VER,APP.getToken(),kw,psize,page,sign)
                .map(new ResultFunc<FavSupplierResultBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
