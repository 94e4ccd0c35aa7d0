/*
 * Sends an inquiry form to the server. postInquiry copies every form field into the map from
 * KeySortUtils.getParams and signs it with C.SECRET. It then issues the API call with the app id,
 * version, token, fields and signature. The Subscription is kept so that a later call, or
 * unSubscribe, can cancel the earlier request.
 */
package com.belbenix.modules.inquiry.model;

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

public class PostInquiryModelImpl implements PostInquiryModel{

    /**
     * Holds the latest request; each postInquiry call replaces it after cancelling the old one.
     */
    public Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }


    @Override
    public void postInquiry(String cart_type, String email, String item_to, String content, String sex, String first_name, String company, String country, String tel_1, String tel_2, String tel_3, String image_ids, MySubscriber<Object> subscriber) {
        // Cancels any request still running, so at most one inquiry from this model is live at
        // once.
        unSubscribe();

        String SignKey = null;
        HashMap<String,String> mParamsMap = KeySortUtils.getParams();
        try {
            mParamsMap.put("cart_type",cart_type);
            mParamsMap.put("email",email);
            mParamsMap.put("item_to",item_to);
            mParamsMap.put("content",content);
            mParamsMap.put("sex",sex);
            mParamsMap.put("first_name",first_name);
            mParamsMap.put("company",company);
            mParamsMap.put("country",country);
            mParamsMap.put("tel_1",tel_1);
            mParamsMap.put("tel_2",tel_2);
            mParamsMap.put("tel_3",tel_3);
            mParamsMap.put("image_ids",image_ids);
            // The signature is computed only after all twelve fields are in the map; a field put
            // after this line would be left out of it.
            SignKey=KeySortUtils.getSignature(mParamsMap, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+SignKey);
        } catch (IOException e) {
            // If signing fails, the error is only printed and SignKey stays null for the request
            // below.
            e.printStackTrace();
        }

        // The network call and its unsubscription run on the IO scheduler, while the subscriber's
        // callbacks arrive on the Android main thread.
        mSubscription = RetrofitManager.builder(1).apiService.
                postInquiry(
                        C.APPID,
                        C.VER,
                        APP.getToken(),
                        cart_type,
                        email,
                        item_to,
                        content,
                        sex,
                        first_name,
                        company,
                        country,
                        tel_1,
                        tel_2,
                        tel_3,
                        image_ids,
                        SignKey
                )
                .map(new ResultFunc<>())//处理code
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
}
