/*
 * Fetches the detail of one source by sid through a signed request and delivers the
 * SourceDetailBean on the main thread. Each call cancels this instance's pending detail request,
 * so only the most recently requested sid reaches its subscriber.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.SourceDetailBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SourceDetailModelImpl implements SourceDetailModel {

    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getSourceDetail(String sid, MySubscriber<SourceDetailBean> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        // String.valueOf leaves a non-null sid unchanged, but a null sid is signed as the text
        // "null" while getSourceDetail receives null itself.
        map.put("sid", String.valueOf(sid));
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.getSourceDetail(C.APPID, C.VER, APP.getToken(), sid, signKey)
                .map(new com.belbenix.http.ResultFunc<SourceDetailBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
