/*
 * Fetches one page of feeds. getFeeds cancels this instance's previous request and signs the
 * common parameters plus v, page and pn with C.SECRET. It then runs the call on the IO scheduler
 * and delivers the mapped FeedsResult to the subscriber on the main thread.
 */
package com.belbenix.modules.main.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.FeedsResult;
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

public class FeedsModelImpl implements FeedsModel {
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getFeeds(String v, String page, String pn, MySubscriber<FeedsResult> subscriber) {
        // Cancelling first keeps only the newest page request alive, so the subscriber from an
        // earlier call receives nothing further.
        unSubscribe();
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        keyvalue.put("v", v);
        keyvalue.put("page", page);
        keyvalue.put("pn", pn);
        // Stays null if signing throws IOException, and the call is still sent.
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService.getFeedsData(C.APPID, C.VER, APP.getToken(), v, page, pn, signkey)
                .map(new ResultFunc<FeedsResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
