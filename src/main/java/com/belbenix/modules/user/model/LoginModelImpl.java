/*
 * Sends the signed login and add-favourite requests and delivers each typed result to the caller's
 * subscriber on the Android main thread. Both methods build a parameter map, sign it with
 * C.SECRET, and share one subscription field, so starting either request cancels whichever one
 * this instance still has in flight.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.UserBean;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModelImpl implements LoginModel {

    private BaseActivity mContext;

    Subscription mSubscription;

    public LoginModelImpl(BaseActivity mActivity) {
        mContext = mActivity;
    }

    /**
     * Does nothing when no request has been made yet or the last one has already ended or been
     * cancelled, so it may be called any number of times.
     */
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void login(String mail, String pwd, String code, MySubscriber<UserBean> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("email", mail);
        map.put("pwd", pwd);
        map.put("valicode", code);
        String signKey = null;
        try {
            // The signature covers the same email, password and code that are passed to the API
            // call below, so a value changed in one place must change in the other. If signing
            // throws IOException, the trace is printed and the request still goes out with a null
            // signature.
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The network call runs on an IO thread and is also cancelled there; results reach the
        // subscriber on the main thread so it can update views.
        mSubscription = RetrofitManager.builder(1)
                .apiService.login(C.APPID, C.VER, APP.getToken(), mail, pwd, code, signKey)
                .map(new com.belbenix.http.ResultFunc<UserBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void favProduct(String type, String tid, MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("type", type);
        // The single tid is signed under the key "tids", matching the tid argument passed to
        // addFavProducts.
        map.put("tids", tid);
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.addFavProducts(C.APPID, C.VER, APP.getToken(), type, tid, signKey)
                .map(new com.belbenix.http.ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
