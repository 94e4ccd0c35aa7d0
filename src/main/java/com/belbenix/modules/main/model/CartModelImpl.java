/*
 * Sends the cart's requests to the server. Each method builds the common parameters, adds its own,
 * signs them with C.SECRET, then starts the call and hands the result to the caller's subscriber
 * on the main thread. Both methods share mSubscription, so starting either one cancels a request
 * this instance still has running.
 */
package com.belbenix.modules.main.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.InquiryCartBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.ResultFunc;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CartModelImpl implements CartModel {
    Subscription mSubscription;

    /**
     * Does nothing when no request has started yet, or when the last one has already finished or
     * been cancelled.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }


    @Override
    public void getInquirys(MySubscriber<List<InquiryCartBean>> subscriber) {
        unSubscribe();
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        // If signing throws IOException, the trace is printed and signkey stays null, and the
        // request below is still sent with that null.
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The call runs on the IO scheduler and results arrive on the Android main thread, so the
        // subscriber may update views directly.
        mSubscription = RetrofitManager.builder(1).apiService.getInquiryList(C.APPID, C.VER, APP.getToken(), signkey)
                .map(new ResultFunc<List<InquiryCartBean>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void favProduct(String type, String cartId, MySubscriber<Object> subscriber) {
        unSubscribe();
        // The map holds type and cart_id only to compute the signature. The values themselves go
        // to the endpoint as separate arguments.
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("type", type);
        keyvalue.put("cart_id", cartId);
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService.delFavProduct(C.APPID, C.VER, APP.getToken(), type, cartId, signkey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
