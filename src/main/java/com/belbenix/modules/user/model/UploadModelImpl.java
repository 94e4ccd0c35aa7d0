/*
 * Sends avatar requests with RxJava over Retrofit: uploadImage posts the file as a multipart part,
 * and submitmage sends the returned id with a signed parameter set. Both share one subscription,
 * and each call cancels the previous request if it is still running before starting its own.
 * Network work runs on the io scheduler, and the subscriber is called on the Android main thread.
 */
package com.belbenix.modules.user.model;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.UploadResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.ResultFunc;
import com.belbenix.http.RetrofitManager;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 头像: 先把图片传到文件服务器(ddu_upload_user.json)，再用返回的 fid 提交头像(user/upload_avatar.json)
 */
public class UploadModelImpl implements UploadModel {

    /**
     * Holds only the latest request; unSubscribe does nothing when it is null or already finished.
     */
    Subscription mSubscription;

    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void uploadImage(File file, MySubscriber<UploadResult> subscriber) {
        unSubscribe();
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field name is "file" and the part carries the file's own name; the upload
        // result reaches the subscriber without passing through ResultFunc.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mSubscription = RetrofitManager.builder(5)
                .apiService.uploadUserHead(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void submitmage(String attid, MySubscriber<Object> subscriber) {
        unSubscribe();
        HashMap<String, String> params = KeySortUtils.getParams();
        params.put("fid", attid);
        // If signing throws IOException, signKey stays null and the request is still sent with it.
        String signKey = null;
        try {
            signKey = KeySortUtils.getSignature(params, C.SECRET);
            LogUtil.e("KEY", "###SignKey###" + signKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSubscription = RetrofitManager.builder(1)
                .apiService.submitUserHead(C.APPID, C.VER, APP.getToken(), attid, signKey)
                .map(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
