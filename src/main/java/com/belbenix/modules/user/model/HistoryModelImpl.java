/*
 * Loads history from the remote API with no request-specific parameters. The signature covers only
 * the base set from getParams. The call runs on an IO thread and delivers to the subscriber on the
 * Android main thread. Starting a new call cancels the one held in mSubscription.
 */
package com.belbenix.modules.user.model;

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

public class HistoryModelImpl implements HistoryModel {
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getHistory(MySubscriber<Object> subscriber) {
        unSubscribe();
        // No fields are added, so the signature depends only on what getParams supplies.
        HashMap<String, String> params = KeySortUtils.getParams();
        String sign = null;
        try {
            sign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + sign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sends the app id, version, current token and signature. If signing failed, sign is null
        // here.
        mSubscription = RetrofitManager.builder(1).apiService
                .getHistory(C.APPID, C.VER, APP.getToken(), sign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
