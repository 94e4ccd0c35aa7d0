/*
 * Posts a quote for an RFQ: post cancels any quote request this instance still holds, signs the
 * ten fields together with the base parameters, sends them to the API on the io scheduler and
 * hands the ResultFunc-mapped result to the subscriber on the Android main thread.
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

public class QuoteModelImpl implements QuoteModel {
    /**
     * Keeps only the latest post call so a repeated post can cancel the earlier one.
     */
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void post(String rfqid, int is_sample, int pay_terms, int ship_terms, String product_name, String model_sn, String prod_desc, String port, String expiretime, String unit_price, MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("rfqid", rfqid);
        // The three int flags are signed as their decimal text, while postQuote receives the ints
        // themselves.
        map.put("is_sample", String.valueOf(is_sample));
        map.put("pay_terms", String.valueOf(pay_terms));
        map.put("ship_terms", String.valueOf(ship_terms));
        map.put("product_name", product_name);
        map.put("model_sn", model_sn);
        map.put("prod_desc", prod_desc);
        map.put("port", port);
        map.put("expiretime", expiretime);
        map.put("unit_price", unit_price);
        String signKey = null;
        try {
            // If this throws IOException, the trace is printed and the quote is still sent with a
            // null sign key.
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY","###SignKey###"+signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.postQuote(C.APPID, C.VER, APP.getToken(),rfqid,is_sample,pay_terms,ship_terms,product_name,model_sn,prod_desc,port,expiretime,unit_price, signKey)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
