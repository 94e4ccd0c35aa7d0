/*
 * Posts a feedback message with subject, content, email and user name to the remote API. It signs
 * those fields together with the base parameters from getParams. The request runs on an IO thread
 * and reports to the subscriber on the Android main thread. Any earlier request from this instance
 * is cancelled first, so a quick second submission replaces the first one's delivery.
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

public class FeedbackModelImpl implements FeedbackModel {
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
    @Override
    public void postFeedback(String subject, String content, String email, String uname, MySubscriber<Object> subscriber) {
        unSubscribe();

        // All four fields join the signed parameter map. A null value is stored as-is, and how
        // getSignature treats it is up to that method.
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("subject",subject);
        params.put("content",content);
        params.put("email",email);
        params.put("uname",uname);
        // Remains null when signing fails with IOException. The feedback request is sent anyway.
        String sign = null;
        try {
            sign = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + sign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result type is inferred as Object from the subscriber, so ResultFunc passes an
        // untyped payload on.
        mSubscription = RetrofitManager.builder(1).apiService
                .feedback(C.APPID, C.VER,APP.getToken(),subject,content,email,uname,sign)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
