/*
 * Loads message notification data. getNotify cancels this instance's earlier request and signs
 * only the common parameters with C.SECRET. After the call runs on the IO scheduler, it delivers
 * the mapped MessageNotifyBean to the subscriber on the main thread.
 */
package com.belbenix.modules.main.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.MessageNotifyBean;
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

public class MessageModelImpl implements MessageModel {
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }


    @Override
    public void getNotify(MySubscriber<MessageNotifyBean> subscriber) {
        unSubscribe();
        // No request-specific keys are added, so the signature covers just the common parameters
        // from getParams.
        HashMap<String, String> keyvalue = KeySortUtils.getParams();
        // Left null when signing throws IOException, and the call still goes out.
        String signkey = null;
        try {
            signkey = KeySortUtils.getSignature(keyvalue, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signkey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1).apiService.getMessageNotify(C.APPID, C.VER, APP.getToken(), signkey)
                .map(new ResultFunc<MessageNotifyBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
