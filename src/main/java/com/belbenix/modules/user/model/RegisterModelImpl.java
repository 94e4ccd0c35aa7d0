/*
 * Registers an account and logs in through signed requests, so a screen can sign up and then sign
 * in with one model. Both methods cancel and then replace the same subscription, so calling login
 * while a registration is still pending cancels the registration. The login request is built the
 * same way as in LoginModelImpl.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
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

public class RegisterModelImpl implements RegisterModel {

    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void register(int country, String firstName, String lastName, String companyName, String email, String pwd, MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        // The int country is signed as its decimal text, so 3 becomes "3", while the API call
        // receives the int itself.
        map.put("country", String.valueOf(country));
        map.put("first_name", firstName);
        map.put("last_name", lastName);
        map.put("company_name", companyName);
        map.put("email", email);
        map.put("pwd", pwd);
        String signKey = null;
        try {
            // If signing throws IOException, signKey stays null and the registration is still
            // sent.
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("TAG", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Work and cancellation run on the IO scheduler; the subscriber is called on the main
        // thread.
        mSubscription = RetrofitManager.builder(1)
                .apiService.register(C.APPID, C.VER, APP.getToken(), country, firstName, lastName, companyName, email, pwd, signKey)
                .map(new com.belbenix.http.ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void login(String email, String pwd, String code, MySubscriber<UserBean> subscriber) {
        unSubscribe();
        HashMap<String, String> map = KeySortUtils.getParams();
        map.put("email", email);
        map.put("pwd", pwd);
        // The verification code is signed under "valicode" and passed as the code argument of
        // login.
        map.put("valicode", code);
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(map, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.login(C.APPID, C.VER, APP.getToken(), email, pwd, code, signKey)
                .map(new com.belbenix.http.ResultFunc<UserBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
