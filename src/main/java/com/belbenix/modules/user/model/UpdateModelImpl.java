/*
 * Asks the server for version information with a signed request carrying only the common
 * parameters and the token, and delivers the UpdateResult on the main thread. Unlike
 * LogoutModelImpl.getUpdateInfo, it shares its subscription with no other call, so a version check
 * here cancels only an earlier version check.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.UpdateResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateModelImpl implements UpdateModel {

    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getUpdateInfo(MySubscriber<UpdateResult> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The IO scheduler carries both the network work and its cancellation; observeOn moves
        // delivery to the main thread.
        mSubscription = RetrofitManager.builder(1)
                .apiService.getVersion(C.APPID, C.VER, APP.getToken(), signKey)
                .map(new com.belbenix.http.ResultFunc<UpdateResult>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
