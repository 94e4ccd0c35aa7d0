/*
 * Sends the product-detail requests in the same way as the company model. Parameters from
 * KeySortUtils.getParams plus the call's own arguments are signed with C.SECRET. They are passed,
 * with app id, version and token, to the API service. Work runs on the io scheduler and results
 * reach the subscriber on the main thread. One shared mSubscription means a new call on this
 * instance cancels whatever request is still pending.
 */
package com.belbenix.modules.product.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.ProductDetailBean;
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

public class ProductDetailModelImpl implements ProductDetailModel {

    /**
     * Holds the last request started; every method replaces it after unSubscribe.
     */
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getDetail(String pid, String isDesc, MySubscriber<ProductDetailBean> mySubscriber) {
        // Cancels any earlier request first, so a favorite toggle issued while the detail is
        // loading stops the detail result from arriving.
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        String keySign = null;
        try {
            params.put("pid", pid);
            // isDesc is signed under the key is_desc and passed through unchanged.
            params.put("is_desc", isDesc);
            // On IOException only the trace is printed, and the call proceeds with a null
            // signature.
            keySign = KeySortUtils.getSignature(params, C.SECRET);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService
                .getProductDetail(C.APPID, C.VER, APP.getToken(), pid, isDesc, keySign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }

    @Override
    public void favProduct(String type, String tid, MySubscriber<Object> mySubscriber) {
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("type", type);
        // Adding a favorite signs the id under the key tid.
        params.put("tid", tid);
        String keySign = null;
        try {
            keySign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + keySign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result arrives on the main thread, so the subscriber can update views directly.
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
