/*
 * Loads one notification's detail: the common parameters plus bid are signed with C.SECRET, and
 * the request runs on an IO thread, passes through ResultFunc, and reaches the subscriber on the
 * main thread.
 */
package com.belbenix.modules.message.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.NotificationDetailBean;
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

public class NotifyDetailModelImpl implements NotifyDetailModel {
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    @Override
    public void getNotifys(int bid, MySubscriber<NotificationDetailBean> subscriber) {
        // Cancels any request still running from an earlier call, so only the newest one reaches a
        // subscriber.
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("bid", String.valueOf(bid));
        String key = null;
        try {
            key = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService.getNotifyDetail(C.APPID, C.VER, APP.getToken(), bid, key)
                .map(new ResultFunc<NotificationDetailBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
