/*
 * Sends the product-info and publish requests to the API service. Each method signs its arguments,
 * together with the base map from KeySortUtils.getParams, using C.SECRET. It sends the same values
 * plus app id, version and token, and results are observed on the main thread. The single
 * mSubscription is shared, so a publish started while getDetail is pending cancels that load.
 */
package com.belbenix.modules.product.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.ResultFunc;
import com.belbenix.http.RetrofitManager;
import com.belbenix.modules.product.ProductInfoModel;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishModelImpl implements PublishModel {

    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getDetail(String pid, MySubscriber<ProductInfoModel> mySubscriber) {
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("pid", pid);
        String keySign = null;
        try {
            keySign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + keySign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Uses the getProductDetail overload without is_desc, with the response typed as
        // ProductInfoModel.
        mSubscription = RetrofitManager.builder(1).apiService
                .getProductDetail(C.APPID, C.VER, APP.getToken(), pid, keySign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }

    @Override
    public void publish(String cate_id, String pro_name, String pro_keyword, String fob_type, String pay_terms, String pid, String fob_price, String image_info, MySubscriber<Object> mySubscriber) {
        // Cancelling first means a repeated publish drops the earlier request's callback; whether
        // the server already received that request is not controlled here.
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("cate_id", cate_id);
        params.put("pro_name", pro_name);
        params.put("pro_keyword", pro_keyword);
        params.put("fob_type", fob_type);
        params.put("pay_terms", pay_terms);
        // All eight fields, pid included, are signed, so a new field must be added both here and
        // to the publishProducts call.
        params.put("pid", pid);
        params.put("fob_price", fob_price);
        params.put("image_info", image_info);
        String keySign = null;
        try {
            // If signing throws, the trace is printed and publishing continues with keySign null.
            keySign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + keySign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService
                .publishProducts(C.APPID, C.VER, APP.getToken(), cate_id, pro_name, pro_keyword, fob_type, pay_terms, pid, fob_price, image_info, keySign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }
}
