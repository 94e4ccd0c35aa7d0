/*
 * Wraps one file in a multipart part and hands the RxJava upload call to the caller's subscriber.
 * The network work runs on the io scheduler, and results arrive on the main thread.
 */
package com.belbenix.modules.product.model;

import com.belbenix.bean.UploadResult;
import com.belbenix.http.MySubscriber;
import com.belbenix.http.RetrofitManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品图片上传到文件服务器(ddu_upload_prod.json)，文件放在 multipart 的 "file" 中
 */
public class UploadImageModelImpl implements UploadImageMedol {

    @Override
    public void uploadImage(File file, MySubscriber<UploadResult> mySubscriber) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part name "file" and the file's own name are what the server receives as the field
        // name and filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        RetrofitManager.builder(5)
                .apiService.uploadProImage(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubscriber);
    }
}
