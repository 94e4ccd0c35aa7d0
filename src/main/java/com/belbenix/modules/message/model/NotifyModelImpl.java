/*
 * Runs the notification list requests: fetching a page of one type, marking one notice read and
 * marking all read. Each call takes the common parameter map from KeySortUtils.getParams, adds its
 * own values, signs the map with C.SECRET, then sends the same values with that key through the
 * API service. Replies pass through ResultFunc, with the work on an IO thread and delivery on the
 * main thread.
 */
package com.belbenix.modules.message.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.NotificationBean;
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

public class NotifyModelImpl implements NotifyModel {
    /**
     * One subscription shared by all three calls: starting any of them cancels the one still
     * running, e.g. readNotice issued right after getNotifys means the list reply never reaches
     * its subscriber.
     */
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    @Override
    public void getNotifys(int type, int page, int pn, MySubscriber<List<NotificationBean>> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        // The signature covers type, page and pn as decimal strings, matching the int arguments
        // the request sends.
        map.put("pn", String.valueOf(pn));
        String key = null;
        try {
            key = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService.getNotifys(C.APPID, C.VER, APP.getToken(), type, page, pn, key)
                .map(new ResultFunc<List<NotificationBean>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void readallNotifys(MySubscriber<Object> subscriber) {
        unSubscribe();
        // No parameters of its own, so the signature covers only the common map.
        HashMap<String, String> map = KeySortUtils.getParams();
        String key = null;
        try {
            key = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // ResultFunc's type is inferred as Object to match the MySubscriber<Object> argument.
        mSubscription = RetrofitManager.builder(1).apiService.readall(C.APPID, C.VER, APP.getToken(), key)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void readNotice(String msg_id, MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("msg_id", msg_id);
        String key = null;
        try {
            key = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService.readNotice(C.APPID, C.VER, APP.getToken(), msg_id, key)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
